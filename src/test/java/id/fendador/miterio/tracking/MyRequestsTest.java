package id.fendador.miterio.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import id.fendador.miterio.AppTest;
import java.time.Duration;

import id.fendador.miterio.AppRun;
import id.fendador.miterio.R;
import id.fendador.miterio.requests.CatalogueSteps;

import org.junit.Test;

/** C7: a request the citizen made on the backend shows in "my requests", reached by its deep link. */
public class MyRequestsTest extends AppTest {

  @Test
  public void aRequestMadeByTheCitizenIsListed() throws Exception {
    try (AppRun run = AppRun.start()) {
      String token = CatalogueSteps.INSTANCE.storeTokens(run);
      String number = TicketSteps.newRequest(run, token, "Izin usaha warung").get("ticketNumber").getAsString();

      run.open("miterio://feature_garrodor_my_request");
      assertEquals(R.id.myRequestFragment, run.nav().getCurrentDestination().getId());
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains(number), Duration.ofSeconds(15)));
      assertTrue(run.screenText(), run.screenText().contains("Izin Usaha Mikro"));
    }
  }
}
