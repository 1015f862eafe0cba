/*
 * Shows a vertical list in the recycler view. onNotSafe builds the list from six empty strings and
 * hands them to ActivityAdapter, with this fragment as the item listener. onStart places a light
 * toolbar with the activity title below the content, and navigateUp sends back navigation to
 * handleBackExit.
 */
package com.valdevel.feature_user.ui.activity

import app.ui.list.ActivityAdapter
import activitylist.ActivityItemListener
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import app.state.ViewBindingDelegate
import databinding.FragmentActivityBinding
import app.resources4.LayoutIds
import app.resources4.StringResources

class ActivityFragment : BaseAppFragment(), ActivityItemListener {

  /**
   * The binding property below is read through this delegate, which builds it with
   * FragmentActivityBinding::bind.
   */
  private val bindingDelegate: ViewBindingDelegate<FragmentActivityBinding> = ViewBindingDelegate(
    FragmentActivityBinding::bind
  )
  private val binding: FragmentActivityBinding by bindingDelegate
  /**
   * Stays null until onNotSafe builds the adapter with its six items.
   */
  private var adapter: ActivityAdapter? = null
  override fun initArguments() {}

  override fun onNotSafe() {
    val items = ArrayList<String>()
    items.add("")
    items.add("")
    items.add("")
    items.add("")
    items.add("")
    items.add("")
    binding.recyclerView.visibility = View.VISIBLE
    if (items.isNotEmpty()) {
      adapter = ActivityAdapter(this, items)
      // The layout is vertical and not reversed, so the first item is drawn at the top.
      val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
      binding.recyclerView.layoutManager = layoutManager
      binding.recyclerView.adapter = adapter
    }

  }

  override fun getLayoutId(): Int = LayoutIds.fragment_activity

  override fun setupViews() {

  }

  override fun onStart() {
    super.onStart()
    attachToolbarBelow()
    setTitleRes(BaseActivity.STATUS_BAR_LIGHT)
    showToolbar(getString(StringResources.activity), null, BaseActivity.MODE_LIGHT, 4f)
  }

  override fun navigateUp() {
    handleBackExit()
  }
}
