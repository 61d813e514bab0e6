// Stands in for the R8 static host `coil3.network.g` (unrelated to Coil): Compose's Dialog and Room's
// DBUtil.performSuspending.
package coil3.network

import android.database.sqlite.SQLiteOpenHelper
import androidx.compose.runtime.s
import androidx.compose.ui.window.w
import kotlin.coroutines.Continuation

object g {
    /** Dialog: a window node composing [content]; BACK (when allowed) calls [onDismissRequest]. */
    fun a(onDismissRequest: () -> Unit, properties: w?, content: (s, Int) -> Unit, composer: s, changed: Int, defaults: Int) =
        composer.node("Dialog", null) {
            it.dismiss = onDismissRequest
            it.backDismiss = properties?.dismissOnBackPress ?: true
            composer.dialogs.add(it)
            content(composer, 0)
        }

    /** performSuspending: runs [block] on the database, in a transaction when asked; it does not suspend. */
    fun B(db: SQLiteOpenHelper, cont: Continuation<Any?>, block: (Any?) -> Any?, isReadOnly: Boolean, inTransaction: Boolean): Any? {
        val database = if (isReadOnly) db.readableDatabase else db.writableDatabase
        if (!inTransaction) return block(database)
        database.beginTransaction()
        try {
            return block(database).also { database.setTransactionSuccessful() }
        } finally {
            database.endTransaction()
        }
    }
}
