/*
 * Covers picking rows from a data source. openPicker opens the list screen so that the current
 * screen is a BaseAppFragment, then calls PrivaRaNavigator with an element parsed from JSON; its
 * elements and elementDetails arrays choose what the rows and their detail show. A picked row
 * returns as JSON for an ElementDomainDao under SUMBER_DATA_RESULT. The edit detail is set up
 * through two preferences before its deep link. The last test goes through a real request form: it
 * picks, reopens, sends and reads the sent request's detail.
 */
package id.fendador.miterio.tracking;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import android.widget.TextView;
import app.formbuilder.ui.FormWidgetUtils;
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment;
import com.valdevel.feature_garrodor.ui.privaRa.PrivaRaDetailFragment;
import com.valdevel.feature_garrodor.ui.privaRa.PrivaRaFragment;
import id.fendador.miterio.requests.CatalogueSteps;
import androidx.recyclerview.widget.RecyclerView;
import app.config2.PrefsUtil;
import app.privara.ui.PrivaRaNavigator;
import com.google.gson.JsonParser;
import com.valdevel.component_base_feature.BaseAppFragment;
import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_form_builder.data.ElementDomainDao;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

/** A form's data-source element opens the row picker ("sumber data"); the picked row goes back as the element's result. */
public class DataSourcePickTest extends AppTest {

  /** The list screen, then the picker of a form element whose data source is the stand-in's form 2 (the puskesmas rows), as the form screen opens it. */
  private static void openPicker(AppRun run, String elements, String elementDetails) throws Exception {
    // The list screen for category 105 is opened first, because the navigator is called from the
    // current screen.
    run.waitFor(() -> run.nav().getCurrentDestination().getId() != R.id.splashFragment, Duration.ofSeconds(10));
    run.open("miterio://feature_privara_list_information/105/Sumber_Data_Puskesmas");
    run.waitFor(() -> run.screenText().contains("Puskesmas Sukasari"), Duration.ofSeconds(10));
    // The two arrays are pasted into the JSON as they are, so callers pass JSON arrays, such as
    // "[]" or "[{\"id\":21}]".
    ElementDomainDao element = ValdevelApp.gson.fromJson("{\"elementId\":31,\"label\":\"Puskesmas Tujuan\",\"type\":20,"
        + "\"privaRa\":{\"formId\":2,\"multipleOption\":0,\"elements\":" + elements + ",\"elementDetails\":" + elementDetails + ",\"rules\":[]}}", ElementDomainDao.class);
    PrivaRaNavigator.INSTANCE.navigateToPrivaRa((BaseAppFragment) run.screen(), element);
    run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.privaRaFragment
        && run.screenText().contains("Puskesmas Citeureup"), Duration.ofSeconds(10));
  }

  /** A row's detail button opens that row's entries on the data-source detail screen. */
  @Test
  public void aRowsDetailButtonShowsTheRow() throws Exception {
    try (AppRun run = AppRun.start()) {
      openPicker(run, "[{\"id\":21}]", "[{\"id\":21},{\"id\":22}]");   // the list shows the name, the detail also the address
      ((RecyclerView) run.screen().requireView().findViewById(R.id.rv_local_gov)).getChildAt(1).findViewById(R.id.iv_more).performClick();
      assertTrue(run.screenText(), run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.privaRaDetailFragment
          && run.screenText().contains("Nama Puskesmas"), Duration.ofSeconds(10)));
      String text = run.screenText();
      // Only the tapped row is shown, with the label and address but no location entry.
      assertTrue(text, text.contains("Puskesmas Citeureup") && text.contains("Jl. Raya Citeureup No. 5") && !text.contains("Cibinong") && !text.contains("Lokasi"));
    }
  }

  @Test
  public void aPickedRowGoesBackAsTheElementsResult() throws Exception {
    try (AppRun run = AppRun.start()) {
      openPicker(run, "[]", "[]");
      String text = run.screenText();
      assertTrue(text, text.contains("Puskesmas Tujuan") && text.contains("Puskesmas Cibinong"));

      EditText search = ((PrivaRaFragment) run.screen()).getBinding().searchInput;
      search.setText("citeureup");
      // A key-down of ENTER starts the search.
      search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
      assertTrue(run.waitFor(() -> !run.screenText().contains("Puskesmas Cibinong"), Duration.ofSeconds(10)));
      RecyclerView rows = run.screen().requireView().findViewById(R.id.rv_local_gov);
      View citeureup = rows.getChildAt(0);
      // A tap on ll_form_builder picks the row, while iv_more would open its detail.
      citeureup.findViewById(R.id.ll_form_builder).performClick();
      run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.privaRaListInformationFragment, Duration.ofSeconds(10));
      Object result = run.nav().getCurrentBackStackEntry().getSavedStateHandle().get("SUMBER_DATA_RESULT");
      // String.valueOf turns a missing result into "null", which fails the check.
      assertTrue(String.valueOf(result), String.valueOf(result).contains("Puskesmas Citeureup") && !String.valueOf(result).contains("Cibinong"));

      // The form shows the picked row; its detail opens for editing (as the form screen opens it): delete takes the row out of the result.
      ElementDomainDao picked = ValdevelApp.gson.fromJson((String) result, ElementDomainDao.class);
      // The element result's value is a JSON array of the picked rows; the first row's
      // formResultId is the row to edit.
      int rowId = JsonParser.parseString(picked.getElementResult().getValue()).getAsJsonArray().get(0).getAsJsonObject().get("formResultId").getAsInt();
      // Both preferences must be written before the link below. The formResultId in FORMDAO is the
      // picked row's, so "Hapus" removes that row from the result.
      PrefsUtil.putPreference("SUMBER_DATA_DETAIL_ELEMENTDAO", (String) result);
      PrefsUtil.putPreference("SUMBER_DATA_DETAIL_FORMDAO", "{\"formResultId\":" + rowId + ",\"title\":\"Puskesmas Citeureup\",\"elementDetails\":"
          + "[{\"elementId\":21,\"label\":\"Nama Puskesmas\",\"type\":1,\"status\":1,\"elementResult\":{\"value\":\"Puskesmas Citeureup\"}}]}");
      run.open("miterio://feature_sumber_data_detail_edit/1");
      run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.privaRaDetailFragment
          && run.screenText().contains("Nama Puskesmas"), Duration.ofSeconds(10));
      text = run.screenText();
      assertTrue(text, text.contains("Puskesmas Citeureup"));
      // onOptionsItemSelected is called with a menu item that has only the title "Hapus".
      run.screen().onOptionsItemSelected(new RoboMenuItem().setTitle("Hapus"));
      run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.privaRaListInformationFragment, Duration.ofSeconds(10));
      ElementDomainDao after = ValdevelApp.gson.fromJson((String) run.nav().getCurrentBackStackEntry().getSavedStateHandle().get("SUMBER_DATA_RESULT"), ElementDomainDao.class);
      // With its only row deleted, the result's value is the empty JSON array.
      assertTrue(after.getElementResult().getValue(), "[]".equals(after.getElementResult().getValue()));
    }
  }

  /** From a request form: form 1's data-source element ("Puskesmas Rujukan", rows of form 2) opens the rows; the picked one is its answer on the form and on the sent request's detail. */
  @Test
  public void aFormsDataSourceElementOpensThePickAndShowsThePickedRow() throws Exception {
    try (AppRun run = AppRun.start()) {
      PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":1,\"kabupatenKotaId\":3201,\"name\":\"Kabupaten Bogor\"}");
      run.waitFor(() -> run.screenText().contains("Layanan Satu Pintu"), Duration.ofSeconds(10));
      // Signing in comes after the home screen shows and before the create link is opened.
      CatalogueSteps.INSTANCE.signIn(run);
      run.open("miterio://feature_garrodor_create/Surat_Pindah/12/104/1/false/-1");
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("Puskesmas Rujukan"), Duration.ofSeconds(10)));
      // The parent of the text view tagged privaRaTextViewKey(15) holds the element's widgets, and
      // its last child is the "Pilih" button.
      ViewGroup box = (ViewGroup) run.activity().getWindow().getDecorView().findViewWithTag(FormWidgetUtils.privaRaTextViewKey(15)).getParent();
      box.getChildAt(box.getChildCount() - 1).performClick();   // "Pilih"
      assertTrue(run.screenText(), run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.privaRaFragment
          && run.screenText().contains("Puskesmas Citeureup"), Duration.ofSeconds(10)));
      ((RecyclerView) run.screen().requireView().findViewById(R.id.rv_local_gov)).getChildAt(1).findViewById(R.id.ll_form_builder).performClick();
      assertTrue(run.screenText(), run.waitFor(() -> run.screen() instanceof CreateMyRequestFragment && String.valueOf(((TextView) run.activity().getWindow()
          .getDecorView().findViewWithTag(FormWidgetUtils.privaRaTextViewKey(15))).getText()).contains("Puskesmas Citeureup"), Duration.ofSeconds(10)));
      // The picked row is drawn as its form (the list's elements: the name only); a tap opens its detail (name and address).
      assertTrue(run.screenText(), run.screenText().contains("Puskesmas Citeureup") && !run.screenText().contains("Jl. Raya Citeureup"));
      // The box is looked up again after the pick. Its second-to-last child holds the drawn row,
      // and that row's first child is tapped.
      box = (ViewGroup) run.activity().getWindow().getDecorView().findViewWithTag(FormWidgetUtils.privaRaTextViewKey(15)).getParent();
      ((ViewGroup) box.getChildAt(box.getChildCount() - 2)).getChildAt(0).performClick();
      assertTrue(run.screenText(), run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.privaRaDetailFragment
          && run.screenText().contains("Jl. Raya Citeureup No. 5"), Duration.ofSeconds(10)));

      // Back on the form, filled and sent: the request's detail draws the picked row as its form, not as the answer's JSON.
      run.activity().getOnBackPressedDispatcher().onBackPressed();
      assertTrue(run.screenText(), run.waitFor(() -> run.screen() instanceof CreateMyRequestFragment, Duration.ofSeconds(10)));
      CatalogueSteps.fillAndSend(run, "Siti Aminah", "3201010101010001");
      // Collapsing the success sheet moves on to the sent request's detail.
      run.activity().getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
      run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.detailMyRequestFragment
          && run.screenText().contains("Puskesmas Citeureup"), Duration.ofSeconds(15));
      String detail = run.screenText();
      // The element's label, the row's field label and its value appear on lines that follow each
      // other. No formResultId in the text means the answer's JSON is not shown.
      assertTrue(detail, detail.contains("Puskesmas Rujukan\nNama Puskesmas\nPuskesmas Citeureup\n") && !detail.contains("formResultId"));
      // A tap on the drawn row opens that row's detail, read-only (no "Hapus"): its name and address, not the picker.
      ((ViewGroup) ((ViewGroup) run.screen().requireView().findViewWithTag(FormWidgetUtils.layoutPrefix + 15)).getChildAt(1)).getChildAt(0).performClick();
      assertTrue(run.screenText(), run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.privaRaDetailFragment
          && run.screenText().contains("Jl. Raya Citeureup No. 5"), Duration.ofSeconds(10)));
      // getPassId is 0 when opened from the request's detail, while the edit link set it to 1.
      assertTrue(run.screenText().contains("Puskesmas Citeureup") && ((PrivaRaDetailFragment) run.screen()).getPassId() == 0);
    }
  }
}
