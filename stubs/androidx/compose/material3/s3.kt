// Stands in for material3's Switch ThumbNode (R8 name s3), whose interactions c1 body 11 collects.
package androidx.compose.material3

import androidx.compose.foundation.interaction.k

/** A switch thumb that grows while [L] reports a press. */
class s3(@JvmField val L: k) {
    var isPressed = false

    /** invalidateMeasurement() calls: one each time the pressed look changes. */
    var measurements = 0
}
