/*
 * Gives every program test the Robolectric runner and a shared teardown that stops Koin's global
 * context after each test.
 */
package id.fendador.miterio;

import org.junit.After;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests that run the program: Robolectric creates App (which starts Koin) before each
 * test, and Koin's global context outlives the test, so it is stopped after each one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
  @After
  public void stopKoin() {
    // If this were skipped, the next test's App would start Koin while the old context is still
    // registered.
    GlobalContext.INSTANCE.stopKoin();
  }
}
