package id.fendador.miterio.tracking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.formbuilder.ui.FormWidgetUtils;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import org.junit.Test;

/** C14: a data source's list ("sumber data", tile type 9), reached by its link, on the stand-in's data source. */
public class DataSourceListTest extends AppTest {

  @Test
  public void theListShowsTheRowsAndTheSearchNarrowsThem() throws Exception {
    try (AppRun run = AppRun.start()) {
      run.waitFor(() -> run.nav().getCurrentDestination().getId() != R.id.splashFragment, Duration.ofSeconds(10));
      // The stand-in's "Sumber Data Puskesmas" (category 105, TipeLayanan 9, the rows of form 2).
      run.open("miterio://feature_privara_list_information/105/Sumber_Data_Puskesmas");
      run.waitFor(() -> run.screenText().contains("Puskesmas Sukasari"), Duration.ofSeconds(10));
      String text = run.screenText();
      assertTrue(text, run.nav().getCurrentDestination().getId() == R.id.privaRaListInformationFragment);
      assertTrue(text, text.contains("Nama Puskesmas: Puskesmas Cibinong") && text.contains("Puskesmas Citeureup"));

      EditText search = run.screen().requireView().findViewWithTag(FormWidgetUtils.infoListSearchPrefix + 105);
      search.setText("citeureup");
      search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
      run.waitFor(() -> !run.screenText().contains("Puskesmas Cibinong"), Duration.ofSeconds(10));
      text = run.screenText();
      assertTrue(text, text.contains("Puskesmas Citeureup"));
      assertFalse(text, text.contains("Puskesmas Cibinong"));

      // The map's list of the same data source hands a tapped row back to the screen below it.
      run.open("miterio://feature_privara_maplist_information/105/Sumber_Data_Puskesmas");
      run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.privaRaMapListInformationFragment && mapListRows(run) > 0, Duration.ofSeconds(10));
      ((RecyclerView) run.screen().requireView().findViewWithTag(FormWidgetUtils.infoListPrefix + 105)).getChildAt(0).performClick();
      run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.privaRaListInformationFragment, Duration.ofSeconds(10));
      Object picked = run.nav().getCurrentBackStackEntry().getSavedStateHandle().get("LIST_INFO_RESULT");
      assertTrue(String.valueOf(picked), String.valueOf(picked).contains("Puskesmas Cibinong"));
    }
  }

  private static int mapListRows(AppRun run) {
    RecyclerView rows = run.screen().getView() == null ? null : run.screen().getView().findViewWithTag(FormWidgetUtils.infoListPrefix + 105);
    return rows == null ? 0 : rows.getChildCount();
  }
}
