package di;

import app.firestore.HeaderFactory;
import app.registry.ModuleRegistry;

public abstract class DraftSchemas {
    public static final ModuleRegistry draftSpec;
    public static final DraftTableMigration draftMigration;

    static {
        draftSpec = HeaderFactory.create(ModuleInstaller.databaseModule);

        // This migration moves the schema from version 1 to version 2.
        draftMigration = new DraftTableMigration(1, 2);
    }

}
