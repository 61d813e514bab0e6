// Stands in for AndroidView (R8 host `androidx.compose.ui.viewinterop.i`).
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.s
import androidx.compose.ui.r

object i {
    /** The view a call site created; removed from the host when the call site leaves the composition. */
    private class Holder(val view: View) : RememberObserver {
        override fun onForgotten() {
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }

    /** AndroidView(factory, modifier, update): the view is made once and added to the host; update runs each pass. */
    fun b(factory: (Context) -> Any?, modifier: r, update: (View) -> Any?, composer: s, changed: Int, defaults: Int) {
        var holder = composer.Q() as? Holder
        if (holder == null) {
            holder = Holder(factory(composer.host.context) as View)
            composer.host.addView(holder.view)
            composer.l0(holder)
        }
        update(holder.view)
        composer.leaf("AndroidView", modifier).info = holder.view.toString()
    }
}
