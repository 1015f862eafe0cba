package id.fendador.miterio.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import id.fendador.miterio.AppTest;
import java.time.Duration;

import id.fendador.miterio.AppRun;
import id.fendador.miterio.R;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import session.SessionStore;

import org.junit.Test;

/** C7: a request the citizen made on the backend shows in "my requests", reached by its deep link. */
public class MyRequestsTest extends AppTest {

  private static JsonObject call(OkHttpClient http, Request request) throws Exception {
    try (Response response = http.newCall(request).execute()) {
      String body = response.body().string();
      assertTrue(body, response.isSuccessful());
      return JsonParser.parseString(body).getAsJsonObject();
    }
  }

  @Test
  public void aRequestMadeByTheCitizenIsListed() throws Exception {
    try (AppRun run = AppRun.start()) {
      String base = run.backend.baseUrl();
      OkHttpClient http = new OkHttpClient();
      JsonObject tokens = call(http, new Request.Builder().url(base + "auth/login")
          .post(RequestBody.create("{\"userIdentifier\":\"warga@example.id\",\"password\":\"Rahasia123\"}",
              MediaType.get("application/json"))).build()).getAsJsonObject("data");
      String token = tokens.get("accessToken").getAsString();
      SessionStore.INSTANCE.saveAccessToken(token);
      SessionStore.INSTANCE.saveRefreshToken(tokens.get("refreshToken").getAsString());

      String[][] answers = {{"11", "Siti Aminah"}, {"12", "3201010101010001"}, {"13", "Jl. Merdeka 1, Cibinong"}, {"14", "baru"}};
      MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
          .addFormDataPart("ticket_category_id", "201")
          .addFormDataPart("kabupaten_kota_id_pemohon", "3201")
          .addFormDataPart("description", "Izin usaha warung");
      for (int i = 0; i < answers.length; i++) {
        form.addFormDataPart("element_id[" + i + "]", answers[i][0]).addFormDataPart("value[" + i + "]", answers[i][1]);
      }
      JsonObject created = call(http, new Request.Builder().url(base + "tickets/create")
          .header("Authorization", "CTL-BEARER " + token).post(form.build()).build());
      String number = created.get("ticketNumber").getAsString();

      run.open("miterio://feature_garrodor_my_request");
      assertEquals(R.id.myRequestFragment, run.nav().getCurrentDestination().getId());
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains(number), Duration.ofSeconds(15)));
      assertTrue(run.screenText(), run.screenText().contains("Izin Usaha Mikro"));
    }
  }
}
