/*
 * Keeps the request screen's loading flag and indicator in step with the view model's load state:
 * loading marks the fragment busy, and a value, error or empty state clears the flag, hides the
 * indicator and recomputes the empty view.
 */
package app.ui.myrequest;

import androidx.lifecycle.Observer;

import com.valdevel.feature_garrodor.ui.myrequest.MyRequestFragment;

import app.state.BaseActionHolder;
import app.state.EmptyState;
import app.state.ErrorEvent;
import app.state.LoadingState;
import app.state.ValueHolder;

public final class MyRequestStateObserver implements Observer {
    public final MyRequestFragment fragment;

    public MyRequestStateObserver(MyRequestFragment myRequestFragment) {
        super();
        this.fragment = myRequestFragment;
    }

    @Override
    public final void onChanged(Object object0) {
        BaseActionHolder baseActionHolder0 = (BaseActionHolder) object0;
        MyRequestFragment.Companion companion0 = MyRequestFragment.Companion;
        MyRequestFragment myRequestFragment0 = this.fragment;
        myRequestFragment0.getClass();
        if (baseActionHolder0 instanceof LoadingState) {
            myRequestFragment0.isLoading = true;
            // The full loading indicator appears only when no requests are listed; e.g. with 0
            // requests it shows, with 12 already listed the flag is set but nothing is shown.
            if (myRequestFragment0.getViewModel().getRequests().size() == 0) {
                myRequestFragment0.showLoading();
                return;
            }
        } else if (baseActionHolder0 instanceof ValueHolder) {
            // Finished states share these steps, so an error ends loading just as a result does;
            // the flag is cleared before updateEmptyState runs.
            myRequestFragment0.hideLoading();
            myRequestFragment0.isLoading = false;
            myRequestFragment0.updateEmptyState();
            return;
        } else if (baseActionHolder0 instanceof ErrorEvent) {
            myRequestFragment0.hideLoading();
            myRequestFragment0.isLoading = false;
            myRequestFragment0.updateEmptyState();
            return;
        } else if (baseActionHolder0 instanceof EmptyState) {
            myRequestFragment0.hideLoading();
            myRequestFragment0.isLoading = false;
            myRequestFragment0.updateEmptyState();
        }
    }
}
