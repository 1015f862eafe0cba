package id.fendador.miterio.tracking;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import java.time.Duration;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.Test;
import session.SessionStore;

/** C6, a tax service's request: its detail lists the attachments of the tax record the ticket carries (SMARTGOV: the
 * non-PBB report; PBB: the service request), loaded from the tax backend. */
public class DetailTaxTicketTest extends AppTest {

  private static JsonObject call(OkHttpClient http, Request request) throws Exception {
    try (Response response = http.newCall(request).execute()) {
      String body = response.body().string();
      assertTrue(body, response.isSuccessful());
      return JsonParser.parseString(body).getAsJsonObject();
    }
  }

  @Test
  public void theDetailListsTheTaxRecordsAttachments() throws Exception {
    try (AppRun run = AppRun.start()) {
      OkHttpClient http = new OkHttpClient();
      JsonObject tokens = call(http, new Request.Builder().url(run.backend.baseUrl() + "auth/login").post(RequestBody.create(
          "{\"userIdentifier\":\"wajibpajak@example.id\",\"password\":\"Pajak12345\"}", MediaType.get("application/json"))).build())
          .getAsJsonObject("data");
      String token = tokens.get("accessToken").getAsString();
      SessionStore.INSTANCE.saveAccessToken(token);
      SessionStore.INSTANCE.saveRefreshToken(tokens.get("refreshToken").getAsString());

      for (String[] record : new String[][] {
          {"revenue/tax/kabupaten-kota/pelaporan-non-pbb/7001", "SPTPD Masa November", "Rekap Omzet Harian"},
          {"revenue/tax/10/kabupaten-kota/permohonan-pelayanan/7101", "KTP Pemohon", "Akta Jual Beli"}}) {
        int ticketId = call(http, new Request.Builder().url(run.backend.baseUrl() + record[0])
            .header("Authorization", "CTL-BEARER " + token).build()).getAsJsonObject("data").get("ticketId").getAsInt();
        run.open("miterio://feature_garrodor_detail/" + ticketId);
        assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains(record[1]), Duration.ofSeconds(15)));
        assertTrue(run.screenText(), run.screenText().contains(record[2]));
      }
    }
  }
}
