/*
 * Lets the user pick a local government area, saves the choice in preferences and then opens the
 * home feature. onStart and navigateUp read the saved area under SELECTED_AREA. saveAndNavigate
 * writes it. onNotSafe wires the search box and pull-to-refresh and starts the first load.
 * loadLocalGovs sends view model results to handleLocalGovState, which calls showLocalGovList to
 * redraw. When isSingleApp() is false the list is never used: the area matching singleAppId is
 * chosen at once, or the user is sent to login.
 */
package com.valdevel.feature_utils.ui.localGovt

import app.blog.list.LocalGovAdapter
import app.blog.list.LocalGovtSelectListener
import app.config2.PrefsUtil
import app.endpoints.ApiEndpoints
import app.localgov.LoadLocalGovsBlock
import app.state.AlertDialogTheme
import app.state.DialogDismissListener
import app.state.StringResources
import app.state.ViewBindingDelegate
import app.toast.ToastHelper
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import app.ui.localgov.LocalGovProposeListener
import app.ui.localgov.LocalGovRefreshListener
import app.draft.SearchKeyListener
import app.ui.localgov.LocalGovSearchWatcher
import viewutil.KeyboardUtils
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import id.fendador.miterio.R
import com.valdevel.feature_utils.databinding.FragmentLocalGovtBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectMainLocalGovFragment : BaseAppFragment(), LocalGovtSelectListener {

    val viewModel: LocalGovViewModel by viewModel()

    /**
     * Passed unchanged to every LoadLocalGovsBlock that loadLocalGovs launches.
     */
    private val areaKey = ApiEndpoints.allFilterValue
    private lateinit var adapter: LocalGovAdapter

    /**
     * onDestroyView removes this runnable from handler, so it does not fire after the view is
     * gone.
     */
    var pendingTask: Runnable? = null
    val handler = Handler(Looper.getMainLooper())
    /**
     * The area saved in preferences, read again on each start. It is null when nothing is saved or
     * the JSON fails to parse. It decides the menu title and whether the header shows.
     */
    private var selectedDao: LocalGovtDomainDao? = null

    val binding by ViewBindingDelegate(FragmentLocalGovtBinding::bind)

    override fun onStart() {
        var preferenceValue = PrefsUtil.getPreference("SELECTED_AREA")
        val domain: LocalGovtDomainDao?
        if (!TextUtils.isEmpty(preferenceValue)) {
            domain = try {
                ValdevelApp.gson.fromJson(preferenceValue, LocalGovtDomainDao::class.java)
            } catch (_: Exception) {
                null
            }
        } else {
            domain = null
        }

        selectedDao = domain

        super.onStart()

        // The change-area title appears only in single-app mode when an area is already saved.
        // Otherwise the toolbar gets a null title.
        val menuTitle = if (isSingleApp() && selectedDao != null) {
            getString(R.string.change_local_gov)
        } else {
            null
        }

        showToolbar(
            menuTitle, null, BaseActivity.MODE_LIGHT, 0f, centered = true
        )
    }

    override fun setupViews() {}

    override fun navigateUp() {
        val  preferenceValue = PrefsUtil.getPreference("SELECTED_AREA")
        val domain: LocalGovtDomainDao?
        if (!TextUtils.isEmpty(preferenceValue)) {
            domain = try {
                ValdevelApp.gson.fromJson(preferenceValue, LocalGovtDomainDao::class.java)
            } catch (_: Exception) {
                null
            }
        } else {
            domain = null
        }

        // With no saved area, or with JSON that cannot be parsed, back goes to handleBackExit
        // instead of the normal up navigation.
        if (domain == null) {
            handleBackExit()
        } else {
            super.navigateUp()
        }
    }

    override fun initArguments() {}

    override fun onFirstStart() {}

    override fun getLayoutId(): Int = R.layout.fragment_local_govt



    override fun onNotSafe() {
        // Outside single-app mode the list is never shown, because showLocalGovList jumps straight
        // to the matching area, so the refresh layout is hidden.
        if (!isSingleApp()) {
            binding.refreshLayout.visibility = View.INVISIBLE
        }

        // The header shows only while no area has been chosen yet.
        if (selectedDao == null) {
            binding.headerLayout.visibility = View.VISIBLE
        } else {
            binding.headerLayout.visibility = View.GONE
        }

        binding.searchInput.addTextChangedListener(LocalGovSearchWatcher(this))

        binding.searchInput.setOnKeyListener(SearchKeyListener(this, 8))
        binding.refreshLayout.setOnRefreshListener(LocalGovRefreshListener(this))

        // The first load passes isReload false. Only resetSearch reloads with true.
        loadLocalGovs(false)
    }

    fun resetSearch() {
        // This is ignored while the loading banner shows (handleLocalGovState shows it on
        // LoadingState), so no new load starts until a result arrives. Before reloading with
        // isReload true, the query is cleared and pull-to-refresh is stopped and disabled.
        if (!isBannerVisible()) {
            binding.searchInput.text = null
            binding.refreshLayout.isRefreshing = false
            binding.refreshLayout.isEnabled = false
            loadLocalGovs(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        menu.apply {
            // The refresh item gets no explicit id, so onOptionsItemSelected reaches it through
            // its else branch.
            add(getString(R.string.refresh))
                .setTitle(getString(R.string.refresh))
                .setIcon(R.drawable.ic_refresh_primary)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    override fun onDestroyView() {
        pendingTask?.let {
            handler.removeCallbacks(it)
        }

        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> navigateUp()
            else -> resetSearch()
        }
        // Returns false in every case, including after the item has been handled.
        return false
    }

    fun loadLocalGovs(isReload: Boolean) {
        // The observer is bound to this fragment's lifecycle. launchSafe then runs the load with
        // the reload flag, areaKey and the single-app flag.
        viewModel.resultData.observe(this, this::handleLocalGovState)
        viewModel.launchSafe(LoadLocalGovsBlock(viewModel, isReload, areaKey, isSingleApp()))

    }


    override fun onLocalGovtSelected(dao: LocalGovtDomainDao) {
        // Both ids at -1 mark the placeholder built by the empty-state button, not a real area. It
        // opens a dialog whose submit button goes to LocalGovProposeListener.
        if (dao.id == -1 && dao.kabupatenKotaId == -1) {
            val builder = AlertDialog.Builder(requireContext(), AlertDialogTheme.FendadorAlertDialog)
            builder.setTitle(getString(R.string.local_gov_not_found))
            val message = getString(R.string.local_gov_not_found_desc)

            builder.setMessage(message)
            builder.setCancelable(true)
            builder.setNegativeButton(getString(R.string.close), DialogDismissListener(builder, 8))
            builder.setPositiveButton(
                getString(R.string.submit),
                LocalGovProposeListener(this)
            )

            val dialog = builder.create()
            // Back can cancel the dialog, but a touch outside it cannot.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        } else {
            saveAndNavigate(dao)
        }
    }

    fun saveAndNavigate(dao: LocalGovtDomainDao) {
        // Entries whose keys contain /ticket-categories are dropped before the new area is stored
        // under the key that onStart and navigateUp read.
        PrefsUtil.removePreferencesContaining("/ticket-categories")
        PrefsUtil.putPreference("SELECTED_AREA", ValdevelApp.gson.toJson(dao))

        val uri = Uri.parse(getString(R.string.feature_home))

        // If the view is already destroyed, the area is still stored but no navigation happens.
        if (view != null) {
            navigateToUri(uri, true)
        }
    }

    /** The loading states of the area list: loading shows the banner, every result redraws the list. */
    fun handleLocalGovState(state: Any?) {
        if (state is LoadingState) {
            showBanner()
        } else if (state is ValueHolder<*> || state is ErrorEvent || state is EmptyState) {
            hideBanner()
            showLocalGovList()
        }
    }

    /** Filters the loaded areas by [query] (null or empty: all of them). */
    fun search(query: String?) = viewModel.filterDomains(query)

    fun showLocalGovList() {
        binding.refreshLayout.isRefreshing = false

        // When not in single-app mode, the last area whose kabupatenKotaId equals singleAppId is
        // saved and opened at once. For example, with two matches the later one in allDomains
        // wins. With no match, a toast shows and the login URI is opened.
        if (!isSingleApp()) {
            val domains = viewModel.allDomains
            val domain =
                domains.findLast { it.kabupatenKotaId == singleAppId }

            if (domain != null) {
                saveAndNavigate(domain)
            } else {
                ToastHelper.makeToast(
                    ValdevelApp.application,
                    Toast.LENGTH_SHORT,
                    getString(R.string.sorry_cant_access_this_app)
                ).show()
                tryOpenUri(getString(StringResources.feature_user_login))
            }
        } else {
            KeyboardUtils.hideKeyboard(binding.searchInput)

            val domains = viewModel.allDomains
            val filteredDomains = viewModel.filteredDomains
            // A new adapter and layout manager are built for every result, over the filtered list.
            adapter = LocalGovAdapter(this, filteredDomains)

            val layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = adapter

            adapter.notifyDataSetChanged()

            // An empty filtered list first gets a generic not-found state whose button calls
            // resetSearch.
            if (filteredDomains.size == 0) {
                binding.button.visibility = View.GONE
                binding.emptyLayout.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE

                binding.emptyIcon.setImageResource(R.drawable.img_action_not_found)
                binding.titleText.text = getString(R.string.error_message_data_not_found)
                binding.detailText.text = getString(R.string.please_try_again)
                binding.button.text = getString(R.string.try_again)
                binding.button.visibility = View.VISIBLE
                binding.button.setOnClickListener {
                    resetSearch()
                }

                // If areas did load and a query is typed, the not-found state becomes a prompt to
                // propose the area. Its button passes the -1/-1 placeholder to
                // onLocalGovtSelected.
                if (domains.size > 0 && !TextUtils.isEmpty(binding.searchInput.text)) {
                    binding.emptyIcon.setImageResource(R.drawable.img_action_find_location)
                    binding.titleText.text = getString(R.string.local_gov_not_found)
                    binding.detailText.text = getString(R.string.local_gov_not_found_desc)
                    binding.button.text = getString(R.string.submit_now)
                    binding.button.visibility = View.VISIBLE
                    binding.button.setOnClickListener {
                        onLocalGovtSelected(LocalGovtDomainDao(-1, "", kabupatenKotaId = -1))
                    }
                }
            } else {
                binding.emptyLayout.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }

            binding.searchInput.requestFocus()
            binding.searchInput.isFocusable = true

            // Moves the cursor to the end of any existing query, so typing continues after it.
            if (!TextUtils.isEmpty(binding.searchInput.text)) {
                binding.searchInput.setSelection(binding.searchInput.text.length)
            }
        }
    }

}
