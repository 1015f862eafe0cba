package app.di.definitions2;

import app.registry.ModuleRegistry;

import dsl.ModuleDsl;

abstract public class CoreServiceHolderAlt {
    /**
     * Same as CoreServiceHolder, but built from the alternate core declaration.
     */
    public final static ModuleRegistry service = ModuleDsl.module(ModuleRegistrar.coreAltDeclaration);
}
