// Stands in for androidx.compose.runtime.CompositionLocal. Nothing provides values here: a local reads as its
// default, except LocalContext, which the composer answers with the host's context.
package androidx.compose.runtime

open class CompositionLocal<T>(val defaultValue: T)
