/*
 * Maps each state emitted to the update-profile screen onto UpdateProfileFragment. A loading state
 * shows the banner. A value fills the name and phone inputs from a UserDomainDao. An error shows
 * the throwable, and an empty state shows the no-internet sheet, each with an UpdateProfileActions
 * handler. Every branch but loading hides the banner, and an object of any other BaseActionHolder
 * type changes nothing.
 */
package app.profile;

import androidx.lifecycle.Observer;

import com.valdevel.domain_user.data.UserDomainDao;
import com.valdevel.domain_user.data.UserProfileDomainDao;
import com.valdevel.feature_user.ui.profile.UpdateProfileFragment;

import kotlin.text.Regex;

import app.state.BaseActionHolder;
import app.state.EmptyState;
import app.state.ErrorEvent;
import app.state.LoadingState;
import app.state.ValueHolder;

public final class UpdateProfileObserver implements Observer<Object> {
    public final UpdateProfileFragment fragment;

    public UpdateProfileObserver(UpdateProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        final UpdateProfileFragment fragment = this.fragment;

        BaseActionHolder it = (BaseActionHolder) t;

        if (it instanceof LoadingState) {

            fragment.showBanner();

        } else if (it instanceof ValueHolder) {

            fragment.hideBanner();
            // The value inside ValueHolder is cast to UserDomainDao, so this observer expects user
            // data in that state.
            UserDomainDao result = (UserDomainDao) ((ValueHolder) it).value;
            fragment.getBinding().nameInput.setText(result.getFullName());

            // A null profile list, or one without a noTelp entry, leaves the phone input
            // unchanged.
            if (result.getProfiles() != null) {

                for (UserProfileDomainDao profile : result.getProfiles()) {

                    // Concatenating with "" turns a null name into "null", so the comparison needs
                    // no null check; the loop stops at the first noTelp profile.
                    if (("" + profile.getName()).equals("noTelp")) {
                        String actualValue = profile.getActualValue();
                        if (actualValue != null) {
                            // The lookahead (?!$) keeps the result from ever becoming empty. For
                            // example, "6281234" becomes "81234", while "62" alone stays "62".
                            actualValue = new Regex("^62(?!$)").replace(actualValue, "");
                            // Leading zeros are stripped except the last one: "0812" becomes "812"
                            // and "000" becomes "0". "620812" passes through both steps and ends
                            // as "812".
                            actualValue = new Regex("^0+(?!$)").replace(actualValue, "");
                        }
                        fragment.getBinding().phoneInput.setText(actualValue);
                        break;
                    }
                }
            }

        } else if (it instanceof ErrorEvent) {

            fragment.hideBanner();
            fragment.showThrowableError(
                    ((ErrorEvent) it).getThrowable(),
                    new UpdateProfileActions(fragment, 2)
            );

        } else if (it instanceof EmptyState) {

            fragment.hideBanner();
            fragment.showNoInternetSheet(
                    new UpdateProfileActions(fragment, 3)
            );
        }
    }
}
