package app.di.definitions2;

import app.registry.ModuleRegistry;

import dsl.ModuleDsl;

abstract public class CoreServiceHolder {
    /**
     * Built once when the class is loaded, from the core declaration in ModuleRegistrar.
     */
    public final static ModuleRegistry service = ModuleDsl.module(ModuleRegistrar.coreDeclaration);
}
