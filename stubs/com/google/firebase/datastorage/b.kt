// Stands in for firebase-common's JavaDataStorage (R8 name b), read synchronously by c1 body 27.
package com.google.firebase.datastorage

import androidx.datastore.core.DataReader
import androidx.datastore.preferences.core.a

/** [c_2] is the preferences store it reads. */
class b(@JvmField val c_2: DataReader<a>)
