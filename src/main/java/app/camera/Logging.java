package app.camera;

import app.firestore.HeaderFactory;

import app.registry.ModuleRegistry;

public abstract class Logging {

  /**
   * Built once, when this class is first initialized, from whatever
   * CameraExpertModuleInitializer.instance holds at that moment; later changes to that field have
   * no effect.
   */
  public static final ModuleRegistry LOGGER = HeaderFactory
          .createRegistry(CameraExpertModuleInitializer.instance);
}
