/*
 * Checks that a tax service's ticket shows the attachments of its tax record on the detail screen.
 * One taxpayer signs in; for each of two tax records the test reads the ticket id the backend
 * returns for that record, opens its detail by deep link and waits for the record's two attachment
 * names.
 */
package id.fendador.miterio.tracking;

import static id.fendador.miterio.tracking.TicketSteps.call;
import static org.junit.Assert.assertTrue;

import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.requests.CatalogueSteps;
import java.time.Duration;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Test;

/** A tax service's request: its detail lists the attachments of the tax record the ticket carries (SMARTGOV: the
 * non-PBB report; PBB: the service request), loaded from the tax backend. */
public class DetailTaxTicketTest extends AppTest {

  @Test
  public void theDetailListsTheTaxRecordsAttachments() throws Exception {
    try (AppRun run = AppRun.start()) {
      OkHttpClient http = new OkHttpClient();
      // A taxpayer account, not the citizen the other tests use.
      String token = CatalogueSteps.INSTANCE.storeTokens(run, "wajibpajak@example.id", "Pajak12345");

      // Each row: the record's backend path, then the names of two of its attachments.
      for (String[] record : new String[][] {
          {"revenue/tax/kabupaten-kota/pelaporan-non-pbb/7001", "SPTPD Masa November", "Rekap Omzet Harian"},
          {"revenue/tax/10/kabupaten-kota/permohonan-pelayanan/7101", "KTP Pemohon", "Akta Jual Beli"}}) {
        // Asking the backend for the record returns the ticket id it is carried on, under
        // data.ticketId.
        int ticketId = call(http, new Request.Builder().url(run.backend.baseUrl() + record[0])
            .header("Authorization", "CTL-BEARER " + token).build()).getAsJsonObject("data").get("ticketId").getAsInt();
        run.open("miterio://feature_garrodor_detail/" + ticketId);
        // Waiting for the first name means the attachments have loaded, so the second is read at
        // once.
        assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains(record[1]), Duration.ofSeconds(15)));
        assertTrue(run.screenText(), run.screenText().contains(record[2]));
      }
    }
  }
}
