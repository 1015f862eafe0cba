/*
 * Stores and reads favourite rows as FavoriteDomainDao through Room, sharing bindText and readRows
 * with the draft DAO. SaveFavoriteCallable writes through the insertion adapter, which is internal
 * so that class can reach it, and FavoriteQueryCallable maps each row by column name and shapes
 * the result by kind.
 */
package dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import com.valdevel.domain_common.data.FavoriteDomainDao
import java.util.concurrent.Callable

/** Hand-written Room implementation of [FavoriteDao] (no annotation processor runs in this build). */
class FavoriteDao_Impl(override val database: RoomDatabase) : FavoriteDao {

    /**
     * Binding positions 1 to 7 match the column list in the statement, and INSERT OR REPLACE
     * overwrites a row that has the same id.
     */
    internal val insertion = object : EntityInsertionAdapter<FavoriteDomainDao>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `FAVORITE_TABLE_NAME` (`id`,`url`,`kabkotName`,`kabkotId`,`serviceName`,`serviceId`,`count`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: FavoriteDomainDao) {
            statement.bindLong(1, entity.id)
            bindText(statement, 2, entity.url)
            bindText(statement, 3, entity.kabkotName)
            statement.bindLong(4, entity.kabkotId.toLong())
            bindText(statement, 5, entity.serviceName)
            statement.bindLong(6, entity.serviceId.toLong())
            statement.bindLong(7, entity.count.toLong())
        }
    }
}

/** Reads the favourites [query] selects: [kind] 0 the list, 1 the first row or null. */
@Suppress("UNCHECKED_CAST")
class FavoriteQueryCallable<T>(private val dao: FavoriteDao, private val query: RoomSQLiteQuery, private val kind: Int) :
    Callable<T> {
    override fun call(): T {
        val list = readRows(dao.database, query) { cursor ->
            FavoriteDomainDao(
                cursor.getLong(getColumnIndexOrThrow(cursor, "id")),
                cursor.getString(getColumnIndexOrThrow(cursor, "url")),
                cursor.getString(getColumnIndexOrThrow(cursor, "kabkotName")),
                cursor.getInt(getColumnIndexOrThrow(cursor, "kabkotId")),
                cursor.getString(getColumnIndexOrThrow(cursor, "serviceName")),
                cursor.getInt(getColumnIndexOrThrow(cursor, "serviceId")),
                cursor.getInt(getColumnIndexOrThrow(cursor, "count"))
            )
        }
        // Any kind other than 1 returns the full list; with kind 1 an empty result gives null
        // rather than an exception.
        return (if (kind == 1) list.firstOrNull() else list) as T
    }
}

/** Inserts or replaces [favorite] (run in a transaction). */
class SaveFavoriteCallable(private val dao: FavoriteDao, private val favorite: FavoriteDomainDao) : Callable<Unit> {
    /**
     * The cast needs the dao to be a FavoriteDao_Impl, since the insertion adapter lives only
     * there; another implementation throws ClassCastException.
     */
    override fun call() {
        (dao as FavoriteDao_Impl).insertion.insert(favorite)
    }
}
