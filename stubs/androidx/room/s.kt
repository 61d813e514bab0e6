// Stands in for the R8 host `androidx.room.s`, which holds relocated stdlib listOf.
package androidx.room

object s {
    fun <T> x(element: T): List<T> = listOf(element)

    fun <T> y(elements: Array<out T>): List<T> = elements.asList()
}
