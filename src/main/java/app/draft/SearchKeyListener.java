package app.draft;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.valdevel.component_base_feature.BaseAppFragment;
import com.valdevel.feature_common.ui.draft.DraftFragment;
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment;
import com.valdevel.feature_garrodor.ui.valredex.CompaniesFragment;
import com.valdevel.feature_garrodor.ui.valredex.CompanyDetailFragment;
import com.valdevel.feature_garrodor.ui.valredex.ValreDexFragment;
import com.valdevel.feature_garrodor.ui.myrequest.MyRequestFragment;
import com.valdevel.feature_garrodor.ui.privaRa.PrivaRaFragment;
import com.valdevel.feature_utils.ui.localGovt.LocalGovFragment;
import com.valdevel.feature_utils.ui.localGovt.SelectMainLocalGovFragment;

import app.garrodor.navigation.ServiceNavigator;
import app.privara.ui.PrivaRaNavigator;
import app.ui.myrequest.GarrodorNavigator;

import id.fendador.miterio.ui.village.VillageFragment;

import kotlin.reflect.KProperty;

/**
 * Handles the Enter key for the search field of one of nine fragments. formId picks which one, and
 * fragment must have the type its branch casts to, or onKey throws ClassCastException.
 */
public final class SearchKeyListener implements View.OnKeyListener {

  public final BaseAppFragment fragment;
  public final int formId;

  /**
   * formId is stored as given and is never range-checked.
   */
  public SearchKeyListener(BaseAppFragment baseAppFragment, int i) {
    this.formId = i;
    this.fragment = baseAppFragment;
  }

  @Override
  public final boolean onKey(View view, int keyCode, KeyEvent event) {
    // Each branch acts only on the ACTION_DOWN of Enter and then returns true to consume it. Every
    // other key and action returns false, so the field still gets its normal handling, including
    // the key-up of Enter.
    switch (this.formId) {
      case 0: {
        DraftFragment draftFragment = (DraftFragment) this.fragment;

        DraftNavigation navigation = DraftFragment.Companion;
        // This branch cancels no posted search itself and leaves the reload to scheduleLoad(true).
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {

          draftFragment.scheduleLoad(true);
          return true;
        }
        return false;
      }
      case 1: {
        CreateRequestServicesFragment createRequestServicesFragment = (CreateRequestServicesFragment) this.fragment;
        ServiceNavigator serviceNavigator = CreateRequestServicesFragment.Companion;
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
          // Any pending posted search is removed so it does not run again after this immediate
          // one.
          Runnable runnable = createRequestServicesFragment.searchRunnable;
          if (runnable != null) {
            createRequestServicesFragment.handler.removeCallbacks(runnable);
          }
          createRequestServicesFragment.searchServices();
          return true;
        }
        return false;
      }
      case 2: {
        CompaniesFragment companiesFragment = (CompaniesFragment) this.fragment;
        KProperty[] properties = CompaniesFragment.delegatedProperties;
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
          Runnable runnable = companiesFragment.searchRunnable;
          if (runnable != null) {
            companiesFragment.handler.removeCallbacks(runnable);
          }

          companiesFragment.filterCompanies();
          return true;
        }
        return false;
      }
      case 3: {
        CompanyDetailFragment companyDetailFragment = (CompanyDetailFragment) this.fragment;
        KProperty[] properties = CompanyDetailFragment.delegatedProperties;
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
          Runnable runnable = companyDetailFragment.searchRunnable;
          if (runnable != null) {
            companyDetailFragment.handler.removeCallbacks(runnable);
          }

          companyDetailFragment.filterCompanies();
          return true;
        }
        return false;
      }
      case 4: {
        ValreDexFragment valreDexFragment = (ValreDexFragment) this.fragment;
        KProperty[] properties = ValreDexFragment.propertyDelegates;

        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {

          Runnable runnable = valreDexFragment.searchRunnable;
          if (runnable != null) {
            valreDexFragment.handler.removeCallbacks(runnable);
          }
          valreDexFragment.loadJobFairs(true);
          return true;
        }
        return false;
      }
      case 5: {
        MyRequestFragment myRequestFragment = (MyRequestFragment) this.fragment;
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
          // While the banner is shown, Enter is still consumed but no load happens.
          if (!myRequestFragment.isBannerShown) {
            GarrodorNavigator garrodorNavigator = MyRequestFragment.companion;
            myRequestFragment.loadRequests(true);
          }
          return true;
        }
        return false;
      }
      case 6: {
        PrivaRaFragment privaRaFragment = (PrivaRaFragment) this.fragment;
        PrivaRaNavigator privaRaNavigator = PrivaRaFragment.Companion;
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
          Runnable runnable = privaRaFragment.searchRunnable;
          if (runnable != null) {
            privaRaFragment.handler.removeCallbacks(runnable);
          }
          privaRaFragment.loadData(true);
          return true;
        }
        return false;
      }
      case 7: {
        LocalGovFragment localGovFragment = (LocalGovFragment) this.fragment;
        KProperty[] properties = LocalGovFragment.delegatedProperties;
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
          Runnable runnable = localGovFragment.searchRunnable;
          if (runnable != null) {
            localGovFragment.handler.removeCallbacks(runnable);
          }
          Editable text = localGovFragment.getBinding().searchInput.getText();
          // Both null and empty text search with null rather than with an empty string.
          if (TextUtils.isEmpty(text)) {
            localGovFragment.getViewModel().search(null);
          } else {
            String query = text.toString();
            localGovFragment.getViewModel().search(query);
          }

          return true;
        }
        return false;
      }
      case 8: {
        SelectMainLocalGovFragment selectMainLocalGovFragment = (SelectMainLocalGovFragment) this.fragment;
        KProperty[] properties = SelectMainLocalGovFragment.bindingProperties;
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
          Runnable runnable = selectMainLocalGovFragment.searchRunnable;
          if (runnable != null) {
            selectMainLocalGovFragment.handler.removeCallbacks(runnable);
          }
          Editable text = selectMainLocalGovFragment.getBinding().searchInput.getText();
          // Both null and empty text search with null rather than with an empty string.
          if (TextUtils.isEmpty(text)) {
            selectMainLocalGovFragment.getViewModel().search(null);
          } else {
            String query = text.toString();
            selectMainLocalGovFragment.getViewModel().search(query);
          }

          return true;
        }
        return false;
      }
      // Any formId outside 0 to 8 ends up here and must be a VillageFragment.
      default: {

        VillageFragment villageFragment = (VillageFragment) this.fragment;
        KProperty[] properties = VillageFragment.villageBindingProperties;
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
          Runnable runnable = villageFragment.searchRunnable;
          if (runnable != null) {
            villageFragment.handler.removeCallbacks(runnable);
          }
          villageFragment.loadVillages();
          return true;
        }
        return false;
      }
    }
  }
}
