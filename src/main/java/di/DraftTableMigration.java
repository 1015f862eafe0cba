/*
 * Room migration whose single step creates the draft table; DraftSchemas sets it up from version 1
 * to 2.
 */
package di;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

public final class DraftTableMigration extends Migration {
    public DraftTableMigration(int fromVersion, int toVersion) {
        super(fromVersion, toVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // id is the primary key; serviceName, identity and data are the only nullable columns.
        database.execSQL("CREATE TABLE DRAFT_TABLE_NAME (id INTEGER NOT NULL, kabKotaId INTEGER NOT NULL , type INTEGER NOT NULL, serviceName TEXT, serviceId INTEGER NOT NULL, identity TEXT, data TEXT, updatedAt INTEGER NOT NULL, PRIMARY KEY(id))");
    }
}
