/*
 * Runs the public ticket search while the app holds no login. The search helper opens the screen
 * by deep link, enters the number, copies the shown captcha into its field and taps search. Each
 * test then waits for the result text: the not-found message for an unknown number, or the
 * service, status and masked applicant for a filed one.
 */
package id.fendador.miterio.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonObject;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import id.fendador.miterio.requests.CatalogueSteps;
import java.time.Duration;
import org.junit.Test;

/** The public ticket search, without login, from the home search button's deep link. */
public class PublicSearchTicketTest extends AppTest {

  private static void search(AppRun run, String number) {
    run.open("miterio://feature_miterio_search_ticket");
    assertEquals(R.id.customPublicSearchTicketFragment, run.nav().getCurrentDestination().getId());
    ((EditText) run.activity().findViewById(R.id.et_ticket)).setText(number);
    // The captcha is read from its label and typed back, so the check passes without the test
    // knowing how the captcha is made.
    String captcha = ((TextView) run.activity().findViewById(R.id.tv_captcha)).getText().toString();
    ((EditText) run.activity().findViewById(R.id.et_captcha)).setText(captcha);
    run.activity().findViewById(R.id.btn_search).performClick();
  }

  @Test
  public void anUnknownTicketNumberIsReportedNotFound() throws Exception {
    try (AppRun run = AppRun.start()) {
      search(run, "TKT-0000-0000-00000000");
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("Nomor tiket tidak ditemukan"), Duration.ofSeconds(10)));
    }
  }

  /** A citizen's request (filed on the stand-in); the app itself stays signed out. */
  @Test
  public void aKnownNumberShowsItsServiceStatusAndMaskedApplicant() throws Exception {
    try (AppRun run = AppRun.start()) {
      // Unlike storeTokens in the other tests, this token is used only for the backend call below.
      String token = CatalogueSteps.INSTANCE.login(run, "warga@example.id", "Rahasia123").get("accessToken").getAsString();
      // A null description leaves that field out of the form.
      JsonObject created = TicketSteps.newRequest(run, token, null);
      String number = created.get("ticketNumber").getAsString();
      run.backend.setTicketStatus(created.get("ticketId").getAsInt(), 2, null);

      search(run, number);
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("Izin Usaha Mikro"), Duration.ofSeconds(10)));
      String sheet = run.screenText();
      // The trailing newline shows that the number stands on a line of its own; "Disetujui" is the
      // label for status 2 as set above.
      assertTrue(sheet, sheet.contains(number + "\n") && sheet.contains("Disetujui") && sheet.contains("B*** S******"));
    }
  }
}
