package id.fendador.miterio.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valdevel.feature_common.ui.CounterService;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import androidx.startup.InitializationProvider;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;

/** C21: a service use is counted in the background by the CounterService worker. */
public class CounterWorkerTest extends AppTest {

  @Test
  public void eachStartRunsTheWorkerAndTheServiceCountGoesUp() throws Exception {
    try (AppRun run = AppRun.start()) {
      // the manifest's startup provider, which a device creates at process start (Robolectric does not)
      Robolectric.setupContentProvider(InitializationProvider.class, "id.fendador.miterio.androidx-startup");
      // as ServiceNavigator does on a service tap: area, office, category
      CounterService.Companion.startService(1, 10, 101, run.activity());
      assertTrue(run.waitFor(() -> run.backend.usage(101) == 1, Duration.ofSeconds(10)));
      CounterService.Companion.startService(1, 10, 101, run.activity());
      assertTrue(run.waitFor(() -> run.backend.usage(101) == 2, Duration.ofSeconds(10)));
      assertEquals(0, run.backend.usage(102));
    }
  }
}
