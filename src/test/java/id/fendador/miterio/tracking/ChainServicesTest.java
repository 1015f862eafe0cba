/*
 * One test signs in and posts a request of category 104 straight to tickets/create. It sets that
 * request's status to 2 on the backend and opens its detail. It taps the chain button and checks
 * the destination and which follow-ups are listed. Finally it taps the first row and compares the
 * create link that the app records in the CURRENT_PAGE preference.
 */
package id.fendador.miterio.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.config2.PrefsUtil;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import id.fendador.miterio.requests.CatalogueSteps;
import java.time.Duration;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Test;
import session.SessionStore;

/** An approved request whose service has follow-up services offers them from its detail; picking one opens its
 * form for that request's chain. */
public class ChainServicesTest extends AppTest {

  @Test
  public void theDetailsChainButtonListsTheFollowUpServicesAndAPickOpensItsForm() throws Exception {
    try (AppRun run = AppRun.start()) {
      PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":1,\"kabupatenKotaId\":3201,\"name\":\"Kabupaten Bogor\"}");
      CatalogueSteps.INSTANCE.signIn(run);
      // a "Surat Pindah" request (its follow-ups: Kartu Keluarga, Akta Kelahiran), approved by the office
      MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
          .addFormDataPart("ticket_category_id", "104").addFormDataPart("kabupaten_kota_id_pemohon", "3201")
          .addFormDataPart("element_id[0]", "11").addFormDataPart("value[0]", "Siti Aminah")
          .addFormDataPart("element_id[1]", "12").addFormDataPart("value[1]", "3201010101010001")
          .addFormDataPart("element_id[2]", "13").addFormDataPart("value[2]", "Jl. Raya Cibinong 5")
          .addFormDataPart("element_id[3]", "14").addFormDataPart("value[3]", "baru").build();
      // This request carries no files. Its ticketId from the response is used for the status
      // change, the detail link and the expected create link.
      int ticketId = TicketSteps.call(new OkHttpClient(), new Request.Builder().url(run.backend.baseUrl() + "tickets/create")
          .header("Authorization", "CTL-BEARER " + SessionStore.accessToken()).post(form).build()).get("ticketId").getAsInt();
      // The status is set to 2 with no note, and the chain button has to appear after it.
      run.backend.setTicketStatus(ticketId, 2, null);

      run.open("miterio://feature_garrodor_detail/" + ticketId);
      View chainButton = run.activity().findViewById(R.id.tv_chain_service);
      // The button can be looked up before the detail loads; only its visibility is waited for,
      // for up to 15 s.
      assertTrue(run.screenText(), run.waitFor(() -> chainButton.isShown(), Duration.ofSeconds(15)));
      chainButton.performClick();
      run.idle();
      assertEquals(R.id.chainServicesFragment, run.nav().getCurrentDestination().getId());
      // Waiting for one follow-up's name shows that the list is loaded before the whole list is
      // read.
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("Akta Kelahiran"), Duration.ofSeconds(15)));
      String list = run.screenText();
      assertTrue(list, list.contains("Buat Layanan Lanjutan") && list.contains("Kartu Keluarga"));
      // Neither the request's own service nor a service outside its follow-ups may be offered.
      assertFalse(list, list.contains("Informasi Puskesmas") || list.contains("Surat Pindah"));

      RecyclerView services = run.activity().findViewById(R.id.rv_services);
      // The first child is the Akta Kelahiran row, as the expected link shows. The tap goes to its
      // ll_parent.
      services.getChildAt(0).findViewById(R.id.ll_parent).performClick();
      // Navigation is recorded in CURRENT_PAGE. The test first waits for the create prefix and
      // then compares the full link.
      assertTrue(run.waitFor(() -> String.valueOf(PrefsUtil.getPreference("CURRENT_PAGE")).contains("feature_garrodor_create/"), Duration.ofSeconds(10)));
      // The link ends with the id of the request whose chain the new form belongs to; the other
      // segments are compared as given.
      assertEquals("miterio://feature_garrodor_create/Akta_Kelahiran/10/102/5/true/" + ticketId, PrefsUtil.getPreference("CURRENT_PAGE"));
    }
  }
}
