/*
 * Both tests get a signed-in run from signedIn. create posts a request straight to tickets/create,
 * skipping the form screens, and returns what TicketSteps.call gives back. openDetail then
 * deep-links to that request and waits for its number, so visibility checks only run on a loaded
 * detail. The first test changes the ticket's status on the backend and reopens the detail after
 * each change, so the screen is loaded again. The second test opens the chain services link for an
 * id the backend does not hold.
 */
package id.fendador.miterio.tracking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.config2.PrefsUtil;
import com.google.gson.JsonObject;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import id.fendador.miterio.requests.CatalogueSteps;
import java.time.Duration;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Test;
import session.SessionStore;

/** The chain-service rules: follow-ups are offered (and comments no longer taken) only once a request is decided, a follow-up joins its request's chain history,
 * and a request that cannot be loaded shows why, with a retry. */
public class ChainServicesRulesTest extends AppTest {

  /**
   * The run is returned open, and the caller closes it with try-with-resources. The stored area's
   * kabupatenKotaId, 3201, matches the kabupaten_kota_id_pemohon that create sends.
   */
  private static AppRun signedIn() throws Exception {
    AppRun run = AppRun.start();
    PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":1,\"kabupatenKotaId\":3201,\"name\":\"Kabupaten Bogor\"}");
    CatalogueSteps.INSTANCE.signIn(run);
    return run;
  }

  /** A request of [category] with the form's answers (and the KTP scan the Kartu Keluarga needs), as the form sends it. */
  private static JsonObject create(AppRun run, int category, int chainTrxId) throws Exception {
    // Answers go as element_id[i] and value[i] pairs for i from 0 to 3. The one file, files[0], is
    // paired by index with category_attachment_id[0], and its body is three bytes marked as
    // image/jpeg.
    MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("ticket_category_id", "" + category).addFormDataPart("kabupaten_kota_id_pemohon", "3201")
        .addFormDataPart("element_id[0]", "11").addFormDataPart("value[0]", "Siti Aminah")
        .addFormDataPart("element_id[1]", "12").addFormDataPart("value[1]", "3201010101010001")
        .addFormDataPart("element_id[2]", "13").addFormDataPart("value[2]", "Jl. Raya Cibinong 5")
        .addFormDataPart("element_id[3]", "14").addFormDataPart("value[3]", "baru")
        .addFormDataPart("files[0]", "ktp.jpg", RequestBody.create(new byte[] {1, 2, 3}, MediaType.get("image/jpeg")))
        .addFormDataPart("category_attachment_id[0]", "1");
    // A chainTrxId of 0 or less sends no chain_trx_id and makes a standalone request. Passing an
    // earlier request's id puts the new request into that request's chain.
    if (chainTrxId > 0) form.addFormDataPart("chain_trx_id", "" + chainTrxId);
    // The header reads SessionStore.accessToken(), so create has to come after signIn.
    return TicketSteps.call(new OkHttpClient(), new Request.Builder().url(run.backend.baseUrl() + "tickets/create")
        .header("Authorization", "CTL-BEARER " + SessionStore.accessToken()).post(form.build()).build());
  }

  private static void openDetail(AppRun run, JsonObject ticket) throws Exception {
    run.open("miterio://feature_garrodor_detail/" + ticket.get("ticketId").getAsInt());
    String number = ticket.get("ticketNumber").getAsString();
    // The screen text is both what the wait looks for and the failure message. The wait gives up
    // after 15 s.
    assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains(number), Duration.ofSeconds(15)));
  }

  @Test
  public void followUpsAreOfferedOnceDecidedAndAFollowUpJoinsTheChainHistory() throws Exception {
    try (AppRun run = signedIn()) {
      JsonObject move = create(run, 104, 0);
      int moveId = move.get("ticketId").getAsInt();
      openDetail(run, move);
      // A new request shows no follow-up button but does show the comment button.
      assertFalse(run.activity().findViewById(R.id.tv_chain_service).isShown());
      assertTrue(run.activity().findViewById(R.id.tv_add_comment).isShown());   // a new request takes comments

      // The status is changed on the backend to 3, with a note. The detail is then opened again so
      // that it reads the change.
      run.backend.setTicketStatus(moveId, 3, "Berkas kurang");
      openDetail(run, move);
      assertTrue(run.activity().findViewById(R.id.tv_chain_service).isShown());
      assertFalse(run.activity().findViewById(R.id.tv_add_comment).isShown());   // a decided one no more

      // the follow-up's form sends the request's chain (its ChainTrxId, the first request's id)
      JsonObject familyCard = create(run, 101, moveId);
      // It is the first request whose detail is reopened, not the follow-up's; its chain history
      // has to list both.
      openDetail(run, move);
      View history = run.activity().findViewById(R.id.tv_chain_history);
      assertTrue(history.isShown());
      // The click opens a sheet, and idle lets it draw before its text is read.
      history.performClick();
      run.idle();
      String sheet = run.screenText();
      assertTrue(sheet, sheet.contains("Riwayat Layanan Lanjutan") && sheet.contains(move.get("ticketNumber").getAsString())
          && sheet.contains(familyCard.get("ticketNumber").getAsString()) && sheet.contains("Kartu Keluarga"));
    }
  }

  @Test
  public void aRequestThatCannotBeLoadedShowsTheReasonWithARetryAndNoServices() throws Exception {
    try (AppRun run = signedIn()) {
      // Id 999999 is not on the backend, so loading fails and the detail sheet shows the reason.
      run.open("miterio://feature_garrodor_chain_services/999999");
      assertTrue(run.waitFor(() -> run.activity().findViewById(R.id.tv_bottom_sheet_detail).isShown(), Duration.ofSeconds(15)));
      String sheet = run.screenText();
      assertTrue(sheet, sheet.contains("Nomor tiket 999999 tidak ditemukan") && sheet.contains("Coba lagi"));
      // No follow-up service is listed when the request could not be loaded.
      assertFalse(sheet, sheet.contains("Kartu Keluarga"));
    }
  }
}
