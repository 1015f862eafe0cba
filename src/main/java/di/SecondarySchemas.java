/*
 * Exposes a Koin module built once, at class load, from the service module.
 */
package di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class SecondarySchemas {
    public static final Module secondarySpec;

    static {
        secondarySpec = ModuleDSLKt.module(false, ModuleInstaller.INSTANCE.getServiceModule());
    }

}
