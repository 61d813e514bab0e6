// Stands in for the R8-merged ActivityResultContracts class `androidx.activity.result.contract.b`; classId 0 is
// GetContent: the input is a MIME type, the result the picked Uri (null when cancelled).
package androidx.activity.result.contract

import android.app.Activity
import android.content.Context
import android.content.Intent

class b(classId: Int) {
    fun createIntent(context: Context, input: Any?): Intent =
        Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(input as String)

    fun parseResult(resultCode: Int, intent: Intent?): Any? = intent.takeIf { resultCode == Activity.RESULT_OK }?.data
}
