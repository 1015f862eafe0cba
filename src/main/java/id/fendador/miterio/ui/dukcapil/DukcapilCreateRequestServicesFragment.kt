/*
 * Starts a service request by loading service categories for the area saved as JSON in the
 * SELECTED_AREA preference. Both onStart and loadServices parse that preference with Gson and
 * treat an empty or unparsable value as no area. onStart copies the area's id and name into
 * filterViewModel before the toolbar and step indicator are drawn. loadServices routes
 * categoryResult to DukcapilStateObserver and calls submitRequest with the area's kabupatenKotaId.
 * getFilteredServices builds the service list from categoryList, resetSelectedCategory clears the
 * chosen service and its views, and the refresh menu item reloads with a forced refresh.
 */
package id.fendador.miterio.ui.dukcapil

import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import com.valdevel.feature_garrodor.ui.create.filter.FilterServicesViewModel
import app.lifecycle.LazyModeHolder
import app.config2.PrefsUtil
import app.resources3.ArrayIds
import app.resources3.ColorResources
import app.resources3.DrawableRes
import app.resources3.StringResources
import id.fendador.miterio.databinding.FragmentDukcapilCreateRequestServicesBinding
import app.resources6.LayoutResources
import app.state.ViewBindingDelegate
import app.garrodor.ui2.CreateMyRequestViewModelProvider
import app.garrodor.ui2.DukcapilStateObserver
import app.garrodor.ui2.FilterServicesViewModelProvider
import app.garrodor.ui2.OpdNameComparator
import app.garrodor.ui2.DradaNexViewModelProvider
import app.garrodor.ui2.RequestSubmitListener
import collections.ListUtils

class DukcapilCreateRequestServicesFragment : BaseAppFragment() {
    /**
     * NONE lazy does no locking, so the first access should come from a single thread.
     */
    val filterViewModel: FilterServicesViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        FilterServicesViewModelProvider(this, null, LazyModeHolder, null)
    )
    val createRequestViewModel: CreateMyRequestViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        CreateMyRequestViewModelProvider(this, null, LazyModeHolder, null)
    )
    val serviceViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        DradaNexViewModelProvider(this, null, LazyModeHolder, null)
    )
    val binding: FragmentDukcapilCreateRequestServicesBinding by ViewBindingDelegate(
        FragmentDukcapilCreateRequestServicesBinding::bind
    )

    /**
     * Null means no service is chosen, and resetSelectedCategory returns it to that state.
     */
    @JvmField var selectedCategory: CategoryDomainDao? = null
    /**
     * Holds the flag passed to the latest loadServices call.
     */
    private var forceRefresh: Boolean = false
    private var requestTitle: String? = null

    override fun getLayoutId(): Int {
        return LayoutResources.fragment_dukcapil_create_request_services
    }

    override fun setupViews() {
    }

    override fun initArguments() {
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        requestTitle = requireArguments().getString(getString(StringResources.pass_data))
    }

    override fun onNotSafe() {
        // The first load does not force a refresh.
        loadServices(false)
    }

    override fun onFirstStart() {
        val submitView: View = binding.btnRequest
        submitView.setOnClickListener(RequestSubmitListener(submitView, this))
    }

    fun loadServices(isForceRefresh: Boolean) {
        forceRefresh = isForceRefresh
        val dataArea = PrefsUtil.getPreference("SELECTED_AREA")
        // An empty preference or a JSON parse failure both yield null, and then nothing is
        // requested.
        val area: LocalGovtDomainDao? = if (!TextUtils.isEmpty(dataArea)) try {
            ValdevelApp.gson.fromJson(
                dataArea,
                LocalGovtDomainDao::class.java
            )
        } catch (e: java.lang.Exception) {
            null
        } else {
            null
        }
        // Without an area there is nothing to request.
        if (area == null) return
        val kecId = area.kabupatenKotaId
        // Results of the request are handled by DukcapilStateObserver, not in this class.
        createRequestViewModel.categoryResult.observe(this, DukcapilStateObserver(this, 0))
        // The call receives the force flag, the area id, null and an empty list.
        createRequestViewModel.submitRequest(isForceRefresh, kecId, null, ArrayList())
    }

    /**
     * Clears the choice together with its error, description, closed notice and the rlDradaNex
     * container.
     */
    fun resetSelectedCategory() {
        selectedCategory = null
        binding.tvService.setError(null)
        binding.tvServiceDesc.text = null
        binding.tvServiceDesc.visibility = View.GONE
        binding.tvServiceClosed.visibility = View.GONE
        binding.rlDradaNex.removeAllViews()
        binding.rlDradaNex.visibility = View.GONE
    }

    /**
     * Example: for X(opdParendId 289, name B), Y(opdParendId 289, name A) and Z(dinasId 289, name
     * C), Z comes first, then X and Y in comparator order. distinctBy keeps the first item for
     * each opdName, so a category matching both filters stays only in the front group.
     */
    fun getFilteredServices(): ArrayList<CategoryDomainDao> {
        val servicesList = ArrayList<CategoryDomainDao>()

        // sub-units of OPD 289 sorted, then the OPD's own services put in front
        val regular = ListUtils.sortedWith(
            OpdNameComparator(),
            createRequestViewModel.categoryList.filter { it.opdParendId == 289 }
        )
        servicesList.addAll(regular)
        val kec = createRequestViewModel.categoryList.filter { it.dinasId == 289 }
        // Inserting at index 0 puts the dinasId matches ahead of the sorted group and keeps their
        // own order.
        servicesList.addAll(0, kec)
        return servicesList.distinctBy { it.opdName } as ArrayList<CategoryDomainDao>
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        menu.add(getString(StringResources.refresh)).setTitle(getString(StringResources.refresh))
            .setIcon(DrawableRes.ic_refresh).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    /**
     * Any item other than home, such as the refresh entry added above, reloads with a forced
     * refresh. The method always returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            super.navigateUp()
        } else {
            loadServices(true)
        }
        return false
    }

    override fun onStart() {
        val dataArea = PrefsUtil.getPreference("SELECTED_AREA")
        val area: LocalGovtDomainDao? = if (!TextUtils.isEmpty(dataArea)) try {
            ValdevelApp.gson.fromJson(
                dataArea,
                LocalGovtDomainDao::class.java
            )
        } catch (e: java.lang.Exception) {
            null
        } else {
            null
        }
        // Without a valid area, filterViewModel keeps the id and name it already had.
        if (area != null) {
            filterViewModel.kabupatenKotaId = area.kabupatenKotaId
            filterViewModel.areaName = area.name
        }
        // The area is copied before super.onStart, and the toolbar below reads areaName
        // afterwards.
        super.onStart()
        // Falls back to the request_service text when no title came in the arguments.
        if (TextUtils.isEmpty(requestTitle))
            requestTitle = getString(StringResources.request_service)

        showToolbar(requestTitle, filterViewModel.areaName, 0)
        // The step labels come from the create_service_request array and are drawn with the given
        // shapes and colors.
        val steps = resources.getStringArray(ArrayIds.create_service_request)
        renderSteps(
            this,
            1,
            steps,
            DrawableRes.shape_circle_primary_4,
            DrawableRes.shape_circle_white_1,
            ColorResources.primary_1,
            ColorResources.primary_1,
            ColorResources.primary_5,
            ColorResources.white_1,
            ColorResources.primary_1
        )
    }

}
