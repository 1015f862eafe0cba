/*
 * Holds one static Koin Module, built at class load from CameraExpertModuleInitializer.INSTANCE.
 */
package app.camera;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class Logging {

  public static final Module LOGGER = ModuleDSLKt
          .module(false, CameraExpertModuleInitializer.INSTANCE);
}
