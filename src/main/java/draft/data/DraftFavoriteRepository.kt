/*
 * Reads and writes drafts and favorites in the local Room database. Both DAOs are resolved through
 * Koin on first access and shared afterwards. searchDrafts pages through drafts of one region,
 * optionally filtered by a search text; getTopFavorites returns the most used favorites;
 * saveFavorite inserts or bumps a favorite keyed by its url; deleteDraft removes a draft by id.
 * Reads wrap a null query result in Failure(NO_DATA) and anything else in Success, while writes
 * return Success(true) once the database call returns.
 */
package draft.data

import android.os.CancellationSignal
import android.text.TextUtils
import app.model.FavoriteEntity
import app.cache.CachedRepository
import dao.DeleteDraftRunnable
import dao.DraftDao
import dao.DraftQueryCallable
import dao.FavoriteDao
import dao.FavoriteQueryCallable
import com.valdevel.domain_common.data.FavoriteDomainDao
import org.koin.core.component.get
import app.errors.ErrorMessages
import com.valdevel.domain_common.data.DraftDomainDao
import com.valdevel.component_base_domain.HttpError
import app.model.DraftEntity
import dao.SaveFavoriteCallable
import androidx.room.CoroutinesRoom
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import common.result.Failure
import common.result.Result2
import common.result.Success
import androidx.room.RoomSQLiteQuery

class DraftFavoriteRepository : CachedRepository() {

    /**
     * SYNCHRONIZED lazy makes concurrent first calls resolve the DAO only once.
     */
    val favoriteDao: Lazy<FavoriteDao> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    val draftDao: Lazy<DraftDao> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    /**
     * A null kabKotaId becomes 0, so null and 0 query the same rows; a null or empty q takes the
     * unfiltered query.
     */
    suspend fun searchDrafts(
        kabKotaId: Int?,
        page: Int,
        pageSize: Int,
        q: String?
    ): Result2 {
        val intKabKota: Int = kabKotaId ?: 0
        val dao = draftDao.value
        var data: List<DraftEntity>?

        if (TextUtils.isEmpty(q)) {
            // page is bound directly as the row offset, so page=20 and pageSize=10 return rows 21
            // to 30. The exclusion is a text match on stored data, so only that exact spelling in
            // the JSON is filtered out.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM DRAFT_TABLE_NAME where kabKotaId = ? and data not like '%\"ticketStatus\":4%'  ORDER BY updatedAt DESC LIMIT ? OFFSET ?", 3)
            query.bindLong(1, intKabKota.toLong())
            query.bindLong(2, pageSize.toLong())
            query.bindLong(3, page.toLong())

            data = CoroutinesRoom.execute(dao.database, false, CancellationSignal(), DraftQueryCallable(dao, query, 0))
        } else {
            // The same q fills the three LIKE slots, matching it as a substring of serviceName,
            // identity or data. SQLite treats % and _ inside q as wildcards.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM DRAFT_TABLE_NAME where kabKotaId = ? and data not like '%\"ticketStatus\":4%' and ((serviceName LIKE '%'||?||'%') or (identity LIKE '%'||?||'%') or (data LIKE '%'||?||'%') ) ORDER BY updatedAt DESC LIMIT ? OFFSET ?", 6)
            query.bindLong(1, intKabKota.toLong())
            query.bindString(2, q!!)
            query.bindString(3, q!!)
            query.bindString(4, q!!)
            query.bindLong(5, pageSize.toLong())
            query.bindLong(6, page.toLong())

            data = CoroutinesRoom.execute(dao.database, false, CancellationSignal(), DraftQueryCallable(dao, query, 1))
        }

        var result: Result2
        // Only a null result becomes Failure; an empty list is still Success with an empty list.
        result = if(data !=null) {
            val list: MutableList<DraftDomainDao> = arrayListOf()
            runBlocking {
                // Copies each entity field by field into a domain object, keeping the query's
                // updatedAt order.
                data.forEach { dao->

                    list.add((
                            DraftDomainDao(
                                id = dao.id,
                                kabKotaId= dao.kabKotaId,
                                type= dao.type,
                                identity= dao.identity,
                                serviceId= dao.serviceId,
                                serviceName= dao.serviceName,
                                data= dao.data,
                                updatedAt= dao.updatedAt
                            )
                            ))
                }
            }
            withContext(dispatchers().io()) {
                Success(list)
            }
        } else {
            withContext(dispatchers().io()) {
                Failure(TableFavoriteDraft.NO_DATA)
            }
        }

        return result
    }

    /**
     * Returns at most five favorites of the region, highest count first; null kabKotaId again maps
     * to 0.
     */
    suspend fun getTopFavorites(kabKotaId: Int?): Result2 {
        val intKabKota: Int = kabKotaId ?: 0

        val dao = favoriteDao.value
        val query = RoomSQLiteQuery.acquire("SELECT * FROM FAVORITE_TABLE_NAME where kabkotId = ? ORDER BY count DESC LIMIT 5", 1)
        query.bindLong(1, intKabKota.toLong())

        var data: List<FavoriteDomainDao>?

        data = CoroutinesRoom.execute(dao.database, false, CancellationSignal(), FavoriteQueryCallable(dao, query, 0))

        var result: Result2
        result = if(data !=null) {
            withContext(dispatchers().io()) {
                val list: MutableList<FavoriteEntity> = arrayListOf()
                data.forEach { dao->
                    list.add((
                            FavoriteEntity(
                                id = dao.id,
                                kabkotId= dao.kabkotId,
                                kabkotName= dao.kabkotName,
                                serviceId= dao.serviceId,
                                serviceName= dao.serviceName,
                                count = dao.count,
                                url = dao.url
                            )
                            ))
                }
                Success(list)
            }
        } else {
            withContext(dispatchers().io()) {
                Failure(TableFavoriteDraft.NO_DATA)
            }
        }

        return result
    }

    suspend fun deleteDraft(id: Long): Result2{
        val dao = draftDao.value

        // Returns Success(true) whether or not a row with this id existed; exceptions from Room
        // propagate to the caller.
        CoroutinesRoom.execute(dao.database, true, DeleteDraftRunnable(dao, id))

        return withContext(dispatchers().io()) {
            Success(true)
        }
    }

    suspend fun saveFavorite(url: String?, kabkotName: String?, kabkotId: Int, serviceName: String?, serviceId: Int): Result2{
        val dao = favoriteDao.value

        // A null url binds NULL, and in SQL "url = NULL" matches no row, so a null url always
        // leads to a new record.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM FAVORITE_TABLE_NAME where url = ? LIMIT 1", 1)

        if (url == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, url)
        }

        var domainDao: FavoriteDomainDao?= null
        domainDao = CoroutinesRoom.execute(dao.database, false, CancellationSignal(), FavoriteQueryCallable(dao, query, 1))

        var count = 0
        // A new record takes the current time in milliseconds as its id and starts from count 0;
        // an existing one keeps its id and count.
        if (domainDao == null) {
            domainDao = FavoriteDomainDao()
            domainDao.id = System.currentTimeMillis()
        } else count = domainDao.count

        domainDao.url = url
        domainDao.kabkotName = kabkotName
        domainDao.kabkotId = kabkotId
        domainDao.serviceName = serviceName
        domainDao.serviceId = serviceId
        // New records end at 1, and an existing count of 4 becomes 5.
        domainDao.count = count +1

        // The lazy returns the same instance as dao above.
        var current = this.favoriteDao.value
        CoroutinesRoom.execute(current.database, true, SaveFavoriteCallable(current, domainDao))

        return withContext(dispatchers().io()) {
            Success(true)
        }
    }
}

/** The failure of a read that gave no rows. */
object TableFavoriteDraft {
    /**
     * One shared instance, built when the object is first used, exposed to Java as a static field.
     */
    @JvmField
    val NO_DATA = HttpError(Throwable(ErrorMessages.genericErrorMessage()))
}
