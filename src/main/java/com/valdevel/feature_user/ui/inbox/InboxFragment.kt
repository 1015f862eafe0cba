/*
 * Shows the inbox screen: a light toolbar titled with the inbox string sits above a vertical list.
 * The list's adapter receives this fragment as its IInboxFragMent callback. The base fragment
 * works with the layout named by getLayoutId, the binding delegate binds it, and onNotSafe then
 * fills the list.
 */
package com.valdevel.feature_user.ui.inbox

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources4.LayoutIds
import app.resources4.StringResources
import app.state.ViewBindingDelegate
import app.ui.list.IInboxFragMent
import app.ui.list.InboxAdapter
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.feature_user.databinding.FragmentInboxBinding

class InboxFragment : BaseAppFragment(), IInboxFragMent {

    lateinit var adapter: InboxAdapter

    /**
     * Built from FragmentInboxBinding::bind on the fragment's view, so it can be read only while
     * that view exists.
     */
    private val binding: FragmentInboxBinding by ViewBindingDelegate(FragmentInboxBinding::bind)

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_inbox
    }

    override fun initArguments() {
        //No Action
    }

    override fun setupViews() {
        //No action
    }

    override fun onStart() {
        super.onStart()

        attachToolbarBelow()
        setTitleRes(BaseActivity.STATUS_BAR_LIGHT)
        showToolbar(getString(StringResources.inbox), null, BaseActivity.MODE_LIGHT, 4f)
    }

    override fun navigateUp() {
        handleBackExit()
    }

    override fun onNotSafe() {
        val list =  ArrayList<String>()
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        binding.recyclerView.visibility = View.VISIBLE
        if (list.isNotEmpty()) {
            // The adapter keeps this fragment as its callback and the list of six empty strings.
            // The vertical, non-reversed LinearLayoutManager lays the rows out from top to bottom.
            adapter = InboxAdapter(this, list)
            binding.recyclerView.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.recyclerView.adapter = adapter

        }
    }
}
