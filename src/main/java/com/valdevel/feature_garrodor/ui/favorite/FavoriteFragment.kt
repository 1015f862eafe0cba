/*
 * Shows the user's favorites as a list, or an empty-state panel when there are none. It binds two
 * view-model streams to observers in setupViews and sends a clicked favorite through a mapping
 * step into syncFavoriteDomain inside a view-model coroutine. The view model's favorites list is
 * shared state: refreshList reads it directly to decide which view is visible, then redraws the
 * adapter. When onNotSafe runs, it also attaches profile-state observation through
 * ProfileFragment.
 */
package com.valdevel.feature_garrodor.ui.favorite

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.favorite.FavoriteBindingFactory
import app.config2.FunctionObserver
import app.favorite.FavoriteCallback
import app.favorite.FavoriteEventHandler
import app.favorite.FavoriteResultObserver
import app.favorite.FavoriteViewModelLazy
import app.favorite.ProfileViewModelLazy
import app.favorite.syncFavoriteDomain
import app.lifecycle.LazyModeHolder
import app.model.FavoriteEntity
import app.garrodor.adapter.AddGroupClickListener
import app.garrodor.adapter.FavoriteAdapter
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.StringResources
import app.state.ViewBindingDelegate
import androidx.lifecycle.viewModelScope
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.domain_common.data.FavoriteDomainDao
import com.valdevel.feature_smartgov_lite.databinding.FragmentFavoriteBinding
import com.valdevel.feature_user.ui.profile.ProfileFragment
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import com.valdevel.feature_user.ui.profile.observeState
import draft.data.FavoriteMappingLambda

class FavoriteFragment : BaseAppFragment(), AddGroupClickListener {
    /**
     * Late-initialised, so it must be assigned before refreshList runs; otherwise
     * notifyDataSetChanged throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: FavoriteAdapter
    override fun initArguments() { /* empty */
    }
    /**
     * Built once, on first access, by FavoriteViewModelLazy, with synchronized initialisation.
     */
    val viewModel: FavoriteViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        FavoriteViewModelLazy(this, null, null)
    )
    private val handler = Handler(Looper.getMainLooper())
    val binding: FragmentFavoriteBinding by ViewBindingDelegate(FavoriteBindingFactory)
    /**
     * NONE mode takes no lock, so this is only correct when first touched from a single thread,
     * such as the main thread.
     */
    private val profileViewModel: ProfileViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ProfileViewModelLazy(this, null, LazyModeHolder, null)
    )

    override fun getLayoutId(): Int = LayoutIds.fragment_favorite
    override fun setupViews() {
        // The fragment is the LifecycleOwner here, so both observers stop delivering once it is no
        // longer active.
        viewModel.resultLiveData.observe(this, FavoriteResultObserver(this))
        viewModel.loadingState.observe(this, FunctionObserver(FavoriteEventHandler(this)))
    }

    override fun onFavoriteClick(favorite: Any) {
        viewModel.launchSafe {
            // The entity is wrapped in a one-item list and mapped within viewModelScope, and only
            // the first result is used; a clicked item that is not a FavoriteEntity makes the cast
            // throw inside the launched block.
            val mapped = FavoriteMappingLambda(listOf(favorite as FavoriteEntity))(viewModel.viewModelScope).data as List<*>
            viewModel.syncFavoriteDomain(mapped[0] as FavoriteDomainDao)
        }
    }

    /**
     * Stops the pull-to-refresh spinner, then switches between list and empty panel based on the
     * current size of viewModel.favorites; for example, 0 items leaves the recycler GONE and the
     * empty container VISIBLE.
     */
    fun refreshList() {
        binding.swipeRefresh.setRefreshing(false)
        val data: ArrayList<Any> = viewModel.favorites
        (binding.stateLayout.emptyImage as ImageView).setImageResource(DrawableRes.img_action_empty)
        binding.stateLayout.titleText.setText(getString(StringResources.error_message_data_not_found))
        binding.stateLayout.descriptionText.setText(getString(StringResources.request_service_is_empty))
        if (data.size == 0) {
            binding.recyclerView.visibility = View.GONE
            (binding.stateLayout.containerLayout as LinearLayout).visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            (binding.stateLayout.containerLayout as LinearLayout).visibility = View.GONE
        }
        // Redraws the whole list after the visibility switch, because the shared list carries no
        // change details.
        adapter.notifyDataSetChanged()
    }

    override fun onNotSafe() {
        // Passes the profile view model to ProfileFragment.observeState, with a FavoriteCallback
        // for this fragment tagged 1.
        ProfileFragment.observeState(this, profileViewModel, FavoriteCallback(this, 1))
    }

    override fun onDestroyView() {
        viewModel
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val title: String = getString(StringResources.favorite)
        // The toolbar title is reapplied on every start, not only on the first.
        showToolbar(title, null, 0)
    }
}
