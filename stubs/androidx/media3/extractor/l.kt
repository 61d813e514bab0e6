// Stands in for Media3's DefaultExtractorsFactory (R8: androidx.media3.extractor.l); nothing is extracted here.
package androidx.media3.extractor

class l
