/*
 * Hosts a shared screen shell for subclasses: it inflates one layout holding a fragment container,
 * a bottom sheet for messages and a media-pick panel, and wires them up. The binding is created in
 * getContentLayout and is read by every other method, so that call must come before initViews.
 * createNavHostFragment sets a navigation graph only when a subclass supplies an id. showError
 * fills the bottom sheet after resetBottomSheet clears it, and collapseOrRun lets callers collapse
 * an open sheet before doing anything else.
 */
package com.valdevel.component_base_feature

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import databinding.ActivityBinding

open class BaseAppActivity : BaseActivity() {

    /**
     * Stays null until initViews copies the button from the binding.
     */
    var fab: FloatingActionButton? = null
    /**
     * Receives only the next forwarded activity result and is then cleared, so it must be set
     * again before each request.
     */
    var currentFragment: Fragment? = null
    lateinit var binding: ActivityBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Assigns binding as a side effect, and the cast assumes the layout's root is a
     * RelativeLayout.
     */
    final override fun getContentLayout(): RelativeLayout {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        binding = ActivityBinding.bind(view)
        return view as RelativeLayout
    }

    override fun initViews() {
        // bottomSheetBehavior is lateinit, so releaseResources and every sheet method need
        // initViews to have run first.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.llBottomSheet)
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        // The status bar height is the expanded offset, so a fully open sheet stops below the
        // status bar.
        bottomSheetBehavior.setExpandedOffset(statusBarHeight)
        binding.ivBottomSheetCancel.setOnClickListener { collapseBottomSheet() }
        collapseBottomSheet()
        fab = binding.fabBottom

        applyWindowInsets(R.id.rl_parent_activity)
        hideIconView()
    }

    /**
     * Subclasses override this with a graph resource id; with null, no graph is set and
     * createNavHostFragment returns null.
     */
    open fun getNavGraphId(): Int? = null

    /**
     * Cast, null and state failures while finding the holder or setting the graph are caught and
     * give null, just like a missing graph id.
     */
    final override fun createNavHostFragment(): NavHostFragment? {
        try {
            if (getNavGraphId() != null) {
                val navHostFragment = supportFragmentManager.findFragmentById(R.id.fr_holder) as NavHostFragment
                val navGraph = navHostFragment.navController.navInflater.inflate(getNavGraphId()!!)
                navHostFragment.navController.setGraph(navGraph, null)
                return navHostFragment
            }
        } catch (ignored: TypeCastException) {
            null
        } catch (ignored: NullPointerException) {
            null
        } catch (ignored: IllegalStateException) {
            null
        }

        return null
    }

    final override fun initBeforeLayout() {}

    /**
     * Any exception thrown by the fragment's handler is swallowed, so the field is still cleared
     * afterwards.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            currentFragment?.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            null
        }

        currentFragment = null
    }

    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {}

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * If the sheet is expanded, it is collapsed and function is not run; in any other state,
     * function runs and the sheet is left as it is.
     */
    fun collapseOrRun(function: () -> Unit) {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        else
            function()
    }

    final override fun releaseResources() {
        binding.rlLoading.visibility = View.GONE
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
    }

    /**
     * The sheet is cleared first, so views left over from an earlier message don't show. A null or
     * empty s shows the generic retry message, and "Timeout" is shown as it is.
     */
    fun showError(s: String?) {
        resetBottomSheet()
        binding.llBottomSheet.visibility = View.VISIBLE
        binding.llBottomSheetVoid.visibility = View.VISIBLE
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        binding.ivBottomSheet.setImageResource(R.drawable.img_action_failed)
        binding.tvBottomSheetTitle.text = getString(R.string.sorry)
        binding.tvBottomSheetDetail.text = if (TextUtils.isEmpty(s)) getString(R.string.error_message_something_went_wrong_please_try_again) else s
        binding.tvBottomSheetTextActionNegative.visibility = View.GONE
        binding.tvBottomSheetTextActionPositive.visibility = View.GONE
    }

    fun collapseBottomSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    fun hideIconView() {
        binding.llPickMedia.visibility = View.GONE
    }

    /**
     * Brings the sheet back to a hidden, collapsed state: wrap-content height, default
     * visibilities, no image, no text and no extra views.
     */
    fun resetBottomSheet() {
        val layoutParams = binding.llBottomSheet.layoutParams
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.llBottomSheet.layoutParams = layoutParams
        binding.llBottomSheet.visibility = View.GONE
        binding.llBottomSheetVoid.visibility = View.GONE
        binding.ivBottomSheetCancel.visibility = View.VISIBLE
        binding.ivBottomSheet.setImageBitmap(null)
        // Along with the null bitmap above, a zero resource id leaves the image view empty.
        binding.ivBottomSheet.setImageResource(0)
        binding.tvBottomSheetTitle.text = null
        binding.tvBottomSheetDetail.text = null
        binding.tvBottomSheetTextActionNegative.visibility = View.GONE
        binding.tvBottomSheetTextActionNegative.text = null
        binding.tvBottomSheetTextActionPositive.visibility = View.GONE
        binding.tvBottomSheetTextActionPositive.text = null
        binding.ivBottomSheet.visibility = View.VISIBLE
        binding.tvBottomSheetTitle.visibility = View.VISIBLE
        binding.tvBottomSheetDetail.visibility = View.VISIBLE
        binding.llBottomSheetAdditional.removeAllViews()
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
    }

    /**
     * takingPhoto picks only the first tile's icon and label. The tile handlers run the callbacks
     * as given, and the close text calls onBackPressed.
     */
    fun showPickMediaOptions(takingPhoto: Boolean, onSelectGallery: () -> Unit, onCloseButtonClicked: () -> Unit) {
        if (takingPhoto) {
            binding.ivPickMediaCamera.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_camera))
            binding.tvPickMediaCamera.text = getString(R.string.camera)
        } else {
            binding.ivPickMediaCamera.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_picture))
            binding.tvPickMediaCamera.text = getString(R.string.picture)
        }

        // An empty listener makes the panel clickable, so taps on its background don't reach the
        // views under it.
        binding.llPickMedia.setOnClickListener  { }
        binding.llPickMedia.visibility = View.VISIBLE
        binding.llPickMediaCamera.setOnClickListener { onSelectGallery() }
        binding.llPickMediaFile.setOnClickListener { onCloseButtonClicked() }
        binding.tvPickMediaClose.setOnClickListener { onBackPressed() }
    }
}
