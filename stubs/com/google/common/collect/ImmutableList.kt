// Stands in for Guava's ImmutableList (R8: com.google.common.collect.h0) and RegularImmutableList (b1).
package com.google.common.collect

/** ImmutableList; `p` = copyOf. */
open class h0(items: List<Any?>) : List<Any?> by items {
    companion object { fun p(c: Collection<*>) = h0(c.toList()) }
}

/** RegularImmutableList; `B` = EMPTY. */
class b1 : h0(emptyList()) {
    companion object { val B: h0 = b1() }
}
