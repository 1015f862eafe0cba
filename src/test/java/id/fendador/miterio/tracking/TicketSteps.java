/*
 * Holds the two backend calls the tracking tests share. The first is a blocking OkHttp call that
 * fails the test on any unsuccessful answer and returns the body parsed as a JSON object. The
 * second is a multipart ticket creation sent through that call, whose answer callers read for
 * ticketNumber and ticketId.
 */
package id.fendador.miterio.tracking;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import id.fendador.miterio.AppRun;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Steps the tracking tests share: a call on the stand-in, and a citizen's request filed there. */
public final class TicketSteps {

  /** Sends [request], which must succeed; its answer. */
  static JsonObject call(OkHttpClient http, Request request) throws Exception {
    try (Response response = http.newCall(request).execute()) {
      // The body is read before the check so that a failure message shows what the server
      // answered; try-with-resources closes the response either way.
      String body = response.body().string();
      assertTrue(body, response.isSuccessful());
      return JsonParser.parseString(body).getAsJsonObject();
    }
  }

  /** Files a request of Izin Usaha Mikro (201) with its form's answers (and [description] when given) for the holder of
   * [token]; the created ticket. */
  public static JsonObject newRequest(AppRun run, String token, String description) throws Exception {
    // Answers are paired by index, element_id[n] with value[n], so the two series must stay
    // aligned when fields are added.
    MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("ticket_category_id", "201").addFormDataPart("kabupaten_kota_id_pemohon", "3201")
        .addFormDataPart("element_id[0]", "11").addFormDataPart("value[0]", "Siti Aminah")
        .addFormDataPart("element_id[1]", "12").addFormDataPart("value[1]", "3201010101010001")
        .addFormDataPart("element_id[2]", "13").addFormDataPart("value[2]", "Jl. Merdeka 1, Cibinong")
        .addFormDataPart("element_id[3]", "14").addFormDataPart("value[3]", "baru");
    if (description != null) form.addFormDataPart("description", description);
    return call(new OkHttpClient(), new Request.Builder().url(run.backend.baseUrl() + "tickets/create")
        .header("Authorization", "CTL-BEARER " + token).post(form.build()).build());
  }
}
