package myrequest

import androidx.lifecycle.Observer
import app.state.LoadingState
import com.valdevel.feature_garrodor.ui.myrequest.MyRequestFragment

/** Shows the request list's load states: the spinner while loading, then the list or the empty view. */
class MyRequestBinder(private val fragment: MyRequestFragment) : Observer<Any> {
    override fun onChanged(value: Any) {
        if (value is LoadingState) {
            fragment.binding.swipeRefresh.isRefreshing = true
        } else {
            fragment.updateEmptyState()
        }
    }
}
