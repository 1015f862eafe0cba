package id.fendador.miterio.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.config2.PrefsUtil;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import org.junit.Test;

/** C20: the job fair lists the vacancies of the area's companies; the companies list leads to one company's vacancies. */
public class JobFairTest extends AppTest {

  @Test
  public void vacanciesThenCompaniesThenOneCompany() throws Exception {
    try (AppRun run = AppRun.start()) {
      PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":3,\"kabupatenKotaId\":3204,\"name\":\"Kabupaten Bandung\"}");
      run.open("miterio://feature_valredex");
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("Operator Produksi"), Duration.ofSeconds(10)));
      String text = run.screenText();
      assertTrue(text, text.contains("Teknisi Mesin") && text.contains("Staf Administrasi") && text.contains("CV Maju Jaya"));
      assertFalse(text, text.contains("Izin Usaha Mikro"));   // a service of an ordinary office

      ((EditText) run.activity().findViewById(R.id.et_search)).setText("teknisi");
      assertTrue(run.waitFor(() -> !run.screenText().contains("Operator Produksi"), Duration.ofSeconds(10)));
      assertTrue(run.screenText().contains("Teknisi Mesin"));

      run.open("miterio://feature_valredex_companies");
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("PT Sinar Abadi"), Duration.ofSeconds(10)));
      RecyclerView companies = run.activity().findViewById(R.id.rv_services);
      assertEquals(2, companies.getAdapter().getItemCount());   // one row a company, not a vacancy

      run.open("miterio://feature_valredex_company_detail/42/CV_Maju_Jaya");
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("Staf Administrasi"), Duration.ofSeconds(10)));
      assertFalse(run.screenText().contains("Operator Produksi"));
    }
  }
}
