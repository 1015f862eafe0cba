package dao

import androidx.room.RoomDatabase

/** The favourites table (FAVORITE_TABLE_NAME) of FENDADOR_COMMON_DB; FavoriteDao_Impl runs it. */
interface FavoriteDao {
    /** The database the DAO runs on; DraftFavoriteRepository runs its queries on it. */
    val database: RoomDatabase
}
