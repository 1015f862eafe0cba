/*
 * Shows a searchable, paged list of drafts backed by DraftViewModel. Every reload goes through
 * scheduleLoad: typing, Enter, pull-to-refresh, the lazy-load listener, the refresh menu item and
 * each onStart. scheduleLoad keeps one pending Runnable on a main-thread Handler and calls
 * viewModel.loadDrafts 500 ms later with the search text at that moment. onNotSafe binds the
 * adapter to the view model's own item list and sends view-model events to DraftEventHandler.
 * updateEmptyState stops the spinner and switches between the list and the empty container.
 */
package com.valdevel.feature_common.ui.draft

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.feature_common.R
import com.valdevel.feature_common.databinding.FragmentDraftBinding

import app.feature.list.DraftAdapter
import app.feature.list.DraftHost as DraftListView

import paging.ElementDefaultValues.attachPagination as initLazyLoad
import app.draft.DraftEventHandler
import app.state.BaseActionHolder

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.ui.recycler.AdapterCountCheck

import app.state.ViewBindingDelegate

class DraftFragment: BaseAppFragment(), DraftListView {

    companion object

    val viewModel: DraftViewModel by viewModel()
    private lateinit var adapter: DraftAdapter
    private var scrollListener: AdapterCountCheck? = null
    /**
     * Bound to the main looper, so the delayed load reads the binding on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The last posted load; each scheduleLoad replaces it.
     */
    private var pendingRefresh: Runnable? = null
    private val binding: FragmentDraftBinding by ViewBindingDelegate(FragmentDraftBinding::bind)

    override fun initArguments() = Unit

    override fun getLayoutId(): Int = R.layout.fragment_draft

    override fun setupViews() {
    }

    // Debounces reloads so that fast typing triggers only one load
    fun scheduleLoad(force: Boolean) {
        // Typing "abc" quickly posts three loads; the first two are removed, and only the last one
        // runs, 500 ms after the final keystroke.
        pendingRefresh?.let(handler::removeCallbacks)
        val r = Runnable {
            // The text is read when the Runnable runs, not when it is scheduled.
            viewModel.loadDrafts(binding.searchField.text.toString(), force)
        }
        pendingRefresh = r
        handler.postDelayed(r, 500L)
    }

    override fun onNotSafe() {
        // The adapter shares the view model's items list, so loads that change that list show
        // after notifyDataSetChanged.
        adapter = DraftAdapter(this, viewModel.items as List<com.valdevel.domain_common.data.DraftDomainDao>)
        // Observed for the fragment's life: onNotSafe runs once, while the (cached) view comes back with each return.
        viewModel.events.observe(this) { DraftEventHandler(this)(it as BaseActionHolder) }
        val layoutManager = LinearLayoutManager(context)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter

        // Further pages pass force false, so loading continues rather than restarting.
        scrollListener = initLazyLoad(layoutManager, binding.list) {
            scheduleLoad(false)
        }
        binding.searchField.requestFocus()
        binding.refresher.setOnRefreshListener { scheduleLoad(true) }
        binding.searchField.hint = getString(R.string.search_by_nop_nopd_category)
        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                scheduleLoad(false)
            }
        })
        // Enter is acted on only on ACTION_UP and is consumed. Other keys return false and reach
        // the field as usual.
        binding.searchField.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                scheduleLoad(true)
                true
            } else {
                false
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.add(getString(R.string.refresh)).setTitle(getString(R.string.refresh)).setIcon(R.drawable.ic_refresh).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onDestroyView() {
        // Drops a load still waiting, since its Runnable reads the binding of the view being
        // destroyed.
        pendingRefresh?.let(handler::removeCallbacks)
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> navigateUp()
            else -> {
                // While the banner is shown, the refresh item does nothing.
                val flagBanner = isBannerShown
                if (!flagBanner) {
                    scrollListener?.cancel()
                    binding.refresher.setRefreshing(false)
                    scheduleLoad(true)
                }
            }
        }
        // Returns false even after handling, so normal menu processing continues.
        return false
    }

    override fun onStart() {
        super.onStart()
        showToolbar(getString(R.string.draft), null, 0)
        // Loaded afresh, with the same delay as typing, each time the list shows: a draft deleted
        // from its reopened form is gone when the list comes back.
        scheduleLoad(true)
    }

    fun updateEmptyState() {
        binding.refresher.setRefreshing(false)
        if (viewModel.items.isEmpty()) {
            binding.list.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
        } else {
            binding.list.visibility = View.VISIBLE
            binding.container.visibility = View.GONE
        }
        // The whole list is redrawn, because the shared items list is changed in place.
        adapter.notifyDataSetChanged()
    }

}
