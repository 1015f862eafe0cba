/*
 * Shows a paged list of blog items in a RecyclerView with pull-to-refresh, plus a button wired to
 * BlogCreateClickListener. onNotSafe builds the adapter over the view model's loadedItems list and
 * attaches the pagination listener. It also starts the first load when that list is empty.
 * setupViews subscribes BlogPagesObserver to pagesLiveData to receive posted pages. onPreNavigate
 * registers for the "CREATE_BLOG" result that CreateBlogFragment and UpdateBlogFragment set
 * through setPreviousResult before navigating up.
 */
package com.valdevel.feature_utils.ui.blog

import androidx.recyclerview.widget.LinearLayoutManager
import blog.BlogCreateClickListener
import aa.BlogListLoader
import blog.BlogPagesObserver
import aa.BlogViewModelProvider
import app.blog.list.BlogListAdapter
import app.blog.list.BlogItemListener as BlogListListener
import callbacks.LoadMoreCallback
import callbacks.ResultCallback
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import app.ui.binding2.ListScreenBinding as FragmentBlogBinding
import paging.ElementDefaultValues
import app.ui.recycler.AdapterCountCheck
import app.resources8.LayoutResourceIds
import app.resources8.StringIds
import app.state.ViewBindingDelegate

class BlogFragment : BaseAppFragment(), BlogListListener {

    val binding by ViewBindingDelegate(FragmentBlogBinding::bind)
    /**
     * Created under a lock on first access from BlogViewModelProvider; onDestroyView touches it so
     * the instance exists before the view is torn down.
     */
    val viewModel: BlogViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, BlogViewModelProvider(this, null, null))
    var adapter: BlogListAdapter? = null
    var pagingListener: AdapterCountCheck? = null
    /**
     * reloadFirstPage does nothing while this stays true, so pull-to-refresh has no effect until
     * it is cleared.
     */
    var firstLoad = true

    override fun onPreNavigate() {
        super.onPreNavigate()
        observeResult("CREATE_BLOG", ResultCallback(this, 5))
    }

    override fun onNotSafe() {
        // The adapter is handed the view model's loadedItems list, the same list that loadPage
        // appends to and that pagesLiveData carries.
        adapter = BlogListAdapter(this, viewModel.loadedItems, true, false)

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        pagingListener =
            ElementDefaultValues.attachPagination(layoutManager, binding.recyclerView, LoadMoreCallback(this, 10))

        // Only an empty list triggers the initial load, so when the view is rebuilt while the view
        // model still holds items they are shown again without a new fetch.
        if (viewModel.loadedItems.size == 0) {
            viewModel.launchSafe(BlogListLoader(viewModel, false))
        }

        // pull refresh layout
        binding.refreshLayout.setOnRefreshListener {
            reloadFirstPage()
        }
    }

    fun reloadFirstPage() {
        if (!firstLoad) {
            // Cancels the pagination listener and stops the spinner before starting a loader with
            // its flag set to true, unlike the false passed for the initial load.
            pagingListener?.cancel()
            binding.refreshLayout.isRefreshing = false
            viewModel.launchSafe(BlogListLoader(viewModel, true))
        }
    }

    override fun onStart() {
        super.onStart()
        showToolbar(getString(StringIds.blog), null, 0)
        setTitleRes(BaseActivity.STATUS_BAR_LIGHT)
    }

    override fun onFirstStart() {
        binding.button.setOnClickListener(BlogCreateClickListener(binding.button, this))
    }

    override fun initArguments() {
        // do nothing
    }

    override fun getLayoutId(): Int {
        return LayoutResourceIds.fragment_blog
    }

    override fun setupViews() {
        viewModel.pagesLiveData.observe(this, BlogPagesObserver(this))
    }

    override fun onDestroyView() {
        // touching the view model creates it if it does not exist yet
        viewModel
        super.onDestroyView()
    }
}
