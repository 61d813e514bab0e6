// Stands in for two stdlib functions R8 moved into classes a0 (MapsKt) and o (CollectionsKt).
package kotlin.collections

object a0 {
    /** map1 + map2: the second map's entries win. */
    fun <K, V> N(map1: Map<out K, V>, map2: Map<out K, V>): Map<K, V> = map1 + map2
}

object o {
    /** toList(). */
    fun <T> H0(items: Iterable<T>): List<T> = items.toList()
}
