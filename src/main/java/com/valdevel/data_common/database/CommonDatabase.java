/*
 * Room generates the implementation; each abstract method hands back the DAO for favourites or for
 * drafts.
 */
package com.valdevel.data_common.database;

import androidx.room.RoomDatabase;

import dao.DraftDao;
import dao.FavoriteDao;

/** FENDADOR_COMMON_DB: the drafts and favourites kept on the device (CommonDatabase_Impl). */
public abstract class CommonDatabase extends RoomDatabase {
  public abstract FavoriteDao favoriteDao();

  public abstract DraftDao draftDao();
}
