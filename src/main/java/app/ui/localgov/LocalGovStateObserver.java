/*
 * Reacts to load-state changes for a LocalGovFragment: a loading state shows the banner, while a
 * value, error or empty state re-enables the button, refreshes the list and hides the banner. Any
 * other state type is ignored.
 */
package app.ui.localgov;

import androidx.lifecycle.Observer;

import com.valdevel.feature_utils.ui.localGovt.LocalGovFragment;


import app.state.BaseActionHolder;
import app.state.EmptyState;
import app.state.ErrorEvent;
import app.state.LoadingState;
import app.state.ValueHolder;

public final class LocalGovStateObserver implements Observer {
    public final LocalGovFragment fragment;

    public LocalGovStateObserver(LocalGovFragment localGovFragment) {
        super();
        this.fragment = localGovFragment;
    }

    @Override
    public final void onChanged(Object object0) {
        // Throws ClassCastException if the LiveData delivers anything that is not a
        // BaseActionHolder.
        BaseActionHolder baseActionHolder0 = (BaseActionHolder) object0;
        LocalGovFragment localGovFragment0 = this.fragment;
        localGovFragment0.getClass();
        // The three finished states take identical steps, so a failed load refreshes the list just
        // as a successful one does.
        if (!(baseActionHolder0 instanceof LoadingState)) {
            if (baseActionHolder0 instanceof ValueHolder) {
                localGovFragment0.getBinding().button.setEnabled(true);
                localGovFragment0.refreshList();
                localGovFragment0.hideBanner();
                return;
            }
            if (baseActionHolder0 instanceof ErrorEvent) {
                localGovFragment0.getBinding().button.setEnabled(true);
                localGovFragment0.refreshList();
                localGovFragment0.hideBanner();
                return;
            }
            if (baseActionHolder0 instanceof EmptyState) {
                localGovFragment0.getBinding().button.setEnabled(true);
                localGovFragment0.refreshList();
                localGovFragment0.hideBanner();
                return;
            }
        } else {
            // Loading does not disable the button here; this observer only re-enables it.
            localGovFragment0.showBanner();
        }
    }
}
