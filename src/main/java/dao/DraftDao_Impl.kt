/*
 * Implements DraftDao with Room: each operation is handed to CoroutinesRoom.execute, which runs it
 * off the caller's thread and suspends until it ends. Writes compile SQL against database, reads
 * go through readRows, which owns the cursor and releases the pooled query, and readDrafts maps
 * columns by name into DraftEntity. bindText and readRows are internal and also serve
 * FavoriteDao_Impl, so a change to them affects both tables.
 */
package dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.DraftEntity
import java.util.concurrent.Callable

/** Hand-written Room implementation of [DraftDao] (no annotation processor runs in this build). */
class DraftDao_Impl(override val database: RoomDatabase) : DraftDao {

    /**
     * Binding positions 1 to 8 follow the column order in the INSERT text; reordering one without
     * the other writes values into the wrong columns.
     */
    private val insertion = object : EntityInsertionAdapter<DraftEntity>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `DRAFT_TABLE_NAME` (`id`,`kabKotaId`,`type`,`serviceName`,`serviceId`,`identity`,`data`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: DraftEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.kabKotaId.toLong())
            statement.bindLong(3, entity.type.toLong())
            bindText(statement, 4, entity.serviceName)
            statement.bindLong(5, entity.serviceId.toLong())
            bindText(statement, 6, entity.identity)
            bindText(statement, 7, entity.data)
            statement.bindLong(8, entity.updatedAt)
        }
    }

    /**
     * The true flag makes Room run the insert in a transaction, and insertAndReturnId gives the
     * SQLite row id of the new or replacing row.
     */
    override suspend fun insert(draft: DraftEntity): Long =
        CoroutinesRoom.execute(database, true, Callable { insertion.insertAndReturnId(draft) })

    override suspend fun deleteById(id: Long) {
        CoroutinesRoom.execute(database, true, DeleteDraftRunnable(this, id))
    }

    override suspend fun getDraftById(id: Long): DraftEntity? {
        // The 1 is the number of bind arguments the acquired query holds; readDrafts releases it
        // after reading, so it must not be reused.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM DRAFT_TABLE_NAME WHERE id = ? LIMIT 1", 1)
        query.bindLong(1, id)
        // false means no transaction for this read; with LIMIT 1 the list has at most one row, so
        // an unknown id gives null.
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable { readDrafts(database, query).firstOrNull() })
    }
}

/**
 * Text columns may be null, so a null value is bound as SQL NULL rather than passed to bindString.
 */
internal fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindString(index, value)
}

/** Runs [query] and reads each of its rows with [row]; the cursor is closed and the query released. */
internal fun <T> readRows(db: RoomDatabase, query: RoomSQLiteQuery, row: (Cursor) -> T): List<T> {
    val cursor = dbQuery(db, query, false, null)
    try {
        val list = ArrayList<T>(cursor.count)
        while (cursor.moveToNext()) {
            list.add(row(cursor))
        }
        return list
    } finally {
        // Runs even when row throws, so the cursor is closed and the query returned to Room's pool
        // on every path.
        cursor.close()
        query.release()
    }
}

/** Runs [query] and reads its rows as drafts; the query is released. */
internal fun readDrafts(db: RoomDatabase, query: RoomSQLiteQuery): List<DraftEntity> = readRows(db, query) { cursor ->
    DraftEntity(
        cursor.getLong(getColumnIndexOrThrow(cursor, "id")),
        cursor.getInt(getColumnIndexOrThrow(cursor, "kabKotaId")),
        cursor.getInt(getColumnIndexOrThrow(cursor, "type")),
        cursor.getString(getColumnIndexOrThrow(cursor, "serviceName")),
        cursor.getInt(getColumnIndexOrThrow(cursor, "serviceId")),
        cursor.getString(getColumnIndexOrThrow(cursor, "identity")),
        cursor.getString(getColumnIndexOrThrow(cursor, "data")),
        cursor.getLong(getColumnIndexOrThrow(cursor, "updatedAt"))
    )
}

/** Deletes the draft [id] (run in a transaction). */
class DeleteDraftRunnable(private val dao: DraftDao, private val id: Long) : Callable<Unit> {
    override fun call() {
        val statement = dao.database.compileStatement("DELETE FROM DRAFT_TABLE_NAME WHERE id = ?")
        statement.bindLong(1, id)
        statement.executeUpdateDelete()
    }
}

/** Reads the drafts [query] selects ([kind] 0: a page, 1: a search page). */
class DraftQueryCallable(private val dao: DraftDao, private val query: RoomSQLiteQuery, private val kind: Int) :
    Callable<List<DraftEntity>> {
    override fun call(): List<DraftEntity> = readDrafts(dao.database, query)
}
