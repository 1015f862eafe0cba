package id.fendador.miterio.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.Test;
import session.SessionStore;

/** C6: a signed-in citizen opens a request's detail by its deep link and sees its number, status and
 * the answers of its form. */
public class DetailMyRequestTest extends AppTest {

  private static JsonObject call(OkHttpClient http, Request request) throws Exception {
    try (Response response = http.newCall(request).execute()) {
      String body = response.body().string();
      assertTrue(body, response.isSuccessful());
      return JsonParser.parseString(body).getAsJsonObject();
    }
  }

  @Test
  public void theDetailShowsTheTicketsNumberAndStatus() throws Exception {
    try (AppRun run = AppRun.start()) {
      OkHttpClient http = new OkHttpClient();
      JsonObject tokens = call(http, new Request.Builder().url(run.backend.baseUrl() + "auth/login").post(RequestBody.create(
          "{\"userIdentifier\":\"warga@example.id\",\"password\":\"Rahasia123\"}", MediaType.get("application/json"))).build())
          .getAsJsonObject("data");
      String token = tokens.get("accessToken").getAsString();
      SessionStore.INSTANCE.saveAccessToken(token);
      SessionStore.INSTANCE.saveRefreshToken(tokens.get("refreshToken").getAsString());
      MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
          .addFormDataPart("ticket_category_id", "201").addFormDataPart("kabupaten_kota_id_pemohon", "3201")
          .addFormDataPart("element_id[0]", "11").addFormDataPart("value[0]", "Siti Aminah")
          .addFormDataPart("element_id[1]", "12").addFormDataPart("value[1]", "3201010101010001")
          .addFormDataPart("element_id[2]", "13").addFormDataPart("value[2]", "Jl. Merdeka 1, Cibinong")
          .addFormDataPart("element_id[3]", "14").addFormDataPart("value[3]", "baru").build();
      JsonObject created = call(http, new Request.Builder().url(run.backend.baseUrl() + "tickets/create")
          .header("Authorization", "CTL-BEARER " + token).post(form).build());
      String number = created.get("ticketNumber").getAsString();

      run.open("miterio://feature_garrodor_detail/" + created.get("ticketId").getAsInt());
      assertEquals(R.id.detailMyRequestFragment, run.nav().getCurrentDestination().getId());
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains(number), Duration.ofSeconds(15)));
      assertTrue(run.screenText(), run.screenText().contains("Baru"));
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("Jl. Merdeka 1, Cibinong"), Duration.ofSeconds(5)));
    }
  }
}
