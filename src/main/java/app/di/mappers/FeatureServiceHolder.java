package app.di.mappers;

import app.registry.ModuleRegistry;

import dsl.ModuleDsl;

abstract public class FeatureServiceHolder {
    /**
     * Built once when the class is loaded, from MapperRegistrar's mapper declaration.
     */
    public final static ModuleRegistry service = ModuleDsl.module(MapperRegistrar.mapperDeclaration);
}
