// Stands in for Media3's DefaultAllocator (R8: androidx.media3.exoplayer.upstream.d); it allocates nothing here.
package androidx.media3.exoplayer.upstream

class d
