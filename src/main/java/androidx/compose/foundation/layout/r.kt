package androidx.compose.foundation.layout

import android.content.Context
import androidx.compose.runtime.z0
import androidx.media3.exoplayer.ExoPlayer

/** SKELETON */
class r(
    private val player: ExoPlayer,
    private val isBuffering: z0<Boolean>,
    private val hasError: z0<Boolean>,
    private val context: Context,
    private val onBack: () -> Unit,
    private val audioTracks: z0<List<*>>,
    private val bodyId: Int
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = (scope as androidx.compose.runtime.DisposableEffectScope).onDispose {}
}
