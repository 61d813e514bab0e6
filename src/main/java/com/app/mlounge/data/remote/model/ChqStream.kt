package com.app.mlounge.data.remote.model

/**
 * One playable stream as the sources screen lists it: [quality] is the label shown ("1080p"),
 * [type] and [format] the container ("mp4", "hls"), [headers] extra request headers, if any.
 */
data class ChqStream(
    val name: String,
    val url: String,
    val quality: String,
    val type: String,
    val format: String,
    val headers: Map<String, String>?,
)
