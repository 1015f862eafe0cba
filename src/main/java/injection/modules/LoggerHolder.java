package injection.modules;

import app.firestore.d0_2;

public abstract class LoggerHolder {

    /**
     * Created once, when the class loads, from the module registrar instance.
     */
    public static final nk.a_2 logger = d0_2.o(ModuleRegistrar.INSTANCE);
}
