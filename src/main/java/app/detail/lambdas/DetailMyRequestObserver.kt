/*
 * Observer of the ticket-activation result on the request detail screen. Only an ErrorEvent
 * reaches the fragment, as a message built from its throwable. Loading and success states are
 * ignored.
 */
package app.detail.lambdas

import androidx.lifecycle.Observer
import app.state.BaseActionHolder
import app.state.ErrorEvent
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment

/** The answer to activizing the ticket as its detail opens: a failure shows its message, success shows nothing. */
class DetailMyRequestObserver(val fragment: DetailMyRequestFragment) : Observer<BaseActionHolder> {

    override fun onChanged(value: BaseActionHolder) {
        if (value is ErrorEvent) fragment.showThrowableMessage(value.throwable)
    }
}
