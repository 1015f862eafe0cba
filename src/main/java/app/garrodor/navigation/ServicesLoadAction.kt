/*
 * Runs one of two actions on the request services fragment. Kinds 0 and 1 call submitRequest.
 * Every other kind reads the area stored under SELECTED_AREA and, if there is one, starts the
 * filter view model's service load for its kabupatenKotaId.
 */
package app.garrodor.navigation

import android.text.TextUtils
import app.config2.PrefsUtil
import app.garrodor.ui.FilterServicesLoadCoroutine
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.feature_garrodor.ui.create.services.BogorCreateRequestServicesFragment

class ServicesLoadAction(
        private val fragment: BogorCreateRequestServicesFragment,
        private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.submitRequest()
            1 -> fragment.submitRequest()
            else -> {
                val str = PrefsUtil.getPreference("SELECTED_AREA")
                var localGovtDomainDao: LocalGovtDomainDao? = null
                if (!TextUtils.isEmpty(str)) {
                    try {
                        val dao = ValdevelApp.gson.fromJson(str, LocalGovtDomainDao::class.java)
                        if (dao != null) {
                            localGovtDomainDao = dao
                        }
                    } catch (e: Exception) {
                    }
                }
                // Nothing is loaded when no area is stored or it fails to parse, because the catch
                // above leaves the value null.
                val selectedDao = localGovtDomainDao ?: return
                val kabkota = selectedDao.kabupatenKotaId
                // The observer is registered before the coroutine launches so the handler is in
                // place for the states that load produces. Each invocation of this branch adds
                // another observer.
                fragment.filterViewModel.state.observe(fragment, ServicesStateHandler(fragment, 0))
                val model = fragment.filterViewModel
                // The coroutine receives the same view model it is launched on, plus 1, the area
                // id and two nulls.
                model.launchSafe(FilterServicesLoadCoroutine(model, 1, kabkota, null, null))
            }
        }
    }
}
