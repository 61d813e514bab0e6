package androidx.navigation.internal

import android.database.sqlite.SQLiteDatabase

/** Merged DAO statements run on an open database; [bodyId] selects the statement. */
class e(id: Int) : (Any?) -> Any? {
    @JvmField
    val bodyId: Int = id

    override fun invoke(db: Any?): Any? {
        when (bodyId) {
            // Clears the watch history (c1 body 20); the resume prompt then finds nothing.
            16 -> (db as SQLiteDatabase).execSQL("DELETE FROM watch_history")
        }
        return Unit
    }
}
