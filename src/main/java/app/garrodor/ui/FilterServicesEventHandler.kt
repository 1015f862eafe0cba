/*
 * Reacts to the load states the filter view model posts, acting either as a LiveData observer or
 * as a plain function. Loading shows the banner. Every other handled state hides it first, then a
 * value fills one spinner for the selected type, an error shows its message, and an empty state
 * opens the no-internet sheet.
 */
package app.garrodor.ui

import app.resources3.StringResources
import app.state.BaseActionHolder
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.EmptyState
import app.state.ValueHolder
import com.valdevel.feature_garrodor.ui.create.filter.FilterServicesFragment

internal class FilterServicesEventHandler(private val fragment: FilterServicesFragment) : (BaseActionHolder?) -> Unit,
    androidx.lifecycle.Observer<Any?> {
    /**
     * A value that is neither null nor a BaseActionHolder fails this cast with ClassCastException.
     */
    override fun onChanged(value: Any?) = invoke(value as BaseActionHolder?)

    override fun invoke(event: BaseActionHolder?) {
        // A null event matches no branch and is ignored.
        when (event) {
            is LoadingState -> {
                fragment.showBanner()
            }

            is ValueHolder<*> -> {
                fragment.hideBanner()
                val filterType = fragment.viewModel.selectedFilterType

                // The loaded type becomes the selected level before any spinner is filled.
                fragment.viewModel.selectedLevel = filterType

                // Tampilkan spinner sesuai dengan jenis filter
                when (filterType) {
                    // Type 1 fills the OPD spinner from kelurahanList and passes no layout. Types
                    // 2 and 3, and any other value, each pass their own spinner, list and layout.
                    1 ->
                        fragment.populateSpinner(
                            filterType,
                            fragment.binding.spOpd,
                            fragment.viewModel.kelurahanList,
                            null
                        )

                    2 ->
                        fragment.populateSpinner(
                            filterType,
                            fragment.binding.spKelurahan,
                            fragment.viewModel.rtList,
                            fragment.binding.llKelurahan
                        )

                    3 ->
                        fragment.populateSpinner(
                            filterType,
                            fragment.binding.spRw,
                            fragment.viewModel.rwList,
                            fragment.binding.llRw
                        )

                    else ->
                        fragment.populateSpinner(
                            filterType,
                            fragment.binding.spRt,
                            fragment.viewModel.opdList,
                            fragment.binding.llRt
                        )
                }
            }

            is ErrorEvent -> {
                fragment.hideBanner()
                val throwable = event.throwable
                // An error whose message equals the empty string resource is not shown; the load
                // posts exactly that when no rows remain. A null throwable is still shown.
                if (throwable == null || throwable.message != fragment.getString(StringResources.empty)) {
                    fragment.showThrowableMessage(throwable)
                }
            }

            is EmptyState -> {
                fragment.hideBanner()
                fragment.showNoInternetSheet(NoOpUnitLambda)
            }
        }
    }
}
