/*
 * Walks the job fair through deep links: the vacancy list for the stored area, its search box, the
 * companies list, and one company's page. Every result is awaited by polling the screen text or
 * the adapter, since the lists fill after the screen opens. Signing in comes between the two lists
 * because a company opens only for a signed-in user.
 */
package id.fendador.miterio.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.config2.PrefsUtil;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import id.fendador.miterio.requests.CatalogueSteps;
import java.time.Duration;
import org.junit.Test;

/** The job fair lists the vacancies of the area's companies; a company's row tapped leads to its vacancies. */
public class JobFairTest extends AppTest {

  @Test
  public void vacanciesThenCompaniesThenOneCompany() throws Exception {
    try (AppRun run = AppRun.start()) {
      // Stored before the splash wait, so the screens opened next find area 3204 stored.
      PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":3,\"kabupatenKotaId\":3204,\"name\":\"Kabupaten Bandung\"}");
      run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.CustomIntroFragment, Duration.ofSeconds(5));   // the splash is done
      run.open("miterio://feature_valredex");
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("Operator Produksi"), Duration.ofSeconds(10)));
      String text = run.screenText();
      assertTrue(text, text.contains("Teknisi Mesin") && text.contains("Staf Administrasi") && text.contains("CV Maju Jaya"));
      assertFalse(text, text.contains("Izin Usaha Mikro"));   // a service of an ordinary office

      ((EditText) run.activity().findViewById(R.id.et_search)).setText("teknisi");
      // Enter is dispatched after setText so the search is also submitted; the wait then sees the
      // other vacancies leave.
      run.activity().findViewById(R.id.et_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
      assertTrue(run.waitFor(() -> !run.screenText().contains("Operator Produksi"), Duration.ofSeconds(10)));
      assertTrue(run.screenText().contains("Teknisi Mesin"));
      ((EditText) run.activity().findViewById(R.id.et_search)).setText("pilot");
      assertTrue(run.waitFor(() -> run.screenText().contains("Data tidak ditemukan"), Duration.ofSeconds(10)));

      CatalogueSteps.INSTANCE.signIn(run);   // a company opens only when signed in
      run.open("miterio://feature_valredex_companies");
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("PT Sinar Abadi"), Duration.ofSeconds(10)));
      RecyclerView companies = run.activity().findViewById(R.id.rv_services);
      // Two rows though at least three vacancies were listed before: companies are not repeated
      // per vacancy.
      assertEquals(2, companies.getAdapter().getItemCount());   // one row a company, not a vacancy
      ((EditText) run.activity().findViewById(R.id.et_search)).setText("sinar");
      run.activity().findViewById(R.id.et_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
      assertTrue(run.screenText(), run.waitFor(() -> companies.getAdapter().getItemCount() == 1 && !run.screenText().contains("CV Maju Jaya"), Duration.ofSeconds(10)));

      // a company's row tapped opens that company's vacancies
      for (int i = 0; i < companies.getChildCount(); i++) {
        View row = companies.getChildAt(i);
        // Rows are matched by exact tv_job text among laid-out children; if none matches, nothing
        // is clicked and the wait below times out.
        if (((TextView) row.findViewById(R.id.tv_job)).getText().toString().equals("PT Sinar Abadi")) row.findViewById(R.id.ll_parent).performClick();
      }
      assertTrue(run.screenText(), run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.companyDetailFragment && run.screenText().contains("Teknisi Mesin"), Duration.ofSeconds(10)));
      // Staf Administrasi must be absent, as only this company's vacancies are listed.
      assertFalse(run.screenText(), run.screenText().contains("Staf Administrasi"));
    }
  }
}
