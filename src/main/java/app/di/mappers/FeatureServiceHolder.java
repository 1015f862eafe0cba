/*
 * Exposes one Koin module, built once at class load from the retribution provider declarations,
 * with eager start-up creation turned off.
 */
package app.di.mappers;

import org.koin.core.module.Module;

import org.koin.dsl.ModuleDSLKt;

abstract public class FeatureServiceHolder {
    public final static Module service = ModuleDSLKt.module(false, MapperRegistrarKt.getRetributionProviderModule());
}
