package app.garrodor.navigation

import android.net.Uri
import android.widget.ArrayAdapter
import android.widget.Toast
import app.garrodor.navigation.BogorServiceSelectListener as CategorySelectListener
import app.state.EmptyState as ConnectionErrorState
import app.state.ErrorEvent as ErrorState
import app.resources4.StringResources as FeatureRouteStringIds
import app.state.LoadingState
import app.state.ValueHolder as SuccessState
import app.state.BaseActionHolder as ViewState
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.feature_garrodor.ui.create.services.BogorCreateRequestServicesFragment
import app.text.StringUtils as CommonUtils
import java.util.Locale
import app.resources3.DrawableRes
import app.ids.StringResources
import app.errors.ErrorMessages as ViewUtils

/**
 * The Bogor create-request screen's (variants 0 and 1) branches of ServicesStateHandler, moved out while that screen is not built (they
 * reach its members); join them back when it is.
 */
class BogorServicesStateHandler(@JvmField val receiver: Any?, @JvmField val variant: Int) : (ViewState) -> Unit,
    androidx.lifecycle.Observer<Any?> {
    override fun onChanged(value: Any?) = invoke(value as ViewState)

    override fun invoke(state: ViewState) {
        when (variant) {
            0 -> {
                val fragment = receiver as BogorCreateRequestServicesFragment
                if (state is LoadingState) {
                    fragment.showBanner()
                } else if (state is SuccessState<*>) {
                    fragment.hideBanner()
                    val level = fragment.filterViewModel.selectedLevel
                    fragment.filterViewModel.selectedLevel = level
                    // Level 1 fills the kecamatan spinner and level 2 the kelurahan one; other
                    // levels only update the area level.
                    if (level != 1) {
                        if (level == 2) {
                            fragment.populateSpinner(
                                level, fragment.binding.spKelurahan, fragment.filterViewModel.rtList
                            )
                        }
                    } else {
                        fragment.populateSpinner(
                            level, fragment.binding.spKecamatan, fragment.filterViewModel.kelurahanList
                        )
                    }
                } else if (state is ErrorState) {
                    fragment.hideBanner()
                    val error = state.throwable
                    // An error whose message equals the empty string resource is hidden; a null
                    // error is still shown.
                    if (error == null || !error.message.equals(fragment.getString(StringResources.empty), false)) {
                        fragment.showThrowableMessage(error)
                    }
                } else if (state is ConnectionErrorState) {
                    fragment.hideBanner()
                    fragment.showNoInternetSheet(NoOpAction.FIRST)
                }
            }
            1 -> {
                val fragment = receiver as BogorCreateRequestServicesFragment
                if (state is LoadingState) {
                    fragment.showBanner()
                } else if (state is SuccessState<*>) {
                    // The adapter is cleared first, so an empty category list leaves the spinner
                    // without entries rather than stale ones.
                    fragment.binding.spService.adapter = null
                    val categories = fragment.requestViewModel.categories
                    if (!categories.isEmpty()) {
                        // The first entry is the "choose a service" prompt.
                        val items = arrayOfNulls<String>(categories.size + 1)
                        val context = ValdevelApp.application
                        items[0] = context.getString(
                            StringResources.default_spinner,
                            context.getString(StringResources.service).lowercase(Locale.getDefault()),
                        )
                        // Labels are shifted by one; with three categories, items has four entries
                        // and category i sits at index i + 1.
                        for (i in 0 until categories.size) {
                            items[i + 1] = CommonUtils.formatLabel((categories[i] as CategoryDomainDao).name)
                        }
                        val adapter = ArrayAdapter(
                            fragment.requireContext(),
                            android.R.layout.simple_spinner_item,
                            items,
                        )
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        fragment.binding.spService.adapter = adapter
                        fragment.binding.spService.onItemSelectedListener = CategorySelectListener(fragment, 2)
                    }
                    // Loading is hidden only after the spinner is filled, and also when the list
                    // is empty.
                    fragment.hideBanner()
                } else if (state is ErrorState) {
                    fragment.hideBanner()
                    val error = state.throwable
                    // Only a session-expired message sends the user to login; every other error
                    // shows a generic message with retry, discarding the original error.
                    if (error != null && error.message.equals(ViewUtils.sessionExpiredMessage(), false)) {
                        val context = ValdevelApp.application
                        Toast.makeText(
                            context,
                            context.getString(StringResources.error_message_session_expired),
                            Toast.LENGTH_SHORT,
                        ).show()
                        fragment.tryOpenUri(fragment.getString(FeatureRouteStringIds.feature_user_login))
                    } else {
                        fragment.showThrowableError(
                            Throwable(fragment.getString(StringResources.error_message_something_went_wrong)),
                            ServicesLoadAction(fragment, 0),
                        )
                    }
                } else if (state is ConnectionErrorState) {
                    fragment.hideBanner()
                    fragment.showNoInternetSheet(ServicesLoadAction(fragment, 1))
                }
            }
        }
    }
}
