/*
 * Declares the three suspending draft operations, so callers must run them from a coroutine; each
 * row is keyed by its Long id.
 */
package dao

import androidx.room.RoomDatabase
import app.model.DraftEntity

/** The drafts table (DRAFT_TABLE_NAME) of FENDADOR_COMMON_DB; DraftDao_Impl runs it. */
interface DraftDao {
    /** The database the DAO runs on; the repositories run their own queries on it. */
    val database: RoomDatabase

    /** Inserts or replaces the draft with the same id; returns its row id. */
    suspend fun insert(draft: DraftEntity): Long

    suspend fun deleteById(id: Long)

    suspend fun getDraftById(id: Long): DraftEntity?
}
