/*
 * Lists villages from MiteRioViewModel and filters them with a search box. onNotSafe builds the
 * adapter over the view model's menuList and wires swipe refresh, the text watcher and the key
 * listener, then calls loadVillages. loadVillages observes newsLiveData and launches
 * DesaSearchLoader with the current keyword. Every emission leads to updateEmptyState, which shows
 * the list or the error frame depending on whether menuList is empty, then tells the adapter to
 * redraw.
 */
package id.fendador.miterio.ui.village

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import village.SearchTextWatcher
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.miterio.viewmodel.DesaSearchLoader
import app.resources6.LayoutResources
import app.resources6.StringIds
import com.valdevel.component_base_feature.BaseAppFragment
import app.state.BaseActionHolder as ViewState
import app.resources4.StringResources as CommonStringIds
import app.resources6.DrawableIds
import id.fendador.miterio.ui.MiteRioViewModel
import app.draft.SearchKeyListener
import id.fendador.miterio.databinding.FragmentVillageBinding
import com.valdevel.domain_miterio.data.MiteRioDesaDomainDao
import village.VillageRefreshListener
import village.VillageRetryListener
import app.home.ui.VillageAdapter
import app.home.ui.DesaCallback as VillageContract
import app.state.ViewBindingDelegate
import viewutils.ElementDefaultValues

class VillageFragment : BaseAppFragment(), VillageContract {

    /**
     * Resolved through Koin on first access. SYNCHRONIZED gives concurrent first reads a single
     * instance.
     */
    val viewModel: MiteRioViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<MiteRioViewModel>()
    }
    private val binding by ViewBindingDelegate(FragmentVillageBinding::bind)
    var pendingRunnable: Runnable? = null

    /**
     * Assigned in onNotSafe. updateEmptyState throws UninitializedPropertyAccessException if it
     * runs before that.
     */
    private lateinit var villageAdapter: VillageAdapter

    override fun initArguments() {

    }

    fun loadVillages() {
        // Each call registers one more observer on newsLiveData.
        viewModel.newsLiveData.observe(this) {
            handleVillageState(it)
        }

        // An empty search box becomes null here and is then sent to the loader as an empty string.
        val keyword = if (TextUtils.isEmpty(binding.search.text)) {
            null
        } else binding.search.text.toString()

        viewModel.launchSafe { DesaSearchLoader(viewModel, keyword ?: "")() }
    }

    override fun onNotSafe() {
        // The cast is unchecked: the elements are only treated as MiteRioDesaDomainDao when the
        // adapter reads them.
        villageAdapter = VillageAdapter(this, viewModel.menuList as List<MiteRioDesaDomainDao>)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = villageAdapter
        binding.swipeRefresh.setOnRefreshListener(VillageRefreshListener(this))
        binding.search.addTextChangedListener(SearchTextWatcher(this, 15))
        binding.search.setOnKeyListener(SearchKeyListener(this, 9))
        loadVillages()
    }

    /**
     * The emitted state is not inspected; any emission only refreshes the views.
     */
    private fun handleVillageState(villageState: Any) {
        updateEmptyState()
    }


    fun updateEmptyState() {
        // Stops the refresh spinner, puts focus back in the search box, moves the cursor to the
        // end of any text and opens the keyboard.
        binding.swipeRefresh.isRefreshing = false
        binding.search.requestFocus()
        binding.search.isFocusable = true
        if (!TextUtils.isEmpty(binding.search.text)) {
            binding.search.setSelection(binding.search.text.length)
        }
        ElementDefaultValues.showKeyboard(binding.search)
        // An empty list shows the retry button and a generic "something went wrong, please try
        // again" message in place of the list.
        if (viewModel.menuList.size == 0) {
            binding.btnRetry.visibility = View.VISIBLE
            binding.btnRetry.setOnClickListener(VillageRetryListener(binding.btnRetry, this))

            binding.stateFrame.visibility = View.VISIBLE
            binding.list.visibility = View.GONE
            binding.ivEmpty.setImageResource(DrawableIds.img_action_not_found)
            binding.tvTitleError.text = getString(CommonStringIds.error_message_something_went_wrong)
            binding.tvErrorMessage.text = getString(CommonStringIds.please_try_again)
        } else {
            binding.stateFrame.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        }

        // Runs in both branches, so the adapter redraws whether or not the list is empty.
        villageAdapter.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        val subtitle = getString(StringIds.village)
        val description = getString(StringIds.village_desc)
        // Sets the status bar title and description for the village screen, with mode 0.
        setStatusBar(subtitle, description, 0)
    }

    override fun getLayoutId(): Int {
        return LayoutResources.fragment_village
    }

    override fun setupViews() {

    }

}
