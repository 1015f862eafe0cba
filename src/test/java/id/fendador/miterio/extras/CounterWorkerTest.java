/*
 * Checks that a tap on a catalogue service, and direct calls to
 * CounterService.Companion.startService, raise the backend's usage count for service 150 through
 * WorkManager work. Each test sets up the androidx startup provider so WorkManager is initialised,
 * then polls the backend with waitFor instead of running the work itself. tap and contains walk
 * the view tree: contains searches a view and its children depth-first for a text, and tap clicks
 * the first laid-out row that holds it.
 */
package id.fendador.miterio.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import com.valdevel.feature_common.ui.CounterService;
import app.config2.PrefsUtil;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A tap on a service in the catalogue is counted in the background by the CounterService worker. */
public class CounterWorkerTest extends AppTest {

  @Test
  public void aServiceTapIsCountedByTheWorker() throws Exception {
    try (AppRun run = AppRun.start()) {
      PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":3,\"kabupatenKotaId\":3204,\"name\":\"Kabupaten Bandung\"}");
      run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.CustomIntroFragment, Duration.ofSeconds(5));   // the splash is done
      run.open("miterio://feature_garrodor_create_request_services/Layanan");
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("Bursa Kerja"), Duration.ofSeconds(10)));

      // the manifest's startup provider, which a device creates at process start (Robolectric does not)
      Robolectric.setupContentProvider(InitializationProvider.class, "id.fendador.miterio.androidx-startup");
      // The provider is set up right before the tap, so the work the tap queues has an initialised
      // WorkManager.
      tap(run, "Bursa Kerja");   // a link service (type 3): counted, then the job fair opens
      // The count is read from the backend, so this holds only after the queued work has run and
      // sent its request.
      assertTrue(run.waitFor(() -> run.backend.usage(150) == 1, Duration.ofSeconds(10)));
      assertTrue(run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.valreDexFragment, Duration.ofSeconds(5)));
      run.nav().popBackStack();   // back to the catalogue (the job fair clears its draft while the activity lives)
      run.idle();
    }
  }

  @Test
  public void theWorkerSendsNothingWithoutAnAreaId() throws Exception {
    try (AppRun run = AppRun.start()) {
      Robolectric.setupContentProvider(InitializationProvider.class, "id.fendador.miterio.androidx-startup");
      // Both calls share every argument but the area id, so the count below shows which of 0 and
      // 3204 sent anything.
      CounterService.Companion.startService(0, 40, 150, run.activity());
      CounterService.Companion.startService(3204, 40, 150, run.activity());
      WorkManager work = WorkManager.getInstance(run.activity());
      WorkQuery pending = WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING);
      // Waiting also for an empty ENQUEUED-or-RUNNING query means every queued item has finished,
      // so a late second count would be seen below.
      assertTrue(run.waitFor(() -> run.backend.usage(150) >= 1 && done(work, pending), Duration.ofSeconds(10)));
      assertEquals(1, run.backend.usage(150));
    }
  }

  /**
   * Blocks on the query's future and rethrows any failure as an AssertionError, so the waitFor
   * predicate needs no checked exception.
   */
  private static boolean done(WorkManager work, WorkQuery pending) {
    try {
      return work.getWorkInfos(pending).get().isEmpty();
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  private static void tap(AppRun run, String service) {
    RecyclerView list = run.activity().findViewById(R.id.rv_services);
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      if (contains(row, service)) {
        row.findViewById(R.id.ll_parent).performClick();
        run.idle();
        return;
      }
    }
    throw new AssertionError("no row " + service);
  }

  private static boolean contains(View v, String text) {
    if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (contains(((ViewGroup) v).getChildAt(i), text)) return true;
    return false;
  }
}
