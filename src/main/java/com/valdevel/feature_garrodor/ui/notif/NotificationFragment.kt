/*
 * Shows the notification list and keeps it current. setupViews connects the view model's state and
 * message LiveData to observers. reloadNotifications starts a fetch on the view model when the
 * refresh menu item is tapped or a broadcast reaches onDataReceived. A fresh
 * NotificationBroadcastReceiver, with this fragment as its listener, is registered on every
 * onResume and unregistered in onDestroyView. refreshEmptyState switches between the list and the
 * empty view based on the view model's notifications list.
 */
package com.valdevel.feature_garrodor.ui.notif

import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import co.id.valdevel.domain_garrodor.data.NotificationDomainDao
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.component_notif.NotificationBroadcastReceiver
import com.valdevel.core.ValdevelApp
import app.profile.ProfileStateBinder
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import app.resources4.StringResources as FeatureRouteStringIds
import app.state.ViewBindingDelegate
import app.compat.ReceiverHelper as ReceiverCompat
import com.valdevel.feature_smartgov_lite.databinding.FragmentNotificationBinding
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty
import app.notif.FetchNotificationsLambda
import app.notif.NotificationBindingFunction
import app.notif.NotificationFragmentAction
import app.notif.NotificationResultObserver
import app.notif.NotificationStateObserver
import app.notif.NotificationViewModelProvider
import app.notif.ProfileViewModelProvider
import app.garrodor.adapter.NotificationCallback as NotificationItemCallback
import app.garrodor.adapter.NotificationListAdapter
import app.lifecycle.LazyModeHolder
import app.res.StringArrayToken
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.ids.StringResources
import app.config2.PrefsUtil
import app.ui.recycler.AdapterCountCheck

open class NotificationFragment : BaseAppFragment(), StringArrayToken, NotificationItemCallback {
    companion object {
        /**
         * Holds the KProperty for "binding" that getBinding passes to
         * viewBindingDelegate.getValue; index 0 is its only entry.
         */
        val bindingProperties: kotlin.Array<KProperty<*>> =
            arrayOf(
                PropertyReference1Impl(
                    NotificationFragment::class.java,
                    "binding",
                    "getBinding()Lcom/valdevel/feature_smartgov_lite/databinding/FragmentNotificationBinding;",
                    0,
                ),
            )
    }

    var notificationReceiver: NotificationBroadcastReceiver? = null
    /**
     * lateinit, so refreshEmptyState throws UninitializedPropertyAccessException if it runs before
     * the adapter has been assigned.
     */
    lateinit var adapter: NotificationListAdapter
    var requestHandle: AdapterCountCheck? = null
    @JvmField
    var notificationDao: NotificationDomainDao? = null

    /**
     * SYNCHRONIZED locks the first creation, so concurrent first reads get one shared instance.
     */
    val viewModelLazy: Lazy<NotificationViewModel> =
        lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            NotificationViewModelProvider(this, null, null)
        )
    val viewBindingDelegate: ViewBindingDelegate<FragmentNotificationBinding> =
        ViewBindingDelegate(
            NotificationBindingFunction
        )
    /**
     * NONE skips locking, so the first read must come from a single thread.
     */
    val profileViewModelLazy: Lazy<ProfileViewModel> =
        lazy(
            LazyThreadSafetyMode.NONE,
            ProfileViewModelProvider(this, null, LazyModeHolder, null)
        )

    fun getBinding(): FragmentNotificationBinding {
        val property = bindingProperties[0]
        return viewBindingDelegate.getValue(this, property)
    }

    /**
     * Returns the [NotificationViewModel]
     */
    fun getViewModel(): NotificationViewModel {
        return viewModelLazy.value
    }

    override fun initArguments() {
    }

    /**
     * Does nothing while isBannerShown is true. Otherwise it passes forceRefresh into
     * FetchNotificationsLambda and runs that through the view model's launchSafe.
     */
    fun reloadNotifications(forceRefresh: Boolean) {
        if (!isBannerShown) {
            getViewModel().let {
                it.launchSafe(
                    action = FetchNotificationsLambda(forceRefresh, it, true)
                )
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.add(getString(StringResources.refresh))
            .setTitle(
                getString(StringResources.refresh)
            ).setIcon(DrawableRes.ic_refresh_primary)
            .setShowAsAction(
                2
            )
    }

    override fun onNotSafe() {
        // Binds the profile view model's state to this fragment, with NotificationFragmentAction
        // as the handler.
        ProfileStateBinder.observeState(this, profileViewModelLazy.value, NotificationFragmentAction(this, 3))
    }

    override fun onDestroyView() {
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The catch lets onDestroyView go on to super.onDestroyView in that case.
        try {
            notificationReceiver?.let { receiver ->
                requireContext().unregisterReceiver(receiver)
            }
        } catch (_: IllegalArgumentException) { // receiver was not registered
        }
        getViewModel()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item except Home counts as a refresh, because refresh is the only item this
        // fragment adds. The result is always false, whichever branch runs.
        if (item.itemId != android.R.id.home) {
            if (!isBannerShown) {
                // Cancels any pending request and stops the swipe spinner before starting a forced
                // reload, so only the new request is in flight.
                requestHandle?.cancel()
                getBinding().swipeRefresh.isRefreshing = false
                reloadNotifications(true)
            }
        } else {
            navigateUp()
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Drops the receiver from the previous resume first, so repeated resumes do not leave
        // several receivers registered.
        unregisterReceiverQuietly(notificationReceiver)
        notificationReceiver = NotificationBroadcastReceiver().apply {
            listener = this@NotificationFragment
        }
        // On API level 33 and above, registration goes through ReceiverCompat; older levels use
        // Context.registerReceiver directly. Both listen for the same action string.
        if (Build.VERSION.SDK_INT >= 33) {
            ReceiverCompat.registerReceiver(
                requireContext(),
                notificationReceiver,
                IntentFilter(getString(StringResources.notification_broadcast_receiver)),
            )
        } else {
            requireContext().registerReceiver(
                notificationReceiver,
                IntentFilter(getString(StringResources.notification_broadcast_receiver)),
            )
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_notification
    }

    override fun onStart() {
        super.onStart()
        val title = getString(StringResources.notification)
        setStatusBar(title, null, BaseActivity.MODE_LIGHT)
        setTitleRes(BaseActivity.STATUS_BAR_LIGHT)
    }

    /**
     * The receiver calls this through its listener, so every matching broadcast forces a reload.
     */
    override fun onDataReceived(notifId: String?) {
        reloadNotifications(true)
    }

    // The tax object number is the text between "nomor" and "telah"
    fun openTaxObjectDetail(nopel: String) {
        // Example: "objek nomor 12345 telah dibayar" splits on "nomor" into " 12345 telah
        // dibayar". That splits on "telah" into " 12345 ", which trims to "12345". If there is
        // nothing between the two words, the result is empty.
        val taxObjectNumber = when {
            nopel.contains("nomor") && nopel.contains("telah") -> {
                try {
                    nopel.split("nomor")[1].split("telah")[0].trim()
                        .toString()
                } catch (e: Exception) {
                    null
                }
            }
            else -> null
        }
        // Navigation happens only when a non-empty number was found and the fragment still has a
        // view, so a late call after the view is destroyed does nothing.
        if (!TextUtils.isEmpty(taxObjectNumber) && view != null) {
            navigateToUri(
                Uri.parse(requireContext().getString(FeatureRouteStringIds.feature_tax_object_detail_taxobject_non_pbb, taxObjectNumber)),
                false
            )
        }
    }

    /**
     * Clears the stored notification count and redraws the whole list. When the list is empty, the
     * RecyclerView is hidden and the empty view is shown.
     */
    fun refreshEmptyState() {
        getBinding().swipeRefresh.isRefreshing = false
        PrefsUtil.removeDefaultPreference(ValdevelApp.countNotificationKey)
        adapter.notifyDataSetChanged()
        if (getViewModel().notifications.size == 0) {
            getBinding().recyclerView.visibility = View.GONE
            getBinding().emptyView.visibility = View.VISIBLE
        } else {
            getBinding().recyclerView.visibility = View.VISIBLE
            getBinding().emptyView.visibility = View.GONE
        }
    }

    override fun setupViews() {
        // Both observers use the fragment as lifecycle owner, so they stop receiving updates once
        // it is destroyed.
        getViewModel().stateLiveData.observe(this, NotificationStateObserver(this))
        getViewModel().messageLiveData.observe(this, NotificationResultObserver(this))
    }
}
