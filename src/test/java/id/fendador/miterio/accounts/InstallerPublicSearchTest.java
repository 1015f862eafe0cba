/*
 * Opens the ticket search page and reads the six-character captcha it shows. A short ticket number
 * with a captcha that carries one extra character is refused on both fields without a request. The
 * refresh button must then empty the captcha field, and a well-formed number with the current
 * captcha goes to the backend, whose not-found answer is shown.
 */
package id.fendador.miterio.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import org.junit.Test;

/**
 * The installer's ticket-status search on its own screen (PublicSearchTicketOnlyFragment over the
 * login tab's LoginContentPublicSearchTicketFragment): its checks, then a search the backend answers.
 */
public class InstallerPublicSearchTest extends AppTest {

  @Test
  public void checksTheFormThenReportsAnUnknownTicket() throws Exception {
    try (AppRun run = AppRun.start()) {
      Screens.openAfterSplash(run, "miterio://feature_search_ticket");
      assertEquals(R.id.publicSearchTicketOnlyFragment, run.nav().getCurrentDestination().getId());
      EditText number = run.activity().findViewById(R.id.ticket_number_edit);
      EditText captcha = run.activity().findViewById(R.id.captcha_edit);
      // The captcha is read from its TextView so the test can type it back exactly.
      String shown = ((TextView) run.activity().findViewById(R.id.captcha_text)).getText().toString();
      assertEquals(6, shown.length());

      // too short a number and a wrong captcha are both marked; nothing is sent
      number.setText("TKT-1");
      // Adding one character in front guarantees a mismatch, whatever captcha was drawn.
      captcha.setText("x" + shown);
      run.activity().findViewById(R.id.search_button).performClick();
      run.idle();
      assertEquals("Nomor tiket tidak valid", String.valueOf(number.getError()));
      assertTrue(run.screenText().contains("Captcha tidak sesuai"));

      // the refresh button draws a new captcha and empties its field
      run.activity().findViewById(R.id.refresh_captcha_button).performClick();
      assertEquals("", captcha.getText().toString());

      // This number is shaped to pass the format check, so the request reaches the backend, which
      // does not know the ticket.
      number.setText("TKT-0000-0000-00000000");
      // The captcha text is read again, because the refresh drew a new one and the earlier value
      // no longer matches.
      captcha.setText(((TextView) run.activity().findViewById(R.id.captcha_text)).getText().toString());
      run.activity().findViewById(R.id.search_button).performClick();
      assertTrue(run.waitFor(() -> run.screenText().contains("Nomor tiket tidak ditemukan"), Duration.ofSeconds(10)));
    }
  }
}
