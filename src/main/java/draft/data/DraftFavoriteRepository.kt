package draft.data

import android.os.CancellationSignal
import android.text.TextUtils
import app.model.FavoriteEntity
import app.cache.CachedRepository
import config.ConfigRepository
import dao.DeleteDraftRunnable
import dao.DraftDao
import dao.DraftQueryCallable
import dao.FavoriteDao
import dao.FavoriteQueryCallable
import com.valdevel.domain_common.data.FavoriteDomainDao
import inject.LazyFactory
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import common.result.Failure
import common.result.Result2
import common.result.Success
import room.RoomCoroutineHelper
import room.RoomSqlQuery

class DraftFavoriteRepository : CachedRepository(), ConfigRepository {

    val favoriteDao: Lazy<FavoriteDao> =
        LazyFactory.a(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    val draftDao: Lazy<DraftDao> =
        LazyFactory.a(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    suspend fun searchDrafts(
        kabKotaId: Int?,
        page: Int,
        pageSize: Int,
        q: String?
    ): Result2 {
        // A null area id is queried as 0, so drafts saved without an area are found only by this
        // fallback.
        val intKabKota: Int = kabKotaId ?: 0
        val dao = draftDao.value
        RoomCoroutineHelper.executeInTransaction(dao.database, com.airbnb.lottie.k_2(dao, 2))
        var data: List<In_DraftDomainDao>?

        if (TextUtils.isEmpty(q)) {
            // Drafts whose stored JSON contains "ticketStatus":4 are always left out; the match is
            // textual, so it depends on the exact serialization with no space after the colon.
            val query = RoomSqlQuery.acquire(3, "SELECT * FROM DRAFT_TABLE_NAME where kabKotaId = ? and data not like '%\"ticketStatus\":4%'  ORDER BY updatedAt DESC LIMIT ? OFFSET ?")
            query.bindInt(1, intKabKota)
            query.bindInt(2, pageSize)
            // The page argument is bound as a row OFFSET, not a page number: page 2 with pageSize
            // 10 skips 2 rows, not 20. Callers pass the row count to skip.
            query.bindInt(3, page)

            data = RoomCoroutineHelper.executeQuery(dao.database, CancellationSignal(), DraftQueryCallable(dao, query, 0))
        } else {
            // The search term is matched as a substring of serviceName, identity and the raw JSON
            // data, so a term can hit keys inside the JSON as well as values.
            val query = RoomSqlQuery.acquire(6, "SELECT * FROM DRAFT_TABLE_NAME where kabKotaId = ? and data not like '%\"ticketStatus\":4%' and ((serviceName LIKE '%'||?||'%') or (identity LIKE '%'||?||'%') or (data LIKE '%'||?||'%') ) ORDER BY updatedAt DESC LIMIT ? OFFSET ?")
            query.bindInt(1, intKabKota)
            // The same term is bound three times because each LIKE clause has its own placeholder;
            // the parameter count of 6 must match the question marks.
            query.bindString(2, q)
            query.bindString(3, q)
            query.bindString(4, q)
            query.bindInt(5, pageSize)
            query.bindInt(6, page)

            data = RoomCoroutineHelper.executeQuery(dao.database, CancellationSignal(), DraftQueryCallable(dao, query, 1))
        }

        var result: Result2
        // A null result yields Failure, while an empty list still yields Success with no items.
        result = if(data !=null) {
            val list: MutableList<In_Draft> = arrayListOf()
            // Mapping runs under runBlocking inside a suspend function, blocking the calling
            // thread until every row has been converted.
            runBlocking {
                data.forEach { dao->

                    list.add((
                            In_Draft(
                                id = dao.id,
                                kabkotId= dao.kabKotaId,
                                identity= dao.identity,
                                serviceId= dao.serviceId,
                                serviceName= dao.serviceName,
                                content= dao.data,
                                createdAt= DateUtils.getDateString(dao.createdAt, "dd/MM/yyyy HH:mm:ss"),
                                updatedAt= DateUtils.getDateString(dao.updatedAt, "dd/MM/yyyy HH:mm:ss")
                            )
                            ))
                }
            }
            withContext(getApiClient().context()) {
                Success(list)
            }
        } else {
            withContext(getApiClient().context()) {
                Failure(TableFavoriteDraft.NO_DATA)
            }
        }

        return result
    }

    suspend fun getTopFavorites(kabKotaId: Int?): Result2 {
        val intKabKota: Int = kabKotaId ?: 0

        val dao = favoriteDao.value
        // Only the five most used favorites of the area are returned, highest count first.
        val query = RoomSqlQuery.acquire(1, "SELECT * FROM FAVORITE_TABLE_NAME where kabkotId = ? ORDER BY count DESC LIMIT 5")
        query.bindInt(1, intKabKota)

        var data: List<FavoriteDomainDao>?

        data = RoomCoroutineHelper.executeQuery(dao.database, CancellationSignal(), FavoriteQueryCallable(dao, query, 0))

        var result: Result2
        result = if(data !=null) {
            withContext(getApiClient().context()) {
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
                                url = dao.url,
                                type = "Favorites"
                            )
                            ))
                }
                Success(list)
            }
        } else {
            withContext(getApiClient().context()) {
                Failure(TableFavoriteDraft.NO_DATA)
            }
        }

        return result
    }

    suspend fun deleteDraft(id: Long): Result2{
        val dao = draftDao.value

        RoomCoroutineHelper.executeInTransaction(dao.database, DeleteDraftRunnable(dao, id))

        return withContext(getApiClient().context()) {
            Success(true)
        }
    }

    suspend fun saveFavorite(url: String?, kabkotName: String?, kabkotId: Int, serviceName: String?, serviceId: Int): Result2{
        val dao = favoriteDao.value

        // A favorite is identified by its url alone; a url saved under another area reuses and
        // overwrites that row.
        val query = RoomSqlQuery.acquire(1, "SELECT * FROM FAVORITE_TABLE_NAME where url = ? LIMIT 1")

        if (url == null) {
            // A null url binds NULL, and "url = NULL" never matches in SQL, so each null-url save
            // creates a new row.
            query.bindNull(1)
        } else {
            query.bindString(1, url)
        }

        var domainDao: FavoriteDomainDao?= null
        domainDao = RoomCoroutineHelper.executeQuery(dao.database, CancellationSignal(), FavoriteQueryCallable(dao, query, 1))

        var count = 0
        if (domainDao == null) {
            domainDao = FavoriteDomainDao()
            // New rows take the current time in milliseconds as id; two saves within the same
            // millisecond would produce the same id.
            domainDao.id = System.currentTimeMillis()
        } else count = domainDao.count

        domainDao.url = url
        domainDao.kabkotName = kabkotName
        domainDao.kabkotId = kabkotId
        domainDao.serviceName = serviceName
        domainDao.serviceId = serviceId
        // The count starts at 1 for a new favorite and grows by one on each save, which drives the
        // ordering in getTopFavorites.
        domainDao.count = count +1

        var current = this.favoriteDao.value
        RoomCoroutineHelper.executeInTransaction(current.database, androidx.loader.content.g_2(3, current, domainDao))

        return withContext(getApiClient().context()) {
            Success(true)
        }
    }
}
