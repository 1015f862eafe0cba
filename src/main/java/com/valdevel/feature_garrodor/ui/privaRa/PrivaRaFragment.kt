/*
 * Lists the form results of a data source configured on an element and returns the user's pick to
 * the previous screen. The element arrives as JSON in preferences, and onStart leaves the screen
 * when it or its privaRa config is missing. loadData fetches rows through the view model's use
 * case using the search text, filters them by the ids the data source names, and posts to
 * dataCache. The dataCache observer then clears dataRequested and redraws the empty or content
 * state. A tap on a row, with switchMode false, selects that single result, stores it as the
 * element's result JSON and navigates up with it under "SUMBER_DATA_RESULT".
 */
package com.valdevel.feature_garrodor.ui.privaRa

import app.garrodor.adapter.DataSourceListAdapter
import app.garrodor.adapter.PrivaRaHost
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import app.state.ViewBindingDelegate
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import app.state.BaseActionHolder as ViewState
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.data_form_builder.data.FormBuilderResultDao
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.ElementResultDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.feature_smartgov_lite.R
import com.valdevel.feature_smartgov_lite.databinding.FragmentPrivaRaBinding
import app.profile.ProfileStateBinder
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import app.config2.PrefsUtil
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.recycler.AdapterCountCheck
import app.text.StringUtils
import app.privara.ui.PrivaRaSetup
import app.state.ValueHolder
import usecase.getPrivaRa
import app.privara.ui.PrivaRaElementFilter
import coroutine.CoroutineLauncher

class PrivaRaFragment : BaseAppFragment(), PrivaRaHost {
    /**
     * Removed from the main handler in onDestroyView, so a pending search does not run against a
     * destroyed view.
     */
    var searchRunnable: Runnable? = null

    lateinit var adapter: DataSourceListAdapter

    var elementDomainDao: ElementDomainDao? = null

    /**
     * Cancelled when a refresh starts loading.
     */
    var progressHelper: AdapterCountCheck? = null

    // set once loading has been requested so the observer is registered only once
    var dataRequested = false
    val handler = Handler(Looper.getMainLooper())
    val viewModel: PrivaRaViewModel by inject()
    val binding by ViewBindingDelegate(FragmentPrivaRaBinding::bind)
    private val profileViewModel: ProfileViewModel by viewModel()

    /**
     * Unlike the detail screen, this key is not removed after reading, so a re-created fragment
     * reads the same element again.
     */
    override fun initArguments() {
        val eDaoJson = PrefsUtil.getPreference("SUMBER_DATA_ELEMENTDOMAIN_DAO")
        if (eDaoJson != null) {
            elementDomainDao = ValdevelApp.gson.fromJson(eDaoJson, ElementDomainDao::class.java)
        }
    }

    override fun onNotSafe() {
        ProfileStateBinder.observeState(this, profileViewModel, PrivaRaSetup(this, 1))
    }

    override fun onFirstStart() {
        binding.apply {
            refreshView.setOnClickListener { refreshData() }
        }
    }

    /**
     * While a load is pending, further calls return early; handlesumberDataState clears the flag
     * when the posted result arrives. Pressing refresh twice quickly therefore starts only one
     * load.
     */
    fun loadData(refreshData: Boolean) {
        if (dataRequested) {
            return
        }
        dataRequested = true
        // A refresh clears the loaded rows before adding the new ones; otherwise new rows are
        // appended to those already held by the view model.
        if (refreshData) {
            progressHelper?.cancel()
        }
        viewModel.dataCache.observe(this) { handlesumberDataState(it as ViewState) }
        // Empty search text is sent as a null query rather than an empty string.
        val query = if (TextUtils.isEmpty(binding.searchView.text)) null else binding.searchView.text.toString()
        val model = viewModel
        val elementDao = elementDomainDao
        model.launchSafe {
            if (refreshData) {
                model.formItems.clear()
            }
            model.formItems.addAll(model.useCase.getPrivaRa(elementDao, query))
            // The rows narrowed to the elements (list) and element details (detail screen) the data source names, as PrivaRaLoadCoroutine does
            val ids = elementDao?.privaRa?.elements?.map { it.id } ?: emptyList()
            val detailIds = elementDao?.privaRa?.elementDetails?.map { it.id } ?: emptyList()
            if (ids.isNotEmpty() || detailIds.isNotEmpty()) CoroutineLauncher.execute(PrivaRaElementFilter(model, ids, detailIds)::invoke)
            // The posted payload wraps formItems, but the observer ignores it and reads formItems
            // from the view model directly.
            model.dataCache.postValue(ValueHolder(model.formItems))
        }
    }

    /**
     * Shows the not-found view with a retry button when there are no rows, or the content
     * otherwise. It then refocuses the search field with the cursor at the end of any typed text.
     * Any exception from the views or the adapter is printed and ignored.
     */
    fun updateEmptyState() {
        try {
            binding.apply {
                if (viewModel.formItems.size == 0) {
                    retryButton.visibility = View.GONE
                    emptyView.visibility = View.VISIBLE
                    contentView.visibility = View.GONE
                    emptyImage.setImageResource(R.drawable.img_action_not_found)
                    emptyTitle.text = getString(R.string.error_message_data_not_found)
                    emptyMessage.text = getString(R.string.please_try_again)
                    retryButton.text = getString(R.string.try_again)
                    retryButton.visibility = View.VISIBLE
                    retryButton.setOnClickListener { refreshData() }
                } else {
                    emptyView.visibility = View.GONE
                    contentView.visibility = View.VISIBLE
                }

                searchView.apply {
                    requestFocus()
                    isFocusable = true
                    if (!TextUtils.isEmpty(text)) {
                        setSelection(text.length)
                    }
                }
            }
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing while a banner is visible. Clearing the search text means a refresh loads the
     * unfiltered list, and the swipe gesture is disabled while loading.
     */
    fun refreshData() {
        if (this.isBannerVisible()) {
            return
        }
        binding.apply {
            searchView.text = null
            swipeRefreshLayout.isRefreshing = false
            swipeRefreshLayout.isEnabled = false
        }
        loadData(true)
    }

    /**
     * The refresh item has no id; onOptionsItemSelected treats every item except home as refresh.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu
            .add(getString(R.string.refresh))
            .setTitle(getString(R.string.refresh))
            .setIcon(R.drawable.ic_refresh_primary)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    /**
     * The label is used for the toolbar only when both the element and its privaRa config exist,
     * because the load filter reads that config.
     */
    override fun onStart() {
        super.onStart()
        if (elementDomainDao == null) {
            super.navigateUp()
        } else if (elementDomainDao!!.privaRa == null) {
            super.navigateUp()
        } else {
            val title = StringUtils.orEmpty(elementDomainDao!!.label)
            showToolbar(title, null, BaseActivity.MODE_LIGHT, 0f, true)
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> navigateUp()
            else -> {
                refreshData()
            }
        }
        return false
    }

    /**
     * Only the reset flag and a redraw matter here; the state value itself is not read.
     */
    private fun handlesumberDataState(state: ViewState) {
        dataRequested = false
        updateEmptyState()
    }

    /**
     * Builds a new element result that keeps the ids and answer fields of any existing result,
     * falling back to the element's own label, presence and type, and sets value to the JSON of
     * selectedResults with rawValue cleared. The edited element is returned to the previous
     * screen. It relies on onStart having left the screen already when the element is null.
     */
    private fun submitSelectedData() {
        if (viewModel.selectedResults.size == 0) {
            showMessage(getString(R.string.please_select_data_first))
        } else {
            val gson = ValdevelApp.gson
            val model = viewModel
            val elementDao = elementDomainDao!!
            val tempResultDao = ElementResultDomainDao()
            tempResultDao.question = elementDao.label
            tempResultDao.presence = elementDao.presence
            tempResultDao.type = elementDao.type
            val originalResultDao = elementDao.elementResult
            if (originalResultDao != null) {
                tempResultDao.elementResultId = originalResultDao.elementResultId
                tempResultDao.elementId = originalResultDao.elementId
                tempResultDao.question = originalResultDao.question
                tempResultDao.presence = originalResultDao.presence
                tempResultDao.isGrup = originalResultDao.isGrup
                tempResultDao.nilai = originalResultDao.nilai
            }
            tempResultDao.rawValue = null
            tempResultDao.value = null
            runBlocking {
                tempResultDao.value = ValdevelApp.gson.toJson(model.selectedResults)
            }
            elementDao.elementResult = tempResultDao
            val eResultJson = gson.toJson(elementDao)
            setPreviousResult(eResultJson, "SUMBER_DATA_RESULT")
            super.navigateUp()
        }
    }

    /**
     * When SELECTED_AREA is missing or cannot be parsed, handleBackExit runs instead of normal
     * navigation. submitSelectedData and onStart call super.navigateUp directly and skip this
     * check.
     */
    override fun navigateUp() {
        val areaDaoJson = PrefsUtil.getPreference("SELECTED_AREA")
        var areaDao: LocalGovtDomainDao? = null
        if (!TextUtils.isEmpty(areaDaoJson)) {
            areaDao = try {
                ValdevelApp.gson.fromJson(areaDaoJson, LocalGovtDomainDao::class.java)
            } catch (e: Exception) {
                null
            }
        }
        if (areaDao == null) {
            this.handleBackExit()
        } else {
            super.navigateUp()
        }
    }

    override fun onDestroyView() {
        searchRunnable?.let { runnable -> handler.removeCallbacks(runnable) }
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.fragment_sumber_data

    override fun setupViews() {
    }

    /**
     * With switchMode false this acts as single selection. It finds the last row with the tapped
     * formResultId, flips its checked flag from the tapped item, and submits. With switchMode true
     * it only redraws that row.
     */
    fun toggleItemSelection(position: Int, formDao: FormBuilderDomainDao, switchMode: Boolean) {
        if (!switchMode) {
            var formItem: FormBuilderDomainDao? = null
            viewModel.selectedResults.clear()
            val formItems = viewModel.formItems
            val predicate1 =
                fun(obj: FormBuilderDomainDao): Boolean {
                    return obj.formResultId == formDao.formResultId
                }
            for (item in formItems.reversed()) {
                if (predicate1.invoke(item)) {
                    formItem = item
                    break
                }
            }
            if (formItem != null) {
                formItem.checked = !formDao.checked
                var selectedResultDao: FormBuilderResultDao? = null
                val selectedResults = viewModel.selectedResults
                val predicate2 =
                    fun(resultDao: FormBuilderResultDao): Boolean {
                        return resultDao.formResultId == formDao.formResultId
                    }

                // selectedResults was cleared above, so this lookup finds nothing and the row's
                // original data is added, leaving exactly one entry to submit. If no row matched,
                // the list stays empty and submit shows the select-first message.
                for (resultDao in selectedResults.reversed()) {
                    if (predicate2.invoke(resultDao)) {
                        selectedResultDao = resultDao
                        break
                    }
                }
                if (selectedResultDao == null) {
                    val jsonValue = formItem.formResultOriginalData
                    selectedResults.add(ValdevelApp.gson.fromJson(jsonValue, FormBuilderResultDao::class.java))
                } else {
                    selectedResults.remove(selectedResultDao)
                }
            }
            submitSelectedData()
        } else {
            adapter.notifyItemChanged(position)
        }
    }

    companion object
}
