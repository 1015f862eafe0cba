/*
 * Exposes one Koin module, built once at class load from the ticket repository declarations, with
 * eager start-up creation turned off.
 */
package app.di.definitions2;

import org.koin.core.module.Module;

import org.koin.dsl.ModuleDSLKt;

abstract public class CoreServiceHolderAlt {
    public final static Module service = ModuleDSLKt.module(false, ModuleRegistrarKt.getTicketRepositoryModule());
}
