/*
 * Lets the user pick a local government from a searchable list and returns the choice to the
 * previous screen. onNotSafe wires the search field and starts the first load through the view
 * model, whose results arrive on resultData, observed in setupViews. refreshList redraws the list
 * and its empty states from the view model's full and filtered lists. A reload from the menu or
 * from pull-to-refresh clears the search and loads again. Picking an entry either opens a proposal
 * dialog for the placeholder item or sends the item back as JSON.
 */
package com.valdevel.feature_utils.ui.localGovt

import app.blog.list.LocalGovAdapter
import app.blog.list.LocalGovtSelectListener
import androidx.appcompat.app.AlertDialog
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import app.ui.localgov.LocalGovFilterWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.feature_utils.databinding.FragmentLocalGovtBinding
import app.state.AlertDialogTheme
import app.state.ViewBindingDelegate
import app.state.DialogDismissListener
import app.endpoints.ApiEndpoints
import viewutil.KeyboardUtils
import app.localgov.LoadLocalGovsBlock as LocalGovLoadAction
import app.ui.localgov.LocalGovStateObserver as LocalGovObserver
import localgov.LocalGovViewModelFactory
import app.ui.localgov.LocalGovSubmitClickListener
import app.ui.localgov.LocalGovFormClickListener
import app.draft.SearchKeyListener
import app.ui.localgov.LocalGovProposeListener
import app.resources8.DrawableIds
import app.resources8.LayoutResourceIds
import app.resources8.StringIds
import kotlin.LazyThreadSafetyMode

open class LocalGovFragment : BaseAppFragment(), LocalGovtSelectListener {
    /**
     * Removed from handler in onDestroyView so that nothing queued runs after the view is gone.
     */
    var pendingRunnable: Runnable? = null
    private var adapter: LocalGovAdapter? = null
    val handler = Handler(Looper.getMainLooper())
    /**
     * Created from the factory on first access under a lock, so setupViews and onNotSafe share one
     * instance.
     */
    val viewModel: LocalGovViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LocalGovViewModelFactory(this, null, null))
    /**
     * Starts as the all-items filter value and is replaced by a non-empty query from the
     * arguments.
     */
    var searchQuery: String? = ApiEndpoints.allFilterValue

    val binding by ViewBindingDelegate(FragmentLocalGovtBinding::bind)

    override fun initArguments() {
        val q= requireArguments().getString(getString(StringIds.pass_data))
        // A null or empty argument falls back to the all-items value, so the load never receives
        // an empty query.
        searchQuery =  if(TextUtils.isEmpty(q)) ApiEndpoints.allFilterValue else q
    }

    override fun onNotSafe() {
        binding.searchInput.addTextChangedListener(LocalGovFilterWatcher(this))
        binding.searchInput.setOnKeyListener(SearchKeyListener(this, 7))

        // The first load passes false as its flag, unlike reloadList, which passes true.
        viewModel.launchSafe(
            LocalGovLoadAction(viewModel,false, searchQuery ?: ApiEndpoints.allFilterValue,isSingleApp())
        )

        binding.refreshLayout.setOnRefreshListener {
            reloadList()
        }
    }

    fun refreshList(){
        binding.refreshLayout.isRefreshing = false
        KeyboardUtils.hideKeyboard(binding.searchInput)
        val dataAll = viewModel.allDomains
        val dataList = viewModel.filteredDomains
        // The search field appears only when more than ten items are loaded: eleven items show it,
        // ten hide it.
        if(viewModel.allDomains.size > 10) {
            binding.searchInput.visibility = View.VISIBLE
        }else{
            binding.searchInput.visibility = View.GONE
        }
        // A new adapter and layout manager are attached on every call, bound to the view model's
        // filtered list.
        adapter = LocalGovAdapter(this, dataList)
        val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()

        // With no matching items the list is hidden and a retry prompt is shown first; the block
        // below may replace it.
        if(dataList.size==0) {
            binding.button.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.emptyIcon.setImageResource(DrawableIds.img_action_not_found)
            binding.titleText.text = getString(StringIds.error_message_data_not_found)
            binding.detailText.text = getString(StringIds.please_try_again)
            binding.button.text = getString(StringIds.try_again)
            binding.button.visibility = View.VISIBLE
            val retryButton: View = binding.button
            retryButton.setOnClickListener(LocalGovSubmitClickListener(retryButton, this))

            // the search found nothing among loaded items: offer to submit a new one
            if (dataAll.size > 0 && !TextUtils.isEmpty( binding.searchInput.text)){
                binding.emptyIcon.setImageResource(DrawableIds.img_action_find_location)
                binding.titleText.text = getString(StringIds.local_gov_not_found)
                binding.detailText.text = getString(StringIds.local_gov_not_found_desc)
                binding.button.text = getString(StringIds.submit_now)
                binding.button.visibility = View.VISIBLE
                val submitButton: View = binding.button
                submitButton.setOnClickListener(LocalGovFormClickListener(submitButton, this))
            }
        }else {
            binding.emptyLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }

        // Keeps focus in the search field and places the cursor after any existing text, so typing
        // continues at the end.
        binding.searchInput.requestFocus()
        binding.searchInput.isFocusable = true
        if(!TextUtils.isEmpty(binding.searchInput.text)){
            binding.searchInput.setSelection(binding.searchInput.text.length)
        }
    }

    override fun setupViews() {
        viewModel.resultData.observe(this, LocalGovObserver(this))
    }

    override fun onStart() {
        super.onStart()
        val title = getString(StringIds.local_gov)
        showToolbar(title, null, BaseActivity.MODE_LIGHT)
    }

    override fun onFirstStart() {

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds a single refresh action that is always shown in the toolbar.
        menu.add(getString(StringIds.refresh)).setTitle(getString(StringIds.refresh)).setIcon(DrawableIds.ic_refresh_primary)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any item other than home triggers a reload; returning false leaves the item unconsumed.
        if(item.itemId==android.R.id.home){
            navigateUp()
        }else{
            reloadList()
        }
        return false
    }

    override fun onDestroyView() {
        pendingRunnable?.run {
            handler.removeCallbacks(this)
        }
        super.onDestroyView()
    }

    fun reloadList(){
        // No reload runs while the banner is visible. Otherwise the search text is cleared and
        // pull-to-refresh is disabled before the load starts.
        if(!isBannerVisible()) {
            binding.searchInput.setText(null)
            binding.refreshLayout.isRefreshing = false
            binding.refreshLayout.isEnabled = false
            viewModel.launchSafe(
                LocalGovLoadAction(viewModel,true, searchQuery ?: ApiEndpoints.allFilterValue,isSingleApp())
            )
        }
    }

    override fun onLocalGovtSelected(sub: LocalGovtDomainDao) {
        // An item with both ids at -1 is the placeholder entry. It opens a dialog, which an
        // outside touch does not dismiss, offering to propose a new local government.
        if(sub.id==-1 && sub.kabupatenKotaId==-1) {
            val builder = AlertDialog.Builder(requireContext(), AlertDialogTheme.FendadorAlertDialog)
            builder.setTitle(getString(StringIds.local_gov_not_found))
            builder.setMessage(getString(StringIds.local_gov_not_found_desc))
            builder.setCancelable(true)
            builder.setNegativeButton(getString(StringIds.close), DialogDismissListener(builder, 2))
                .setPositiveButton(getString(StringIds.submit), LocalGovProposeListener(this))
            val alertDialog: AlertDialog = builder.create()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()
        }else {
            val key = getString(StringIds.pass_data)
            // The selected item is serialized with the shared Gson instance and stored as the
            // previous screen's result under the pass_data key.
            val data = ValdevelApp.gson.toJson(sub)
            setPreviousResult(data, key)
            // Only a chosen area leaves the screen; with the dialog the picker stays open.
            navigateUp()
        }
    }

    override fun getLayoutId() = LayoutResourceIds.fragment_local_govt

}
