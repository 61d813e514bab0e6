// Stands in for Kotlin's Ref.IntRef under its R8 name w.
package kotlin.jvm.internal

/** A captured `var` Int, shared between a lambda and the collector it builds. */
class w(@JvmField var element: Int)
