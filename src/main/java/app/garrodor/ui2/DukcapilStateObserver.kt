/*
 * Reacts to view-state updates for the Dukcapil create-request fragment and can serve either as a
 * plain function or as a LiveData Observer, both of which end in handleState. The kind value picks
 * the branch: kind 0 fills the OPD spinner from the fragment's filtered services and handles
 * loading, error and empty states, while any other kind adds an operational hour view for the
 * selected category. Loading shows the fragment's banner, and each other handled state hides it.
 */
package app.garrodor.ui2

import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import callbacks.FragmentCallback
import app.resources4.StringResources as BaseFeatureStrings
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import app.state.BaseActionHolder as ViewState
import com.valdevel.core.ValdevelApp
import app.text.StringUtils
import id.fendador.miterio.ui.dukcapil.DukcapilCreateRequestServicesFragment
import java.util.Locale
import app.ids.StringResources
import app.resources6.StringIds
import app.errors.ErrorMessages
import dradanex.ui.DradaNexViewFactory
import com.valdevel.domain_utils.data.OperationHourDomainDao

/**
 * Handles the OPD list state (kind 0) or the operational hour state (any other kind)
 * of a [DukcapilCreateRequestServicesFragment].
 */
class DukcapilStateObserver(
    private val receiver: Any,
    val kind: Int
) : (ViewState) -> Unit, androidx.lifecycle.Observer<Any?> {
    override fun invoke(state: ViewState) {
        handleState(state)
    }

    /**
     * A null or non-state value makes this cast throw before handleState runs.
     */
    override fun onChanged(value: Any?) = handleState(value as ViewState)

    fun handleState(state: ViewState) {
        // The receiver is held as Any and cast on every update, so it must be a
        // DukcapilCreateRequestServicesFragment.
        val fragment = receiver as DukcapilCreateRequestServicesFragment
        when (kind) {
            0 -> {
                if (state is LoadingState) {
                    fragment.showBanner()
                } else if (state is ValueHolder<*>) {
                    // Both spinner adapters are dropped before rebuilding; if the filtered list is
                    // empty, they stay without one.
                    fragment.binding.spKecamatan.adapter = null
                    fragment.binding.spService.adapter = null
                    val spinner = fragment.binding.spKecamatan
                    val opdList = fragment.getFilteredServices()
                    spinner.adapter = null
                    if (opdList.isNotEmpty()) {
                        // One extra slot keeps index 0 for the prompt: three OPDs give an array of
                        // four, with the names filling slots 1 to 3.
                        val items = arrayOfNulls<String>(opdList.size + 1)
                        // First entry is the placeholder prompt
                        items[0] = ValdevelApp.application.getString(
                            StringIds.default_spinner,
                            fragment.getString(StringIds.opd).lowercase(Locale.getDefault())
                        )
                        for (i in 0 until opdList.size) {
                            items[i + 1] = StringUtils.formatName(opdList[i].opdName).uppercase()
                        }
                        val adapter = ArrayAdapter(
                            fragment.requireContext(),
                            android.R.layout.simple_spinner_item,
                            items
                        )
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        spinner.adapter = adapter
                        spinner.onItemSelectedListener = KecamatanSelectedListener(fragment, 3)
                    }
                    fragment.hideBanner()
                } else if (state is ErrorEvent) {
                    fragment.hideBanner()
                    val throwable = state.throwable
                    // A message equal to the session-expired text takes priority: a short toast
                    // appears and the fragment opens the login URI read from a string resource.
                    if (throwable != null && StringUtils.equalsText(throwable.message, ErrorMessages.sessionExpired(), false)) {
                        Toast.makeText(
                            ValdevelApp.application,
                            ValdevelApp.application.getString(StringResources.error_message_session_expired),
                            Toast.LENGTH_SHORT
                        ).show()
                        fragment.tryOpenUri(fragment.getString(BaseFeatureStrings.feature_user_login))
                    } else if (throwable == null || !StringUtils.equalsText(throwable.message, fragment.getString(StringIds.empty), false)) {
                        fragment.showThrowableMessage(throwable)
                    }
                } else if (state is EmptyState) {
                    fragment.hideBanner()
                    fragment.showNoInternetSheet(FragmentCallback(fragment, 11))
                }
            }
            else -> {
                if (state is LoadingState) {
                    fragment.showBanner()
                } else if (state is ValueHolder<*>) {
                    fragment.hideBanner()
                    // Without a selected category, the loaded hours are ignored after the banner
                    // has already been hidden.
                    val category = fragment.selectedCategory
                    if (category != null) {
                        val view = DradaNexViewFactory.inflateDradaNex(
                            fragment,
                            category.name ?: "",
                            category.jenisPendaftaranLayanan,
                            state.value as List<OperationHourDomainDao>
                        )
                        // addView does not clear the container, so each successful load adds a
                        // further child.
                        fragment.binding.rlDradaNex.addView(view)
                        fragment.binding.rlDradaNex.visibility = View.VISIBLE
                    }
                } else if (state is ErrorEvent) {
                    // In this branch, errors and empty states only hide the banner; no message is
                    // shown.
                    fragment.hideBanner()
                } else if (state is EmptyState) {
                    fragment.hideBanner()
                }
            }
        }
    }
}
