/*
 * Exposes one Koin module, built once at class load from the API service declarations.
 */
package app.di.definitions2;

import org.koin.core.module.Module;

import org.koin.dsl.ModuleDSLKt;

abstract public class CoreServiceHolder {
    public final static Module service = ModuleDSLKt.module(false, ModuleRegistrarKt.getApiServiceModule());
}
