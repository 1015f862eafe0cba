package id.fendador.miterio.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;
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

/** C11: the public ticket search, without login, from the home search button's deep link. */
public class PublicSearchTicketTest extends AppTest {

  private static void search(AppRun run, String number) {
    run.open("miterio://feature_miterio_search_ticket");
    assertEquals(R.id.customPublicSearchTicketFragment, run.nav().getCurrentDestination().getId());
    ((EditText) run.activity().findViewById(R.id.et_ticket)).setText(number);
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
      OkHttpClient http = new OkHttpClient();
      String token;
      try (Response login = http.newCall(new Request.Builder().url(run.backend.baseUrl() + "auth/login").post(RequestBody.create(
          "{\"userIdentifier\":\"warga@example.id\",\"password\":\"Rahasia123\"}", MediaType.get("application/json"))).build()).execute()) {
        token = JsonParser.parseString(login.body().string()).getAsJsonObject().getAsJsonObject("data").get("accessToken").getAsString();
      }
      MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
          .addFormDataPart("ticket_category_id", "201").addFormDataPart("kabupaten_kota_id_pemohon", "3201")
          .addFormDataPart("element_id[0]", "11").addFormDataPart("value[0]", "Siti Aminah")
          .addFormDataPart("element_id[1]", "12").addFormDataPart("value[1]", "3201010101010001")
          .addFormDataPart("element_id[2]", "13").addFormDataPart("value[2]", "Jl. Merdeka 1, Cibinong")
          .addFormDataPart("element_id[3]", "14").addFormDataPart("value[3]", "baru").build();
      com.google.gson.JsonObject created;
      try (Response response = http.newCall(new Request.Builder().url(run.backend.baseUrl() + "tickets/create")
          .header("Authorization", "CTL-BEARER " + token).post(form).build()).execute()) {
        created = JsonParser.parseString(response.body().string()).getAsJsonObject();
      }
      String number = created.get("ticketNumber").getAsString();
      run.backend.setTicketStatus(created.get("ticketId").getAsInt(), 2, null);

      search(run, number);
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("Izin Usaha Mikro"), Duration.ofSeconds(10)));
      String sheet = run.screenText();
      assertTrue(sheet, sheet.contains(number + "\n") && sheet.contains("Disetujui") && sheet.contains("B*** S******"));
    }
  }
}
