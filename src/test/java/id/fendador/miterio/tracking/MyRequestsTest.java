/*
 * Stores a login for the app, files one request on the test backend with that token, then opens
 * the requests list by deep link. It waits for the ticket number and the service name to appear.
 * It then types a search term and sends Enter, and expects the ticket to drop out of the list
 * while the same screen stays current.
 */
package id.fendador.miterio.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;
import com.valdevel.feature_garrodor.ui.myrequest.MyRequestFragment;
import id.fendador.miterio.AppTest;
import java.time.Duration;

import id.fendador.miterio.AppRun;
import id.fendador.miterio.R;
import id.fendador.miterio.requests.CatalogueSteps;

import org.junit.Test;

/** A request the citizen made on the backend shows in "my requests", reached by its deep link; Enter in the search box filters them. */
public class MyRequestsTest extends AppTest {

  @Test
  public void aRequestMadeByTheCitizenIsListed() throws Exception {
    try (AppRun run = AppRun.start()) {
      String token = CatalogueSteps.INSTANCE.storeTokens(run);
      String number = TicketSteps.newRequest(run, token, "Izin usaha warung").get("ticketNumber").getAsString();

      run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.CustomIntroFragment, Duration.ofSeconds(5));   // the splash is done
      run.open("miterio://feature_garrodor_my_request");
      assertEquals(R.id.myRequestFragment, run.nav().getCurrentDestination().getId());
      // The list loads over the network after navigation, so this wait is longer than the 5-second
      // wait for the splash above.
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains(number), Duration.ofSeconds(15)));
      assertTrue(run.screenText(), run.screenText().contains("Izin Usaha Mikro"));

      EditText search = ((MyRequestFragment) run.screen()).getBinding().searchInput;
      search.setText("pilot");
      search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
      // The term does not match the filed request, so the filtered list should no longer contain
      // its number.
      assertTrue(run.screenText(), run.waitFor(() -> !run.screenText().contains(number), Duration.ofSeconds(10)));
      assertEquals(R.id.myRequestFragment, run.nav().getCurrentDestination().getId());
    }
  }
}
