package com.app.mlounge.data.remote.model

/** The resolve answer: format group ("mp4") to quality key ("1080p") to its source. */
class EpornerResolveResponse(val sources: Map<String, Map<String, EpornerSourceDetail>>?)

/** One resolved source; a missing label falls back to its quality key. */
class EpornerSourceDetail(val label: String?, val url: String?)
