/*
 * Exercises the list screen for data sources. Most tests deep-link to category 105, but openList
 * reaches a list the way its tile does: it stores the category JSON and signs in first. Views are
 * found by tags built from a FormWidgetUtils prefix plus the category id, so the id in a link and
 * in a tag must match. applyRule runs the filter screen's dialog step by step, waiting for each
 * adapter to fill before making a selection. send submits a CreateMyRequestFragment and collapses
 * the success sheet, which returns to the list. Results passed between screens are read from the
 * back-stack entry's SavedStateHandle.
 */
package id.fendador.miterio.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import java.io.File;
import org.robolectric.Shadows;
import android.view.inputmethod.EditorInfo;
import android.widget.Spinner;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import app.config2.PrefsUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import app.formbuilder.ui.FormWidgetUtils;
import com.valdevel.domain_form_builder.data.ElementDomainDao;
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment;
import id.fendador.miterio.requests.CatalogueSteps;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import com.valdevel.feature_garrodor.ui.detail.PrivaRaInformationFilterFragment;

/** A data source's list ("sumber data", tile type 9), reached by its link, on the stand-in's data source. */
public class DataSourceListTest extends AppTest {

  @Test
  public void theListShowsTheRowsAndTheSearchNarrowsThem() throws Exception {
    try (AppRun run = AppRun.start()) {
      // Deep links are opened only after the splash has left, so the link lands on the navigation
      // graph.
      run.waitFor(() -> run.nav().getCurrentDestination().getId() != R.id.splashFragment, Duration.ofSeconds(10));
      // The stand-in's "Sumber Data Puskesmas" (category 105, TipeLayanan 9, the rows of form 2).
      run.open("miterio://feature_privara_list_information/105/Sumber_Data_Puskesmas");
      // The wait's result is not checked here; the assertions below fail if the rows never loaded.
      run.waitFor(() -> run.screenText().contains("Puskesmas Sukasari"), Duration.ofSeconds(10));
      String text = run.screenText();
      assertTrue(text, run.nav().getCurrentDestination().getId() == R.id.privaRaListInformationFragment);
      assertTrue(text, text.contains("Nama Puskesmas: Puskesmas Cibinong") && text.contains("Puskesmas Citeureup"));

      // The tag is infoListSearchPrefix followed by the category id, 105, the same id that is in
      // the link.
      EditText search = run.screen().requireView().findViewWithTag(FormWidgetUtils.infoListSearchPrefix + 105);
      search.setText("citeureup");
      // The search runs on the editor action, as the keyboard's search key would start it. The
      // lower-case text still narrows the rows to Citeureup.
      search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
      run.waitFor(() -> !run.screenText().contains("Puskesmas Cibinong"), Duration.ofSeconds(10));
      text = run.screenText();
      assertTrue(text, text.contains("Puskesmas Citeureup"));
      assertFalse(text, text.contains("Puskesmas Cibinong"));

      // The map's list of the same data source hands a tapped row back to the screen below it.
      run.open("miterio://feature_privara_maplist_information/105/Sumber_Data_Puskesmas");
      // mapListRows returns 0 until the view and the list exist, so the wait also needs at least
      // one drawn row.
      run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.privaRaMapListInformationFragment && mapListRows(run) > 0, Duration.ofSeconds(10));
      ((RecyclerView) run.screen().requireView().findViewWithTag(FormWidgetUtils.infoListPrefix + 105)).getChildAt(0).performClick();
      run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.privaRaListInformationFragment, Duration.ofSeconds(10));
      // The tapped row comes back under LIST_INFO_RESULT on the list's entry. String.valueOf turns
      // a missing result into "null", which fails the check.
      Object picked = run.nav().getCurrentBackStackEntry().getSavedStateHandle().get("LIST_INFO_RESULT");
      assertTrue(String.valueOf(picked), String.valueOf(picked).contains("Puskesmas Cibinong"));
    }
  }

  @Test
  public void aRuleAppliedOnTheFilterScreenIsShownAboveTheListAndNarrowsIt() throws Exception {
    try (AppRun run = AppRun.start()) {
      // Element "Nama Puskesmas", operator "mengandung" (LIKE), value "citeureup".
      applyRule(run, 1, 2, "citeureup");
      // The applied rule goes with the list's request (filterQuery): only the matching row is listed.
      run.waitFor(() -> !run.screenText().contains("Puskesmas Cibinong"), Duration.ofSeconds(10));
      String text = run.screenText();
      // The applied rule appears as the element's label, the operator and the value, above the
      // list.
      assertTrue(text, text.contains("Nama Puskesmas LIKE citeureup") && text.contains("Nama Puskesmas: Puskesmas Citeureup"));
      assertFalse(text, text.contains("Puskesmas Cibinong") || text.contains("Puskesmas Sukasari"));
    }
  }

  @Test
  public void anEmptyRuleIsSavedWithoutAValueAndKeepsTheRowsWithoutOne() throws Exception {
    try (AppRun run = AppRun.start()) {
      // "Alamat" "kosong" (IS NULL): the value field is hidden and the rule goes without a value; only Sukasari has no address.
      applyRule(run, 2, 3, null);
      run.waitFor(() -> !run.screenText().contains("Puskesmas Cibinong"), Duration.ofSeconds(10));
      String text = run.screenText();
      assertTrue(text, text.contains("Alamat IS NULL") && text.contains("Puskesmas Sukasari"));
      assertFalse(text, text.contains("Puskesmas Cibinong") || text.contains("Puskesmas Citeureup"));
    }
  }

  @Test
  public void aTappedRowOpensInItsFormAndTheChangedValueIsListedAfterSending() throws Exception {
    try (AppRun run = AppRun.start()) {
      // "Sumber Data Puskesmas" (105) is editable (IsEditSumdat).
      openList(run, "{\"id\":105,\"dinasId\":11,\"name\":\"Sumber Data Puskesmas\",\"tipeLayanan\":9}");
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("Puskesmas Citeureup"), Duration.ofSeconds(10)));

      // The tapped row opens in the data source's form with its values; one is changed and sent.
      ((RecyclerView) run.screen().requireView().findViewWithTag(FormWidgetUtils.infoListPrefix + 105)).getChildAt(1).performClick();
      assertTrue(run.screenText(), run.waitFor(() -> run.screen() instanceof CreateMyRequestFragment
          && run.screenText().contains("Jl. Raya Citeureup No. 5"), Duration.ofSeconds(10)));
      CreateMyRequestFragment form = (CreateMyRequestFragment) run.screen();
      // The address field is found as element 22 of the saved form; get() throws if the element is
      // not there, which fails the test.
      ElementDomainDao address = form.getCreateRequestViewModel().getSavedFormBuilder().getElements().stream().filter(e -> e.getElementId() == 22).findFirst().get();
      ((EditText) form.getCreateBinding().formContainer.findViewWithTag(FormWidgetUtils.viewKey(address))).setText("Jl. Raya Citeureup No. 7");
      send(run, form);

      // Back on the list, reloaded: the row shows the new value.
      assertTrue(run.screenText(), run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.privaRaListInformationFragment
          && run.screenText().contains("Alamat: Jl. Raya Citeureup No. 7"), Duration.ofSeconds(15)));
      // The old address must be gone after the reload, not shown next to the new one.
      assertFalse(run.screenText(), run.screenText().contains("Citeureup No. 5"));
    }
  }

  @Test
  public void theAddItemOpensTheEmptyFormAndTheSentRowIsListed() throws Exception {
    try (AppRun run = AppRun.start()) {
      // "Sumber Data Posyandu" (107, IsAddSumdat, no rows yet): the list's "Tambah" opens the data source's form, empty.
      openList(run, "{\"id\":107,\"dinasId\":11,\"name\":\"Sumber Data Posyandu\",\"tipeLayanan\":9}");
      String added = run.activity().getString(R.string.add);
      // A one-element array holds the menu item, because a Java lambda can only capture locals
      // that are effectively final.
      MenuItem[] add = {null};
      assertTrue(run.waitFor(() -> {
        Menu menu = run.activity().getToolbar().getMenu();
        for (int i = 0; i < menu.size(); i++) if (menu.getItem(i).getTitle().toString().equals(added)) add[0] = menu.getItem(i);
        return add[0] != null;
      }, Duration.ofSeconds(10)));
      // Selecting the item on the options panel is what a tap on the toolbar item does.
      run.activity().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, add[0]);
      assertTrue(run.screenText(), run.waitFor(() -> run.screen() instanceof CreateMyRequestFragment && run.screenText().contains("Nama Posyandu"), Duration.ofSeconds(10)));
      CreateMyRequestFragment form = (CreateMyRequestFragment) run.screen();
      // Element 0 of the saved form is the name field; the wait above looks for its label.
      ElementDomainDao name = form.getCreateRequestViewModel().getSavedFormBuilder().getElements().get(0);
      ((EditText) form.getCreateBinding().formContainer.findViewWithTag(FormWidgetUtils.viewKey(name))).setText("Posyandu Mawar");
      send(run, form);

      // A new form result of the data source, listed after the reload.
      assertTrue(run.screenText(), run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.privaRaListInformationFragment
          && run.screenText().contains("Nama Posyandu: Posyandu Mawar"), Duration.ofSeconds(15)));
      // With a limit of -1, split keeps trailing empty pieces, so there is one more piece than
      // there are matches. For example, "x Posyandu Mawar" splits into 2 pieces, so 2 means the
      // name is listed exactly once.
      assertEquals(run.screenText(), 2, run.screenText().split("Posyandu Mawar", -1).length);

      // Its row opens in the group detail; the data source prints (IsCetakSumdat): the server's preview is saved as a PDF.
      Shadows.shadowOf(run.activity().getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
      ((RecyclerView) run.screen().requireView().findViewWithTag(FormWidgetUtils.infoListPrefix + 107)).getChildAt(0).performClick();
      assertTrue(run.screenText(), run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.groupDetailFragment
          && run.activity().findViewById(R.id.group_detail_preview).isShown(), Duration.ofSeconds(10)));
      // The PDF is expected in a folder named after the app, under the public Downloads folder.
      File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), run.activity().getString(R.string.app_name));
      run.activity().findViewById(R.id.group_detail_preview).performClick();
      // listFiles returns null until the folder exists, so both checks are needed.
      assertTrue(run.waitFor(() -> folder.listFiles() != null && folder.listFiles().length > 0, Duration.ofSeconds(10)));
      // ISO_8859_1 maps each byte to one char, so the PDF's binary bytes are read without decoding
      // errors while its plain text can still be matched.
      String pdf = new String(java.nio.file.Files.readAllBytes(folder.listFiles()[0].toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
      assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Nama Posyandu: Posyandu Mawar"));
    }
  }

  /** A data source's list opened as its tile does (CategoryClickAction 3 stores the category first), signed in. */
  private static void openList(AppRun run, String category) throws Exception {
    // Both preferences are written before sign-in and the deep link, so the list reads its
    // category from SUMDAT_LIST_CATEGORYDAO.
    PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":1,\"kabupatenKotaId\":3201,\"name\":\"Kabupaten Bogor\"}");
    PrefsUtil.putPreference("SUMDAT_LIST_CATEGORYDAO", category);
    // Sign-in waits for the home screen's text to show first.
    run.waitFor(() -> run.screenText().contains("Layanan Satu Pintu"), Duration.ofSeconds(10));
    CatalogueSteps.INSTANCE.signIn(run);
    int id = com.google.gson.JsonParser.parseString(category).getAsJsonObject().get("id").getAsInt();
    // Only the id in the link selects the list; the name segment is always "Sumber_Data".
    run.open("miterio://feature_privara_list_information/" + id + "/Sumber_Data");
  }

  /** "Kirim", then the success sheet is dismissed (the form leaves). */
  private static void send(AppRun run, CreateMyRequestFragment form) throws Exception {
    form.getCreateBinding().btnSubmit.performClick();
    assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains(run.activity().getString(R.string.request_service_success)), Duration.ofSeconds(10)));
    // Collapsing the bottom sheet dismisses the success sheet, and the form then leaves.
    run.activity().getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
  }

  /** List 105 → Filter → the "Tambah" dialog (showFilterDialog(null, null), the menu item's action): a rule saved (no value typed when null: IS NULL / IS NOT NULL hide the field), then "Terapkan". */
  private static void applyRule(AppRun run, int element, int operator, String value) throws Exception {
    run.waitFor(() -> run.nav().getCurrentDestination().getId() != R.id.splashFragment, Duration.ofSeconds(10));
    run.open("miterio://feature_privara_list_information/105/Sumber_Data_Puskesmas");
    run.waitFor(() -> run.screenText().contains("Puskesmas Sukasari"), Duration.ofSeconds(10));
    // The filter button is found by the tag infoListFilterPrefix plus 105.
    run.screen().requireView().findViewWithTag(FormWidgetUtils.infoListFilterPrefix + 105).performClick();
    run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.privaRaInformationFilterFragment, Duration.ofSeconds(10));
    // The dialog is opened only after the filter list's adapter is set.
    run.waitFor(() -> ((PrivaRaInformationFilterFragment) run.screen()).getBinding().recyclerView.getAdapter() != null, Duration.ofSeconds(10));
    ((PrivaRaInformationFilterFragment) run.screen()).showFilterDialog(null, null);
    // The dialog is taken as the latest one Robolectric has seen shown.
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((Spinner) dialog.findViewById(R.id.sp_element)).setSelection(element);
    // The operator spinner's adapter is waited for after the element is chosen, before an operator
    // is selected.
    run.waitFor(() -> ((Spinner) dialog.findViewById(R.id.sp_operator)).getAdapter() != null, Duration.ofSeconds(5));
    ((Spinner) dialog.findViewById(R.id.sp_operator)).setSelection(operator);
    // idle lets the chosen operator show or hide the value field before any value is typed.
    run.idle();
    if (value != null) ((EditText) dialog.findViewById(R.id.et_value)).setText(value);
    dialog.findViewById(R.id.btn_save).performClick();
    run.waitFor(() -> !dialog.isShowing(), Duration.ofSeconds(5));
    // btn_search applies the saved rules, and the test waits for the return to the list.
    run.screen().requireView().findViewById(R.id.btn_search).performClick();
    run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.privaRaListInformationFragment, Duration.ofSeconds(10));
  }

  private static int mapListRows(AppRun run) {
    // getView is null before the fragment's view exists. The tag always uses 105.
    RecyclerView rows = run.screen().getView() == null ? null : run.screen().getView().findViewWithTag(FormWidgetUtils.infoListPrefix + 105);
    return rows == null ? 0 : rows.getChildCount();
  }
}
