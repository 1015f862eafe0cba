/*
 * Holds a Koin module built from the database module and a draft migration from version 1 to 2,
 * both created once when the class loads.
 */
package di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class DraftSchemas {
    public static final Module draftSpec;
    public static final DraftTableMigration draftMigration;

    static {
        draftSpec = ModuleDSLKt.module(false, ModuleInstaller.INSTANCE.getDatabaseModule());

        draftMigration = new DraftTableMigration(1, 2);
    }

}
