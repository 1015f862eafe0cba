/*
 * Provides a base Activity that fixes the setup order for its screens and styles a shared toolbar.
 * onCreate is final and calls the subclass hooks in this order: initBeforeLayout, getContentLayout
 * for setContentView, then initViews and createNavHostFragment. In between, it records the
 * activity in ValdevelApp, sets a light status bar, finds the toolbar views by id and pads the
 * native toolbar by the status-bar height. Screens then call setupToolbar with a companion mode
 * code. That call either restyles the native toolbar or hides its title and shows the custom title
 * row, and configureActionBar sets the up arrow for both.
 */
package com.valdevel.component_base_feature

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.StrictMode
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.NavHostFragment

import app.config2.AppHelper
import app.state.ColorIds
import app.state.DimenRes
import app.state.DrawableIds
import app.state.R
import app.ui.dpToPx

import com.valdevel.core.ValdevelApp

import kotlin.TypeCastException

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Holds the intent this activity was started with, read once in onCreate.
     */
    var launchIntent: Intent? = null
    var toolbar: Toolbar? = null
    /**
     * Status-bar height in pixels, set in onCreate. setupToolbar reuses it as the top padding of
     * the native toolbar in modes 0, 1, 2 and 5.
     */
    var statusBarHeight: Int = 0
    var navHostFragment: NavHostFragment? = null

    /**
     * The custom title row. It starts hidden and is shown only by MODE_GREEN and MODE_GREY. The
     * other modes hide it again.
     */
    var customToolbar: LinearLayout? = null
    var customToolbarBack: ImageView? = null
    var customToolbarTitle: TextView? = null
    var customToolbarSubtitle: TextView? = null

    /**
     * Called inside onCreate after initBeforeLayout; the returned layout becomes the content view,
     * so it must contain the ids looked up below for the toolbar to be wired.
     */
    abstract fun getContentLayout(): RelativeLayout
    abstract fun initViews()
    abstract fun initBeforeLayout()
    abstract fun releaseResources()

    /**
     * Final, so subclasses can only hook in through the abstract methods; their call order here is
     * part of the contract.
     */
    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so it cannot use views from the layout.
        initBeforeLayout()
        setContentView(getContentLayout())
        val builder: StrictMode.VmPolicy.Builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
        // Points the shared current-activity reference at this screen; onResume sets it again when
        // the screen returns to the front.
        ValdevelApp.currentActivity = this
        launchIntent = getIntent()

        // Runs before initViews, so a screen that calls applyWindowInsets or setStatusBarStyle
        // from initViews overrides this.
        setStatusBarStyle(STATUS_BAR_LIGHT)

        try {
            // In the layout file this view is typed androidx Toolbar. If the id is missing,
            // toolbar stays null and the run block below is skipped.
            toolbar = findViewById<Toolbar>(R.id.toolbar_base)
            // Declared non-null. If the layout lacks this id, the assignment throws, the catch
            // below ends the try block and the custom toolbar fields stay null.
            val llToolbarTransparent: LinearLayout = findViewById(R.id.ll_toolbar_transparent)

            toolbar?.run {
                val resourceId = this@BaseActivity.resources.getIdentifier("status_bar_height", "dimen", "android")
                // Reads the platform dimension in pixels; a result of 0 means the dimension was
                // not found or not set.
                var statusBarHeight: Int = (if (resourceId > 0) this@BaseActivity.resources.getDimensionPixelSize(resourceId) else 0)
                if (statusBarHeight == 0) {
                    statusBarHeight = 24
                }
                // The app's own minimum, converted from dp. The larger of the two values wins. For
                // example, a system value of 84 px against a minimum of 63 px keeps 84.
                this@BaseActivity.statusBarHeight = ValdevelApp.application.resources.getInteger(DimenRes.integer_24).dpToPx()
                if (statusBarHeight > this@BaseActivity.statusBarHeight) {
                    this@BaseActivity.statusBarHeight = statusBarHeight
                }
                val homeIcon: Drawable? = ContextCompat.getDrawable(this@BaseActivity, DrawableIds.ic_back)
                if (homeIcon != null) {
                    // supportActionBar is still unset until setSupportActionBar below runs, so on
                    // a first create these calls only matter if an action bar already exists.
                    toolbar?.apply { supportActionBar?.setHomeAsUpIndicator(homeIcon) }
                } else {
                    toolbar?.apply { supportActionBar?.setHomeAsUpIndicator(DrawableIds.ic_back) }
                }
                // Top padding pushes the toolbar content below the status bar when the layout is
                // drawn behind it.
                setPadding(0, this@BaseActivity.statusBarHeight, 0, 0)
                setSupportActionBar(this)
                configureActionBar(true)
            }

            customToolbar = findViewById(R.id.ll_custom_toolbar)
            customToolbarBack = findViewById(R.id.iv_custom_toolbar_back)
            customToolbarTitle = findViewById(R.id.tv_custom_toolbar_title)
            customToolbarSubtitle = findViewById(R.id.tv_custom_toolbar_subtitle)
            // Hidden until setupToolbar picks a custom mode.
            customToolbar?.visibility = View.GONE
        } catch (e: TypeCastException) {
            // ignore
        } catch (e: NullPointerException) {
            // ignore
        } catch (e: IllegalStateException) {
            // ignore
        }
        // Runs after the toolbar is wired, so subclasses can call setupToolbar from initViews.
        initViews()
        // A subclass can assign navHostFragment in initViews; the factory hook is used only if it
        // did not.
        if (navHostFragment == null) {
            navHostFragment = createNavHostFragment()
        }
    }

    /**
     * Subclass cleanup runs before the framework's own teardown.
     */
    public final override fun onDestroy() {
        releaseResources()
        super.onDestroy()
    }

    public final override fun onResume() {
        super.onResume()
        ValdevelApp.currentActivity = this
        // Reports the concrete subclass name, not BaseActivity, as the screen name.
        AppHelper.setScreenName(javaClass.simpleName)
    }

    /**
     * Assigns the whole flag set, not just one bit. STATUS_BAR_LIGHT (1) leaves only the
     * light-status-bar flag, any other value clears all flags, and flags set earlier, such as
     * LAYOUT_FULLSCREEN from applyWindowInsets, are dropped.
     */
    fun setStatusBarStyle(mode: Int) {
        val decorView: View = window.getDecorView()
        if (mode == STATUS_BAR_LIGHT) {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility = 0
        }
    }

    fun applyWindowInsets(rootId: Int) {
        // Lay the content out under a transparent status bar
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT

        val rootView = findViewById<View>(rootId)
        // Pads the root view by the system-bar insets each time insets are dispatched. The insets
        // are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    /**
     * Restyles the toolbar for one screen. mode is 0 or a MODE_ constant. isDescendant shows the
     * back arrow and removes the extra left padding that top-level screens get. The method does
     * nothing if onCreate found no toolbar.
     */
    fun setupToolbar(
        title: String?,
        subtitle: String?,
        mode: Int,
        elevation: Float,
        isDescendant: Boolean
    ) {
        if (toolbar != null) {
            // If the back icon cannot be loaded, only the resource-id indicator is set, with no
            // tint or restyling.
            val homeIcon: Drawable? = ContextCompat.getDrawable(this, DrawableIds.ic_back)
            if (homeIcon != null) {
                // Top-level screens get no up arrow, so the title is indented by the integer_24 dp
                // value instead. Descendant screens rely on the arrow and get 0.
                val paddingLeft = if (!isDescendant) {
                    ValdevelApp.application.resources.getInteger(DimenRes.integer_24).dpToPx()
                } else {
                    0
                }
                // Modes 0, 1, 2 and 5 style the native toolbar. Modes 3 and 4 hide its title and
                // use the custom row. Any other value skips all branches, but elevation and the
                // home indicator below are still applied.
                when (mode) {
                    // Toolbar with the primary colour as background
                    0 -> {
                        this?.apply {
                            setTitle(title)
                            toolbar?.setSubtitle(subtitle)

                            toolbar?.setPadding(paddingLeft, statusBarHeight, 0, 0)

                            configureActionBar(isDescendant)
                            customToolbar?.visibility = View.GONE

                            // Tints the shared back drawable white so it shows on the coloured
                            // background.
                            homeIcon.setColorFilter(
                                Color.parseColor("#FFFFFF"),
                                PorterDuff.Mode.SRC_ATOP
                            )
                            toolbar?.setTitleTextColor(
                                ContextCompat.getColor(
                                    this@BaseActivity,
                                    ColorIds.white_1
                                )
                            )
                            toolbar?.setSubtitleTextColor(
                                ContextCompat.getColor(
                                    this@BaseActivity,
                                    ColorIds.white_1
                                )
                            )

                            toolbar?.setElevation(elevation)
                            // Clears any background drawable left by MODE_GREEN or MODE_GREY
                            // before setting a plain colour.
                            toolbar?.setBackgroundResource(0)
                            toolbar?.setBackgroundColor(
                                ContextCompat.getColor(
                                    this@BaseActivity,
                                    ColorIds.primary_1
                                )
                            )
                        }
                    }

                    MODE_TRANSPARENT_DARK, MODE_TRANSPARENT_LIGHT -> {
                        this?.apply {
                            setTitle(title)
                            toolbar?.setSubtitle(subtitle)

                            toolbar?.setPadding(paddingLeft, statusBarHeight, 0, 0)

                            configureActionBar(isDescendant)
                            customToolbar?.visibility = View.GONE

                            // The dark variant only tints the icon black and leaves the title
                            // colours as an earlier call set them. The light variant also makes
                            // the title and subtitle white.
                            if (mode == MODE_TRANSPARENT_DARK) {
                                homeIcon.setColorFilter(
                                    Color.parseColor("#000000"),
                                    PorterDuff.Mode.SRC_ATOP
                                )
                            } else {
                                homeIcon.setColorFilter(
                                    Color.parseColor("#ffffff"),
                                    PorterDuff.Mode.SRC_ATOP
                                )
                                toolbar?.setTitleTextColor(
                                    ContextCompat.getColor(
                                        this@BaseActivity,
                                        ColorIds.white_1
                                    )
                                )
                                toolbar?.setSubtitleTextColor(
                                    ContextCompat.getColor(
                                        this@BaseActivity,
                                        ColorIds.white_1
                                    )
                                )
                            }
                            toolbar?.setElevation(elevation)
                            toolbar?.setBackgroundResource(0)
                            toolbar?.setBackgroundColor(
                                ContextCompat.getColor(
                                    this@BaseActivity,
                                    ColorIds.transparent
                                )
                            )
                        }
                    }

                    MODE_LIGHT -> {
                        this?.apply {
                            setTitle(title)
                            toolbar?.setSubtitle(subtitle)

                            toolbar?.setPadding(paddingLeft, statusBarHeight, 0, 0)

                            configureActionBar(isDescendant)
                            customToolbar?.visibility = View.GONE

                            homeIcon.setColorFilter(
                                Color.parseColor("#000000"),
                                PorterDuff.Mode.SRC_ATOP
                            )
                            toolbar?.setTitleTextColor(
                                ContextCompat.getColor(
                                    this@BaseActivity,
                                    ColorIds.black_2
                                )
                            )
                            toolbar?.setSubtitleTextColor(
                                ContextCompat.getColor(
                                    this@BaseActivity,
                                    ColorIds.black_2
                                )
                            )

                            toolbar?.setElevation(elevation)
                            toolbar?.setBackgroundResource(0)
                            toolbar?.setBackgroundColor(
                                ContextCompat.getColor(
                                    this@BaseActivity,
                                    ColorIds.white_1
                                )
                            )
                        }
                    }

                    MODE_GREEN -> {
                        this?.run {
                            // The native title is cleared because the custom row shows the text
                            // instead.
                            setTitle(null)
                            homeIcon.setColorFilter(
                                Color.parseColor("#FFFFFF"),
                                PorterDuff.Mode.SRC_ATOP
                            )
                            toolbar?.setSubtitle(null)
                            toolbar?.setBackgroundResource(DrawableIds.img_toolbar_lite_green)
                            // No status-bar padding here, unlike the native modes; the background
                            // drawable spans the toolbar area.
                            toolbar?.setPadding(0, 0, 0, 0)

                            // Hides the native up arrow in both cases; navigation goes through
                            // customToolbarBack, shown only for descendant screens.
                            configureActionBar(false)
                            customToolbarBack?.run {
                                visibility = if (isDescendant) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            }
                            customToolbar?.run {
                                visibility = View.VISIBLE
                                // Throws if the layout has no custom title view, because the
                                // lookup in onCreate then left this field null.
                                customToolbarTitle!!.run {
                                    setTextColor(
                                        ContextCompat.getColor(
                                            this@BaseActivity,
                                            ColorIds.white_1
                                        )
                                    )
                                    text = title
                                }
                                customToolbarSubtitle!!.run {
                                    text = subtitle
                                    setTextColor(
                                        ContextCompat.getColor(
                                            this@BaseActivity,
                                            ColorIds.white_1
                                        )
                                    )
                                }
                                // The same tinted drawable is reused as the custom back button
                                // and, below, as the native indicator.
                                customToolbarBack!!.setImageDrawable(homeIcon)
                            }
                        }
                    }

                    MODE_GREY -> {
                        this?.run {
                            setTitle(null)
                            toolbar?.setSubtitle(null)

                            homeIcon.setColorFilter(
                                Color.parseColor("#000000"),
                                PorterDuff.Mode.SRC_ATOP
                            )

                            toolbar?.setBackgroundResource(DrawableIds.img_toolbar_lite_grey)
                            toolbar?.setPadding(0, 0, 0, 0)

                            configureActionBar(false)
                            customToolbarBack?.run {
                                visibility = if (isDescendant) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            }
                            customToolbar?.run {
                                visibility = View.VISIBLE
                                customToolbarTitle!!.run {
                                    setTextColor(
                                        ContextCompat.getColor(
                                            this@BaseActivity,
                                            ColorIds.black_2
                                        )
                                    )
                                    text = title
                                }
                                customToolbarSubtitle!!.run {
                                    text = subtitle

                                    setTextColor(
                                        ContextCompat.getColor(
                                            this@BaseActivity,
                                            ColorIds.black_2
                                        )
                                    )
                                }
                                customToolbarBack!!.setImageDrawable(homeIcon)
                            }
                        }
                    }

                }

                // Applied to every mode, including 3 and 4, whose branches do not set elevation
                // themselves.
                toolbar?.elevation = elevation

                supportActionBar?.setHomeAsUpIndicator(homeIcon)
            } else {
                toolbar?.run {
                    supportActionBar?.setHomeAsUpIndicator(DrawableIds.ic_back)
                }
            }

            // Rebuilds the options menu so menu items pick up the new toolbar style.
            invalidateOptionsMenu()
        }
    }

    /**
     * Shows the action bar and turns the up arrow on only for descendant screens. It does nothing
     * when onCreate found no toolbar.
     */
    fun configureActionBar(isDescendant: Boolean) {
        if (toolbar == null) {
            return
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(isDescendant)
        supportActionBar?.show()
    }

    /**
     * Hook for subclasses. It is called once from onCreate, and only when initViews left
     * navHostFragment null.
     */
    open fun createNavHostFragment(): NavHostFragment? {
        return null
    }

    companion object {
        /**
         * Mode codes for setupToolbar. Mode 0 has no constant and is matched as a literal.
         */
        const val MODE_TRANSPARENT_DARK: Int = 2
        const val MODE_LIGHT: Int = 1
        const val MODE_GREEN: Int = 3
        const val MODE_GREY: Int = 4
        const val MODE_TRANSPARENT_LIGHT: Int = 5
        /** The toolbar mode a screen gets when it names none: the primary colour (mode 0). */
        const val DEFAULT_ICON: Int = 0
        /**
         * The only value setStatusBarStyle treats as light. Any other value clears the status-bar
         * flags.
         */
        const val STATUS_BAR_LIGHT: Int = 1
    }
}
