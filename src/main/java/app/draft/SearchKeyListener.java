/*
 * Shared Enter-key handler for the search fields of ten fragment types; formId selects which class
 * the stored fragment is cast to and which search runs. Every branch reacts only to the
 * ACTION_DOWN of KEYCODE_ENTER and returns true there to consume it, so the ACTION_UP and all
 * other keys return false and reach the field as usual. Most branches first cancel the fragment's
 * queued runnable on its handler, so it does not run again after the immediate search.
 */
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

import id.fendador.miterio.ui.village.VillageFragment;

public final class SearchKeyListener implements View.OnKeyListener {

  /**
   * Held as the base type and cast per branch; it must be an instance of the class that formId
   * selects.
   */
  public final BaseAppFragment fragment;
  /**
   * 0 to 8 pick a named fragment class; any other value is taken as a VillageFragment.
   */
  public final int formId;

  public SearchKeyListener(BaseAppFragment baseAppFragment, int formId) {
    this.formId = formId;
    this.fragment = baseAppFragment;
  }

  @Override
  public final boolean onKey(View view, int keyCode, KeyEvent event) {
    switch (this.formId) {
      case 0: {
        // The cast happens before the key check, so a wrong formId throws ClassCastException on
        // the first key event of any kind.
        DraftFragment draftFragment = (DraftFragment) this.fragment;

        DraftFragment.Companion navigation = DraftFragment.Companion;
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {

          // No queued runnable is cancelled here; scheduleLoad receives true as its argument.
          draftFragment.scheduleLoad(true);
          return true;
        }
        return false;
      }
      case 1: {
        CreateRequestServicesFragment createRequestServicesFragment = (CreateRequestServicesFragment) this.fragment;
        CreateRequestServicesFragment.Companion serviceNavigator = CreateRequestServicesFragment.Companion;
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
          // Cancelling before searching keeps a queued runnable from repeating the search right
          // after this one.
          Runnable runnable = createRequestServicesFragment.getPendingRunnable();
          if (runnable != null) {
            createRequestServicesFragment.getMainHandler().removeCallbacks(runnable);
          }
          createRequestServicesFragment.searchServices();
          return true;
        }
        return false;
      }
      case 2: {
        CompaniesFragment companiesFragment = (CompaniesFragment) this.fragment;
        companiesFragment.getViewModel();
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
          Runnable runnable = companiesFragment.getPendingRunnable();
          if (runnable != null) {
            companiesFragment.getHandler().removeCallbacks(runnable);
          }

          // filterData runs after the cancel, so only this immediate filter applies.
          companiesFragment.filterData();
          return true;
        }
        return false;
      }
      case 3: {
        CompanyDetailFragment companyDetailFragment = (CompanyDetailFragment) this.fragment;
        companyDetailFragment.getViewModel();
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
          Runnable runnable = companyDetailFragment.getPendingRunnable();
          if (runnable != null) {
            companyDetailFragment.getHandler().removeCallbacks(runnable);
          }

          companyDetailFragment.filterData();
          return true;
        }
        return false;
      }
      case 4: {
        ValreDexFragment valreDexFragment = (ValreDexFragment) this.fragment;
        valreDexFragment.getCreateViewModel();

        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {

          // This fragment names its queued runnable as a refresh runnable; it is cancelled the
          // same way as in the other branches.
          Runnable runnable = valreDexFragment.getRefreshRunnable();
          if (runnable != null) {
            valreDexFragment.getHandler().removeCallbacks(runnable);
          }
          // loadJobFairs gets true, the same argument the draft and PrivaRa branches pass to their
          // loaders.
          valreDexFragment.loadJobFairs(true);
          return true;
        }
        return false;
      }
      case 5: {
        MyRequestFragment myRequestFragment = (MyRequestFragment) this.fragment;
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
          // While the banner is shown, Enter is still consumed but no load starts, so the key has
          // no visible effect.
          if (!myRequestFragment.isBannerShown()) {
            MyRequestFragment.Companion garrodorNavigator = MyRequestFragment.Companion;
            myRequestFragment.loadRequests(true);
          }
          return true;
        }
        return false;
      }
      case 6: {
        PrivaRaFragment privaRaFragment = (PrivaRaFragment) this.fragment;
        PrivaRaFragment.Companion privaRaNavigator = PrivaRaFragment.Companion;
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
          Runnable runnable = privaRaFragment.getSearchRunnable();
          if (runnable != null) {
            privaRaFragment.getHandler().removeCallbacks(runnable);
          }
          // The queued search runnable is removed first, then loadData runs at once with true.
          privaRaFragment.loadData(true);
          return true;
        }
        return false;
      }
      case 7: {
        LocalGovFragment localGovFragment = (LocalGovFragment) this.fragment;
        localGovFragment.getViewModel();
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
          Runnable runnable = localGovFragment.getPendingRunnable();
          if (runnable != null) {
            localGovFragment.getHandler().removeCallbacks(runnable);
          }
          Editable text = localGovFragment.getBinding().searchInput.getText();
          // TextUtils.isEmpty is true for null and for zero length, so both reach filterDomains as
          // null rather than as an empty string; any other text goes as its String, e.g. "abc" is
          // passed unchanged.
          if (TextUtils.isEmpty(text)) {
            localGovFragment.getViewModel().filterDomains(null);
          } else {
            String query = text.toString();
            localGovFragment.getViewModel().filterDomains(query);
          }

          return true;
        }
        return false;
      }
      case 8: {
        SelectMainLocalGovFragment selectMainLocalGovFragment = (SelectMainLocalGovFragment) this.fragment;
        selectMainLocalGovFragment.getViewModel();
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
          Runnable runnable = selectMainLocalGovFragment.getPendingTask();
          if (runnable != null) {
            selectMainLocalGovFragment.getHandler().removeCallbacks(runnable);
          }
          Editable text = selectMainLocalGovFragment.getBinding().searchInput.getText();
          // Same rule as the LocalGov branch: null or empty text becomes a null filter, anything
          // else is passed as typed.
          if (TextUtils.isEmpty(text)) {
            selectMainLocalGovFragment.getViewModel().filterDomains(null);
          } else {
            String query = text.toString();
            selectMainLocalGovFragment.getViewModel().filterDomains(query);
          }

          return true;
        }
        return false;
      }
      // Reached by any formId outside 0 to 8, negatives included.
      default: {

        VillageFragment villageFragment = (VillageFragment) this.fragment;
        villageFragment.getViewModel();
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
          Runnable runnable = villageFragment.getPendingRunnable();
          if (runnable != null) {
            villageFragment.getMainHandler().removeCallbacks(runnable);
          }
          // loadVillages takes no argument, unlike the loaders in the draft, job fair and PrivaRa
          // branches.
          villageFragment.loadVillages();
          return true;
        }
        return false;
      }
    }
  }
}
