/*
 * Turns each state emitted for the blog create and update screens into UI work. In the cases
 * handled here, a loading state shows the banner and every other state hides it before acting. A
 * value state either fills the category spinner or shows a success sheet. Error and empty states
 * open an error or no-internet sheet whose retry callback re-runs the load or the submit. Kind 2
 * is handed whole to UpdateBlogFragment.handleState. States matching none of the branches do
 * nothing.
 */
package app.blog

import app.resources8.StringIds
import com.valdevel.feature_utils.ui.blog.create.CreateBlogFragment
import com.valdevel.feature_utils.ui.blog.create.UpdateBlogFragment
import app.config2.PrefsUtil
import app.endpoints.ApiEndpoints
import app.state.BaseActionHolder
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import android.widget.ArrayAdapter
import app.text.StringUtils
import androidx.lifecycle.Observer

/** Handles view states of the blog create and update fragments; [kind] selects the handler. */
class BlogStateObserver(
    private val receiver: Any,
    private val kind: Int
) : Function1<BaseActionHolder, Unit>, Observer<BaseActionHolder> {
    override fun invoke(state: BaseActionHolder) {
        handleState(state)
    }

    /**
     * Forwards to invoke, so one instance can serve both as a LiveData Observer and as a plain
     * Kotlin function.
     */
    override fun onChanged(value: BaseActionHolder) = invoke(value)
    private fun handleState(newState: BaseActionHolder) {
        // Kinds 0 and 1 cast the receiver to CreateBlogFragment, and kind 2 and all others cast it
        // to UpdateBlogFragment. A receiver of the wrong type throws ClassCastException here.
        when (kind) {
            // Category load for the create screen. The retry callbacks use kinds 0 and 1, which
            // map to observeAndLoad in CreateBlogCallback.
            0 -> {
                val fragment = receiver as CreateBlogFragment
                when (newState) {
                    is LoadingState -> fragment.showBanner()
                    is ValueHolder<*> -> {
                        fragment.hideBanner()
                        // The map keeps the order of viewModel.categories, so spinner position i
                        // shows the display text of categories[i].
                        val names = fragment.viewModel.categories.map { StringUtils.displayText(it.name) }.toTypedArray()
                        fragment.binding.categorySpinner.adapter = ArrayAdapter(
                            fragment.requireContext(), android.R.layout.simple_spinner_item, names
                        ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
                    }
                    is ErrorEvent -> {
                        fragment.hideBanner()
                        // Kind 0 makes the retry call observeAndLoad, so a failed category load is
                        // fetched again.
                        fragment.showThrowableError(newState.throwable, CreateBlogCallback(fragment, 0))
                    }
                    is EmptyState -> {
                        fragment.hideBanner()
                        fragment.showNoInternetSheet(CreateBlogCallback(fragment, 1))
                    }
                }
            }
            // Blog submission on the create screen. The retry callbacks use kinds 2 and 3, which
            // map to validateAndSubmit, so retrying validates the form again before it resends.
            1 -> {
                val fragment = receiver as CreateBlogFragment
                when (newState) {
                    is LoadingState -> fragment.showBanner()
                    is ValueHolder<*> -> {
                        fragment.hideBanner()
                        // The flag is set before the success sheet is shown.
                        fragment.pendingBackAction = true
                        // Runs only after a successful create, passing the blog endpoint URL to
                        // the preference cleanup.
                        PrefsUtil.removePreferencesContaining(ApiEndpoints.BLOG_URL)
                        fragment.showSuccessSheet(
                            headingText = fragment.getString(StringIds.congrats),
                            messageText = fragment.getString(StringIds.create_blog) + " " + fragment.getString(StringIds.success)
                        )
                    }
                    is ErrorEvent -> {
                        fragment.hideBanner()
                        fragment.showThrowableError(newState.throwable, CreateBlogCallback(fragment, 2))
                    }
                    is EmptyState -> {
                        fragment.hideBanner()
                        fragment.showNoInternetSheet(CreateBlogCallback(fragment, 3))
                    }
                }
            }
            2 -> UpdateBlogFragment.handleState(receiver as UpdateBlogFragment, newState)
            else -> {
                val fragment = receiver as UpdateBlogFragment
                when (newState) {
                    is LoadingState -> fragment.showBanner()
                    is ValueHolder<*> -> {
                        fragment.hideBanner()
                        fragment.hasPendingUpdate = true
                        PrefsUtil.removePreferencesContaining(ApiEndpoints.BLOG_URL)
                        fragment.showSuccessSheet(
                            headingText = fragment.getString(StringIds.congrats),
                            messageText = fragment.getString(StringIds.update_blog) + " " + fragment.getString(StringIds.success)
                        )
                    }
                    is ErrorEvent -> {
                        fragment.hideBanner()
                        // UpdateBlogCallback kind 2 maps to validateAndSubmit, so the retry
                        // resubmits the update.
                        fragment.showThrowableError(newState.throwable, UpdateBlogCallback(fragment, 2))
                    }
                    is EmptyState -> {
                        fragment.hideBanner()
                        fragment.showNoInternetSheet(UpdateBlogCallback(fragment, 3))
                    }
                }
            }
        }
    }
}
