/*
 * Binds each status into a fresh TextView through StatusLabelBinder.applyStatus and reads back its
 * text. A value outside 0 to 6 falls back to the label for 0. A step text passed as the third
 * argument replaces the label only for status 1.
 */
package id.fendador.miterio.tracking;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import app.garrodor.adapter.StatusLabelBinder;
import id.fendador.miterio.AppTest;
import org.junit.Test;

/** The label a ticket's status shows in the request lists (0 new ... 6 cancelled). */
public class TicketStatusLabelTest extends AppTest {

  private static String label(int status, String text) {
    // A new view for each call, so no label carries over between cases.
    TextView view = new TextView(ApplicationProvider.getApplicationContext());
    StatusLabelBinder.INSTANCE.applyStatus(view, status, text);
    return view.getText().toString();
  }

  @Test
  public void eachStatusHasItsLabelAndAnUnknownOneReadsAsNew() {
    assertEquals("Baru", label(0, null));
    assertEquals("Proses", label(1, null));
    assertEquals("Disetujui", label(2, null));
    assertEquals("Ditolak", label(3, null));
    assertEquals("Draf", label(4, null));
    assertEquals("Check-in", label(5, null));
    assertEquals("Dibatalkan", label(6, null));
    assertEquals("Baru", label(9, null));
  }

  @Test
  public void onlyAnInProcessTicketShowsTheStepItIsAt() {
    assertEquals("Verifikasi berkas", label(1, "Verifikasi berkas"));
    assertEquals("Disetujui", label(2, "Verifikasi berkas"));
  }
}
