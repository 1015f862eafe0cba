/*
 * Lets the user pick a CCTV camera from a loaded list and plays its stream, switching between a
 * content layout and a state layout for prompts and errors. onNotSafe shows the choose-location
 * prompt, observes the view model's banner data and starts loading the list; each loaded value
 * rebuilds a spinner of camera names at the top of cctvContainer. Once commonDomainDao holds a
 * camera, loadCctvStream checks the network, shows the progress bar and posts a FragmentRunnable
 * on mainHandler after one second. The ExoPlayer in player is paused on prompts and view teardown,
 * resumed in onResume, and released only in navigateUp.
 */
package id.fendador.miterio.ui.cctv

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ArrayAdapter
import android.widget.Spinner
import app.miterio.viewmodel.CommodityListLoader
import app.files.NetworkUtils
import app.formbuilder.ui.SpinnerSelectionListener
import app.resources6.DrawableIds
import app.resources6.LayoutResources
import app.resources6.StringIds
import app.state.ErrorEvent
import app.state.ToolbarScrollListener
import app.state.ValueHolder
import app.state.ViewBindingDelegate
import app.ui.listeners.CCTVListeners
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import app.state.BaseActionHolder as ViewState
import com.valdevel.domain_miterio.data.MiteRioCommonDomainDao
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import id.fendador.miterio.databinding.FragmentCctvBinding
import id.fendador.miterio.ui.MiteRioViewModel
import com.google.android.exoplayer2.ExoPlayer
import org.koin.android.ext.android.inject
import tasks.FragmentRunnable

/**
 * Plays a CCTV stream in a layout with a content view and a state view, where only one of the two
 * is visible at a time. Player errors are reported back through Player.Listener.
 */
class CCTVFragment : BaseAppFragment(), Player.Listener {

    /**
     * Every use goes through a safe call, so while this is null the pause, resume and release
     * steps do nothing.
     */
    var player: ExoPlayer? = null
    val viewModel: MiteRioViewModel by inject()

    /**
     * Last task posted by loadCctvStream, kept so that a newer request or onDestroyView can cancel
     * it on mainHandler.
     */
    private var refreshTask: FragmentRunnable? = null
    /**
     * The chosen camera; loadCctvStream treats null as nothing chosen and shows the location
     * prompt instead of loading.
     */
    @JvmField var commonDomainDao: MiteRioCommonDomainDao? = null

    val binding by ViewBindingDelegate(FragmentCctvBinding::bind)

    override fun initArguments() {}

    override fun setupViews() {
    }

    override fun onFirstStart() {
        binding.btnRetry.setOnClickListener(CCTVListeners.RetryClick(this))
    }

    override fun onStart() {
        super.onStart()

        detachToolbarRule()
        setStatusBar(null, null, BaseActivity.MODE_TRANSPARENT_LIGHT)
    }

    override fun navigateUp() {
        // Released before the base navigation so the player stops and gives up its resources
        // before the screen is left.
        player?.release()
        super.navigateUp()
    }

    override fun onNotSafe() {
        showLocationPrompt()

        // Observed with the fragment as owner, so each emission is handed to handleCCTVState.
        viewModel.bannerLiveData.observe(
            this,
            ::handleCCTVState
        )

        viewModel.launchSafe { CommodityListLoader(viewModel)() }
        binding.scrollView.setOnScrollChangeListener(ToolbarScrollListener(this, getString(StringIds.cctv_bandung), BaseActivity.MODE_TRANSPARENT_LIGHT))
    }

    /** The loaded cameras are offered for picking, behind the prompt at position 0; a pick starts its stream. */
    private fun handleCCTVState(state: Any) {
        when (state) {
            is ValueHolder<*> -> {
                // The prompt takes index 0, so camera i of bannerList appears at spinner position
                // i + 1, e.g. the first camera at position 1.
                val names = arrayListOf(getString(StringIds.please_choose_location))
                viewModel.bannerList.forEach { names.add("${(it as MiteRioCommonDomainDao).name}") }
                val picker = Spinner(requireContext())
                picker.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, names)
                picker.onItemSelectedListener = SpinnerSelectionListener(1, this, viewModel.bannerList)
                // Drops the picker built for an earlier emission, so repeated loads replace it
                // instead of stacking spinners.
                if (binding.cctvContainer.getChildAt(0) is Spinner) binding.cctvContainer.removeViewAt(0)
                binding.cctvContainer.addView(picker, 0)
            }
            is ErrorEvent -> showError(state.throwable?.message)
        }
    }

    fun showLocationPrompt() {
        player?.setPlayWhenReady(false)

        binding.layoutContent.setVisibility(GONE)
        binding.layoutState.setVisibility(VISIBLE)

        binding.ivState.setImageResource(DrawableIds.img_action_find_location)
        this.binding.tvStateMessage.setText(getString(StringIds.please_choose_location))
        // No retry here, since the prompt waits on a pick rather than on a failed load.
        binding.btnRetry.setVisibility(GONE)
    }

    fun showError(message: String?) {
        binding.layoutContent.setVisibility(GONE)
        binding.layoutState.setVisibility(VISIBLE)

        // A null or empty message, as passed by loadCctvStream offline or by showGenericError,
        // means no connection; any other text is shown as is, with the failed image.
        if (TextUtils.isEmpty(message)) {
            binding.ivState.setImageResource(DrawableIds.img_action_no_connection)
            this.binding.tvStateMessage.setText(getString(StringIds.error_message_no_internet))
        } else {
            binding.ivState.setImageResource(DrawableIds.img_action_failed)
            this.binding.tvStateMessage.setText(message)
        }

        binding.btnRetry.setVisibility(VISIBLE)
    }

    override fun onDestroyView() {
        // Cancels a pending start so it cannot run after the view is gone; the player is only
        // paused here, not released.
        refreshTask?.let { mainHandler.removeCallbacks(it) }
        player?.setPlayWhenReady(false)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        player?.let {
            // Only sets playWhenReady when the player is not already playing, for example after
            // onDestroyView or a prompt paused it.
            if (!it.isPlaying()) {
                it.setPlayWhenReady(true)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            // This calls this class's navigateUp, so the player is released before leaving.
            // The method returns false either way.
            navigateUp()
        }
        return false
    }

    override fun getLayoutId(): Int {
        return LayoutResources.fragment_cctv
    }

    fun loadCctvStream() {
        if (commonDomainDao == null) {
            showLocationPrompt()
            return
        }
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            binding.layoutContent.setVisibility(VISIBLE)
            binding.layoutState.setVisibility(GONE)

            // Pauses the current stream while the new start is scheduled.
            player?.setPlayWhenReady(false)

            binding.progressBar.setVisibility(VISIBLE)
            // Replace any pending start with a fresh one delayed by one second
            refreshTask?.let { mainHandler.removeCallbacks(it) }
            // If this method runs twice 400 ms apart, the first task is removed and only the
            // second runs, 1000 ms after the second call.
            refreshTask = FragmentRunnable(this, 14)
            refreshTask?.let { mainHandler.postDelayed(it, 1000L) }
        } else {
            showError(null)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // The error details are not shown; every playback error gets the same generic message.
        showError(getString(StringIds.error_message_something_went_wrong))
        binding.progressBar.setVisibility(GONE)
    }

    fun showGenericError() {
        // Online gives the generic message; offline passes null, which showError turns into the
        // no-internet state.
        showError(if (NetworkUtils.isNetworkAvailable(getContext())) getString(StringIds.error_message_something_went_wrong) else null)
    }
}
