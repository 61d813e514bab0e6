// Stands in for Media3's DefaultTrackSelector.Parameters (R8: androidx.media3.exoplayer.trackselection.k)
// and its Builder (R8: j).
package androidx.media3.exoplayer.trackselection

import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride

/** Parameters: track overrides, disabled track types (C.TRACK_TYPE_*), preferred text languages. */
class k(
    val overrides: Map<TrackGroup, TrackSelectionOverride> = emptyMap(),
    val disabledTrackTypes: Set<Int> = emptySet(),
    val preferredTextLanguages: List<String> = emptyList()
)

/** Parameters.Builder, from `params.buildUpon()`. */
class j(params: k) {
    private val overrides = params.overrides.toMutableMap()
    private val disabled = params.disabledTrackTypes.toMutableSet()
    private var languages = params.preferredTextLanguages
    /** setTrackTypeDisabled. */
    fun i(trackType: Int, disabled: Boolean) = apply { if (disabled) this.disabled += trackType else this.disabled -= trackType }
    /** setPreferredTextLanguage. */
    fun f(language: String?) = apply { languages = listOfNotNull(language) }
    /** Replaces any override of the same track type. */
    fun setOverrideForType(override: TrackSelectionOverride) = apply {
        overrides.keys.removeAll { it.type == override.mediaTrackGroup.type }
        overrides[override.mediaTrackGroup] = override
    }
    /** build. */
    fun a() = k(overrides.toMap(), disabled.toSet(), languages)
}
