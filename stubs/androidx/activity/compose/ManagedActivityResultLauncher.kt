// Stands in for androidx.activity.compose.ManagedActivityResultLauncher: starts the contract's intent through the
// Activity and takes the result the host hands back.
package androidx.activity.compose

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.b
import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.platform.ComposeView

class ManagedActivityResultLauncher internal constructor(private val host: ComposeView, private val contract: b) : RememberObserver {
    internal var onResult: (Any?) -> Unit = {}
    private val requestCode = host.register(this)

    fun launch(input: Any?) =
        (host.context as Activity).startActivityForResult(contract.createIntent(host.context, input), requestCode)

    internal fun deliver(resultCode: Int, data: Intent?) = onResult(contract.parseResult(resultCode, data))

    override fun onForgotten() = host.unregister(requestCode)
}
