/*
 * Base fragment for screens hosted by BaseAppActivity: it drives the host's shared bottom sheet,
 * banner, FAB, step indicator and toolbar, and handles file picking, validation, preview and
 * download. The picker methods clear and then store the caller's constraints in PrefsUtil under
 * five keys before they launch the camera, the document picker or the media options row, and
 * validateAndUploadFile later reads the same keys back. setDownloadRequest fills the download
 * fields and calls startDownload, which builds a FileDownloader and registers its completion
 * receiver; onDestroyView undoes that. onStart resets the host's chrome each time and attaches the
 * bottom sheet callback and auth observer, and navigateUp detaches the callback. Many methods do
 * nothing when the host is not a BaseAppActivity.
 */
package com.valdevel.component_base_feature

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.navigation.fragment.NavHostFragment
import app.callback.StringArrayToken
import app.compat.ReceiverHelper
import app.config2.PrefsUtil
import app.files.FileDownloader
import app.files.FileUtils
import app.files.NetworkUtils
import app.files.PermissionHelper
import app.image.ImageUtils
import app.layout.LayoutBinding
import app.listener.ColorRes
import app.navigation.ObserverWrapper
import app.region.RegionUtils
import app.state.ActionClickListener
import app.state.ActivityResultHandler
import app.state.AlertDialogTheme
import app.state.BackClickListener
import app.state.BannerClickListener
import app.state.BottomSheetStateCallback
import app.state.CheckAuthViewModelProvider
import app.state.ColorIds
import app.state.DeleteClickListener
import uiutil.DialogDismissListener
import app.state.DimenRes
import app.state.DismissClickListener
import app.state.DrawableIds
import app.state.FabClickListener
import app.state.FontDimens
import app.state.FragmentDispatcher
import app.state.ImagePickerAction
import app.state.IntegerListTypeToken
import app.state.IntegerListTypeToken2
import app.state.MessageResultHandler
import app.state.MultiActionClickListener
import app.state.NavigateBackListener
import app.state.NoopClickListener
import app.state.PageLoadClient
import app.state.PermissionResultAction
import app.state.PickerLaunchAction
import app.state.RetryClickListener
import app.state.SheetActionClickListener
import app.resources6.ViewIds
import app.state.WarmupRunnable
import app.text.StringUtils
import app.toast.ToastHelper
import app.ui.DensityUtils
import app.ui.LayoutIds
import com.valdevel.component_base_network.utils.CheckAuthViewModel
import com.valdevel.core.ValdevelApp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Locale

/**
 * Subclasses get their picked, checked file path through onFileSelected. The hooks onActivityReady
 * and onContentLoaded are empty here.
 */
abstract class BaseAppFragment : BaseFragment() {

    /**
     * Non-null while a first back press is waiting for a second one. handleBackExit reads it to
     * decide between warning the user and exiting.
     */
    var pendingExitTask: FragmentDispatcher? = null
    /**
     * A double press to exit. The first call shows a toast and posts a delayed task. A second call
     * while pendingExitTask is still set cancels that task and exits at once.
     */
    fun handleBackExit() {
        if (pendingExitTask == null) {
            ToastHelper.makeToast(
                requireContext(),
                Toast.LENGTH_SHORT,
                requireContext().getString(app.state.StringResources.click_once_more_to_exit)
            ).show()
            // The task is kept in the field so the second press can remove that exact Runnable
            // from mainHandler.
            pendingExitTask = FragmentDispatcher(this, 0)
            mainHandler.postDelayed(pendingExitTask!!, 2_000)
        } else {
            // Cancel the pending task before exitApp, so it cannot run after the exit has begun.
            mainHandler.removeCallbacks(pendingExitTask!!)
            exitApp()
        }
    }

    /**
     * Tries two URIs from string resources in order and stops at the first one tryOpenUri accepts.
     * The expiry toast is shown in every case. The app exits only when neither URI could be
     * opened.
     */
    open fun handleSessionExpired() {
        hideLoading()
        // Handled once: the start that installer_app opens observes the flag again.
        checkAuthViewModel.authHolder.value = false
        // tryOpenUri returns false at once when this fragment has no view, so both attempts fail
        // for a detached fragment and the app exits.
        var result = tryOpenUri(ValdevelApp.application.getString(app.state.StringResources.installer_app))
        if (!result) {
            result = tryOpenUri(ValdevelApp.application.getString(app.state.StringResources.installer_smartgov_lite))
        }
        Toast.makeText(ValdevelApp.application, ValdevelApp.application.getString(app.state.StringResources.error_message_session_expired), Toast.LENGTH_SHORT).show()
        // result is true if either attempt succeeded. Only when both failed does the app exit.
        if (!result) {
            exitApp()
        }
    }

    /**
     * Back handling has three cases. If the media options row is showing, it is only hidden and no
     * navigation happens. Otherwise the sheet callback is detached and the host collapses its
     * sheet or runs the navigation. With any other host, the NavController is used directly.
     */
    override fun navigateUp() {
        if (activity is BaseAppActivity) {
            val activity = activity as BaseAppActivity
            // An open media options row takes the first back press, just as a dialog would.
            if (activity.binding.llPickMedia.visibility == View.VISIBLE) {
                activity.hideIconView()
            } else {
                // Detach before navigating so that collapsing the sheet during the transition does
                // not reach this fragment's callback. A failure here is ignored, so navigation
                // still goes ahead.
                try {
                    activity.bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
                } catch (ignored: Exception) {

                }
                // collapseOrRun gets super.navigateUp as its action, so the real navigation is
                // left to the host's own logic.
                activity.collapseOrRun { super.navigateUp() }
            }
        } else {
            // Without a BaseAppActivity host, a failure to find or use the NavController is
            // swallowed and the back press does nothing.
            try {
                NavHostFragment.findNavController(this).navigateUp()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Bound to the main looper, so tasks posted here, such as the back-exit timeout, run on the UI
     * thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Empty hooks for subclasses to override.
     */
    open fun onActivityReady() {}
    open fun onContentLoaded() {}

    /** Unregisters the receiver from this fragment's context; one that is not registered is ignored. */
    fun unregisterReceiverQuietly(receiver: BroadcastReceiver?) {
        try {
            if (receiver != null) requireContext().unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
        }
    }

    /**
     * Only collapses the host's bottom sheet. With another host it does nothing.
     */
    fun hideLoading() {
        val act = activity
        if (act is BaseAppActivity) act.collapseBottomSheet()
    }

    /**
     * Before navigating, it clears some preferences through PrefsUtil and starts a WarmupRunnable
     * on a new thread. These side effects happen even when no view exists. The result is
     * navigateToUri's result, or false if the view is gone.
     */
    fun tryOpenUri(uri: String): Boolean {
        PrefsUtil.migrateLegacyKeys()
        PrefsUtil.clearDefaultPreferences()
        Thread(WarmupRunnable(0)).start()
        // A fragment whose view is destroyed cannot navigate, so false is returned and the caller
        // can try something else.
        if (view != null) {
            return navigateToUri(Uri.parse(uri), true)
        }
        return false
    }

    /**
     * Records the last showBanner or hideBanner call, even when the host could not show the
     * banner. isBannerVisible reads the real view instead.
     */
    var isBannerShown = false

    /**
     * Shows the host banner and attaches a new click listener each time, so repeated calls replace
     * the listener rather than stacking them.
     */
    fun showBanner() {
        isBannerShown = true
        if (activity is BaseAppActivity) {
            val activity = activity as BaseAppActivity
            activity.binding.bannerView.visibility = View.VISIBLE
            activity.binding.bannerView.setOnClickListener(BannerClickListener(activity.binding.bannerView))
        }
    }

    fun hideBanner() {
        isBannerShown = false
        if (activity is BaseAppActivity) {
            (activity as BaseAppActivity).binding.bannerView.visibility = View.GONE
        }
    }

    /**
     * Returns the actual view state. It is false for any host other than BaseAppActivity, whatever
     * isBannerShown says.
     */
    fun isBannerVisible(): Boolean {
        var visible = false
        if (activity is BaseAppActivity) {
            if ((activity as BaseAppActivity).binding.bannerView.visibility == View.VISIBLE) {
                visible = true
            }
        }
        return visible
    }

    /**
     * The click listener is attached again on every call, even when hiding. A host without a FAB
     * is skipped.
     */
    fun setFabVisibility(visibility: Int) {
        if (activity is BaseAppActivity) {
            val fab = (activity as BaseAppActivity).fab
            if (fab != null) {
                fab.visibility = visibility
                fab.setOnClickListener(FabClickListener(fab, this))
            }
        }
    }

    /**
     * Returns the host's sheet cancel icon, or null if the host is not a BaseAppActivity.
     */
    fun getIconView(): ImageView? {
        return if (activity is BaseAppActivity) {
            (activity as BaseAppActivity).binding.ivBottomSheetCancel
        } else {
            null
        }
    }

    /**
     * resetBottomSheet runs first, so no state from an earlier sheet is left over. The sheet is
     * then filled with the no-connection image and texts and expanded.
     */
    fun showNoInternetSheet(action: (() -> Unit)?) {
        if (activity is BaseAppActivity) {
            val activity = activity as BaseAppActivity
            activity.resetBottomSheet()
            activity.binding.llBottomSheet.visibility = View.VISIBLE
            activity.binding.llBottomSheetVoid.visibility = View.VISIBLE
            activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            activity.binding.ivBottomSheet.setImageResource(DrawableIds.img_action_no_connection)
            activity.binding.tvBottomSheetTitle.text = activity.getString(app.state.StringResources.sorry)
            activity.binding.tvBottomSheetDetail.text = activity.getString(app.state.StringResources.error_message_no_internet)
            activity.binding.tvBottomSheetTextActionNegative.visibility = View.GONE
            activity.binding.tvBottomSheetTextActionPositive.visibility = View.VISIBLE
            activity.binding.tvBottomSheetTextActionPositive.text = activity.getString(app.state.StringResources.try_again)
            activity.binding.tvBottomSheetTextActionPositive.setTag(activity.getString(app.state.StringResources.bottomsheet) + " " + activity.getString(app.state.StringResources.try_again))
            // A null action sets no new listener, so the button keeps whatever listener it had
            // after resetBottomSheet.
            action?.let { activity.binding.tvBottomSheetTextActionPositive.setOnClickListener(RetryClickListener(activity.binding.tvBottomSheetTextActionPositive, activity, it)) }
        }
    }

    /**
     * Wraps the action in a StringArrayToken before passing it on. Apart from that, the arguments
     * go through unchanged.
     */
    fun showErrorSheet(imageId: Int, headingText: String?, messageText: String?, actionLabel: String?, action: (() -> Unit)?) {
        showErrorSheetWithAction(imageId, headingText, messageText, actionLabel, StringArrayToken(2, action))
    }

    /**
     * The sheet is filled from the arguments. Then a message equal to the restricted-ticket text
     * overrides the image, the title and the button. The sheet is expanded last, after all content
     * is set.
     */
    fun showErrorSheetWithAction(imageId: Int, headingText: String?, messageText: String?, actionLabel: String?, action: (() -> Unit)?) {
        if (activity is BaseAppActivity) {
            val activity = activity as BaseAppActivity
            activity.resetBottomSheet()
            activity.binding.llBottomSheet.visibility = View.VISIBLE
            activity.binding.llBottomSheetVoid.visibility = View.VISIBLE
            activity.binding.ivBottomSheet.setImageResource(imageId)
            activity.binding.tvBottomSheetTitle.text = headingText
            activity.binding.tvBottomSheetDetail.text = messageText
            // With a null or empty label, the positive button is left as resetBottomSheet set it.
            if (!TextUtils.isEmpty(actionLabel)) {
                activity.binding.tvBottomSheetTextActionPositive.visibility = View.VISIBLE
                activity.binding.tvBottomSheetTextActionPositive.text = actionLabel
                activity.binding.tvBottomSheetTextActionPositive.setTag(activity.getString(app.state.StringResources.bottomsheet) + " " + actionLabel)
                // setOnClickListener returns Unit, so the ?: branch runs only when action is null.
                // The button is then hidden again and given a dismiss listener.
                action?.let { activity.binding.tvBottomSheetTextActionPositive.setOnClickListener(SheetActionClickListener(activity.binding.tvBottomSheetTextActionPositive, activity, it)) }
                    ?: run {
                        activity.binding.tvBottomSheetTextActionPositive.visibility = View.GONE
                        activity.binding.tvBottomSheetTextActionPositive.text = null
                        activity.binding.tvBottomSheetTextActionPositive.setOnClickListener(DismissClickListener(activity.binding.tvBottomSheetTextActionPositive, activity))
                    }
            }
            // The message is normalized, but the resource text is not. For the override to apply,
            // the normalized message must match the resource text exactly.
            if (StringUtils.normalize(messageText) == activity.getString(app.state.StringResources.error_message_ticket_restricted)) {
                activity.binding.tvBottomSheetTextActionPositive.visibility = View.GONE
                activity.binding.tvBottomSheetTextActionPositive.setOnClickListener(NoopClickListener(activity.binding.tvBottomSheetTextActionPositive))
            }
            if (StringUtils.normalize(messageText) == activity.getString(app.state.StringResources.error_message_ticket_restricted)) {
                activity.binding.ivBottomSheet.setImageResource(DrawableIds.img_action_restricted)
                activity.binding.tvBottomSheetTitle.text = activity.getString(app.state.StringResources.sorry)
            }
            // Expanding last means the sheet opens with its final content in place.
            activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * A sheet with only the image, title and text. Both action buttons are hidden, so it offers no
     * button of its own.
     */
    fun showSuccessSheet(headingText: String?, messageText: String?) {
        if (activity is BaseAppActivity) {
            val activity = activity as BaseAppActivity
            activity.resetBottomSheet()
            activity.binding.llBottomSheet.visibility = View.VISIBLE
            activity.binding.llBottomSheetVoid.visibility = View.VISIBLE
            activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            activity.binding.ivBottomSheet.setImageResource(DrawableIds.img_action_success)
            activity.binding.tvBottomSheetTitle.text = headingText
            activity.binding.tvBottomSheetDetail.text = messageText
            activity.binding.tvBottomSheetTextActionNegative.visibility = View.GONE
            activity.binding.tvBottomSheetTextActionPositive.visibility = View.GONE
        }
    }

    /**
     * Sends the message to the host's showError. Any other host ignores it.
     */
    fun showMessage(message: String?) {
        if (activity is BaseAppActivity) {
            (activity as BaseAppActivity).showError(message)
        }
    }

    /**
     * A null or empty message is replaced by the generic try-again text. The result then picks
     * between a sheet without a button and a sheet with a try-again button that runs action.
     */
    fun showErrorMessage(message: String?, action: (() -> Unit)?) {
        var msg = getString(app.state.StringResources.error_message_something_went_wrong_please_try_again)
        if (!TextUtils.isEmpty(message)) {
            msg = message!!
        }
        // Both fixed phrases are matched ignoring case, anywhere in the normalized message. For
        // these errors a retry cannot help, so no action label is passed and the positive button
        // is left out.
        if (StringUtils.normalize(msg).contains(deviceAlreadyRegisteredMessage, true) ||
            StringUtils.normalize(msg).contains(emailAlreadyRegisteredMessage, true)
        ) {
            showErrorSheetWithAction(DrawableIds.img_action_failed, getString(app.state.StringResources.sorry), msg, null, null)
        } else {
            showErrorSheetWithAction(
                DrawableIds.img_action_failed,
                getString(app.state.StringResources.sorry),
                msg,
                getString(app.state.StringResources.try_again),
                StringArrayToken(3, action)
            )
        }
    }

    /**
     * Unlike showThrowableError, this uses the host's inline showError instead of a bottom sheet.
     * A null error or null message falls back to the generic text.
     */
    fun showThrowableMessage(error: Throwable?) {
        if (activity is BaseAppActivity) {
            val commonMessage = getString(app.state.StringResources.error_message_something_went_wrong_please_try_again)
            (activity as BaseAppActivity).showError(error?.message ?: commonMessage)
        }
    }

    /**
     * A null throwable or null message becomes the generic text inside showErrorMessage.
     */
    fun showThrowableError(error: Throwable?, action: (() -> Unit)?) {
        showErrorMessage(error?.message, action)
    }

    /**
     * Calls showError with null to clear the host's message.
     */
    fun clearMessage() {
        if (activity is BaseAppActivity) {
            (activity as BaseAppActivity).showError(null)
        }
    }

    /**
     * Fixed phrases that showErrorMessage looks for in server messages to turn off the retry
     * button.
     */
    private val emailAlreadyRegisteredMessage: String = "Email sudah terdaftar"
    private val deviceAlreadyRegisteredMessage: String = "perangkat ini sudah terdaftar untuk akun lain"

    /**
     * Preference keys shared by the picker methods, which clear and write them, and
     * validateAndUploadFile, which reads them. Each new pick starts with all of them cleared.
     */
    private val fileTypeValidationKey = "FILE_TYPE_VALIDATION"

    private val fileNameValidationKey = "FILE_NAME_VALIDATION"

    private val imgOrientationValidationKey = "IMG_ORIENTATION_VALIDATION"

    private val imgRatioValidationKey = "IMG_RATIO_VALIDATION"

    /**
     * savedExtensions is a JSON array of file type codes. Text that cannot be parsed is ignored,
     * so the list stays empty. For example, a malformed string leads to the unrestricted media
     * options path in showFilePicker.
     */
    fun showFilePickerWithSaved(context: Context, title: String?, savedExtensions: String?,
                                savedMaxLength: Int?, orientationId: Int?, ratioId: Int?, sourceId: Int?) {
        val savedTypeList = ArrayList<Int>()
        if (!TextUtils.isEmpty(savedExtensions)) {
            try {
                val token = IntegerListTypeToken().type
                // gson needs the type token to read the elements as a list of Int.
                savedTypeList.addAll(ValdevelApp.gson.fromJson<ArrayList<Int>>(savedExtensions, token))
            } catch (ignored: Exception) {

            }
        }
        showFilePicker(title, savedTypeList, savedMaxLength, orientationId, ratioId, sourceId)
    }

    /**
     * Constraints from any earlier pick are removed first, and then only non-null ones are stored.
     * An image type in the list goes to the camera when sourceId is 2, or else to the media
     * options row. Any other non-empty list goes to the document picker, limited to the matching
     * MIME types. An empty list shows the general options.
     */
    fun showFilePicker(title: String?, savedTypeList: ArrayList<Int>, savedMaxLength: Int?,
                       orientationId: Int?, ratioId: Int?, sourceId: Int?) {
        // Cleared before the host check, so stale constraints are removed even when nothing is
        // launched afterwards.
        PrefsUtil.removePreference(fileTypeValidationKey)
        PrefsUtil.removePreference(fileNameValidationKey)
        PrefsUtil.removeDefaultPreference("MAX_FILE_SIZE_IN_MB")
        PrefsUtil.removePreference(imgOrientationValidationKey)
        PrefsUtil.removePreference(imgRatioValidationKey)

        val act = activity
        // Constraints are stored only when a picker can actually be shown.
        if (act is BaseAppActivity) {
            if (savedTypeList.size > 0) {
                PrefsUtil.putPreference(fileTypeValidationKey, ValdevelApp.gson.toJson(savedTypeList))
            }
            if (title != null) {
                PrefsUtil.putPreference(fileNameValidationKey, title)
            }
            if (savedMaxLength != null) {
                PrefsUtil.putDefaultPreference("MAX_FILE_SIZE_IN_MB", "$savedMaxLength")
            }
            if (orientationId != null) {
                PrefsUtil.putPreference(imgOrientationValidationKey, "$orientationId")
            }
            if (ratioId != null) {
                PrefsUtil.putPreference(imgRatioValidationKey, "$ratioId")
            }

            // A list with one image type counts as an image request, even if it also has document
            // types.
            if (savedTypeList.size > 0) {
                if (savedTypeList.contains(FileUtils.TYPE_JPG) || savedTypeList.contains(FileUtils.TYPE_PNG) || savedTypeList.contains(FileUtils.TYPE_WEBP)) {
                    // A sourceId of 2 skips the options row and opens the camera at once.
                    if (null != sourceId && sourceId == 2) {
                        launchCameraCapture()
                    } else {
                        act.showPickMediaOptions(false, PickerLaunchAction(savedTypeList, this, 1), PickerLaunchAction(savedTypeList, this, 2))
                    }
                } else if (savedTypeList.size > 0) {
                    // The document picker is limited to the MIME types that FileUtils maps from
                    // the saved codes.
                    documentPickerLauncher.launch(FileUtils.mimeTypesFor(savedTypeList).toTypedArray())
                } else {
                    documentPickerLauncher.launch(arrayOf("*/*"))
                }
            } else {
                // With no type limit, both choices in the options row are offered without any type
                // restriction.
                act.showPickMediaOptions(false, PermissionResultAction(this, 2), PickerLaunchAction(savedTypeList, this, 0))
            }
        }
    }

    /**
     * Clears all five picker constraints, so a file picked through this route is checked only
     * against the defaults in validateAndUploadFile. Then the media options row is shown.
     */
    fun checkStoragePermission(hasImage: Boolean) {
        PrefsUtil.removePreference(fileTypeValidationKey)
        PrefsUtil.removePreference(fileNameValidationKey)
        PrefsUtil.removeDefaultPreference("MAX_FILE_SIZE_IN_MB")
        PrefsUtil.removePreference(imgOrientationValidationKey)
        PrefsUtil.removePreference(imgRatioValidationKey)

        if (activity is BaseAppActivity) {
            (activity as BaseAppActivity).showPickMediaOptions(false, PermissionResultAction(this, 3), ImagePickerAction(hasImage, this, 0))
        }
    }

    /**
     * Receives a path only after it has passed the format, orientation, ratio and size checks in
     * validateAndUploadFile. The default does nothing.
     */
    open fun onFileSelected(filePath: String) {}

    /**
     * Launchers are registered in field initializers because the Activity Result API requires
     * registration before the fragment is created.
     */
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(), ActivityResultHandler(this, 0))

    /**
     * The photo is written to a temporary file in the app's "FENDADOR" folder, and its path is
     * saved under CAPTURE_FILE_KEY so the result handler can find it.
     */
    fun launchCameraCapture() {
        val context = requireContext()
        val externalFilesDir = context.getExternalFilesDir("FENDADOR")!!
        if (!externalFilesDir.exists()) {
            externalFilesDir.mkdirs()
        }
        // Set to null on any failure, which makes the check below stop before the camera is
        // launched.
        var photoFile: File?
        try {
            photoFile = File.createTempFile("FENDADOR", ".jpg", externalFilesDir)
            val photoFilePath = photoFile.absolutePath
            if (!TextUtils.isEmpty(photoFilePath)) {
                PrefsUtil.putPreference(FileUtils.CAPTURE_FILE_KEY, photoFilePath)
            } else {
                photoFile = null
            }
        } catch (e: IOException) {
            photoFile = null
        }
        // If the temp file could not be created, photoFile is null and a message is shown instead
        // of launching the camera.
        if (photoFile == null) {
            showMessage(getString(app.state.StringResources.error_message_something_went_wrong_please_try_again))
            return
        }
        // FileProvider only builds the URI if a provider is declared with the authority package
        // name plus ".provider". The camera writes into the temp file through that URI.
        cameraLauncher.launch(FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", photoFile))
    }

    /**
     * The OpenDocument contract takes an array of MIME types, as showFilePicker passes to it.
     */
    val documentPickerLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument(), ActivityResultHandler(this, 1))

    /**
     * Hides the options row first. Then the path's type is checked against the allowed MIME list,
     * an image is copied and downscaled, the saved orientation and ratio rules are applied, and
     * the size is checked. Each failure shows a message and returns early. Only a path that passes
     * every step reaches onFileSelected. An empty path does nothing more.
     */
    fun validateAndUploadFile(filePath: String?) {
        val act = activity
        if (act is BaseAppActivity) {
            act.hideIconView()
        }

        if (!TextUtils.isEmpty(filePath)) {
            var path: String = filePath!!
            val mimeTypeList = ArrayList<String>()
            // This generic text is used unless saved type codes yield a label. When they do, the
            // message names the allowed types, and the saved title if there is one.
            var wrongFormatErrorMessage = getString(app.state.StringResources.unsupported_format_only_for_pdf_or_image)
            val mimeTypeString = PrefsUtil.getPreference(fileTypeValidationKey)
            if (!TextUtils.isEmpty(mimeTypeString)) {
                try {
                    val token = IntegerListTypeToken2().type
                    // The saved JSON is parsed twice, once for the MIME types and once for the
                    // label. A parse failure leaves the list empty and keeps the generic message.
                    mimeTypeList.addAll(FileUtils.mimeTypesFor(ValdevelApp.gson.fromJson<ArrayList<Int>>(mimeTypeString, token)))
                    val mimeTypeLabel = FileUtils.typeLabels(ValdevelApp.gson.fromJson<ArrayList<Int>>(mimeTypeString, token))
                    if (mimeTypeLabel != null) {
                        val customMessage = PrefsUtil.getPreference(fileNameValidationKey)
                        wrongFormatErrorMessage = if (TextUtils.isEmpty(customMessage)) {
                            getString(app.state.StringResources.wrong_file_format_type2, mimeTypeLabel)
                        } else {
                            getString(app.state.StringResources.wrong_file_format_type1, "$customMessage", mimeTypeLabel)
                        }
                    }
                } catch (ignored: Exception) {
                }
            }

            // For region C, PDF and image types are always added to the allowed list, on top of
            // any saved types.
            if (RegionUtils.isRegionC()) {
                mimeTypeList.add(FileUtils.PDF_MIME_TYPE)
                mimeTypeList.addAll(FileUtils.IMAGE_MIME_TYPES)
            } else if (mimeTypeList.size == 0) {
                mimeTypeList.addAll(FileUtils.EXCEL_MIME_TYPES)
                mimeTypeList.addAll(FileUtils.WORD_MIME_TYPES)
                mimeTypeList.add(FileUtils.PDF_MIME_TYPE)
                mimeTypeList.addAll(FileUtils.IMAGE_MIME_TYPES)
            }

            // A file that fails the MIME check shows wrongFormatErrorMessage and is never copied
            // or changed.
            if (!TextUtils.isEmpty(path) && FileUtils.isMimeAllowed(path, mimeTypeList)) {
                if (FileUtils.isImageFile(path)) {
                    // The temp copy's extension is chosen by substrings of the path. A path with
                    // ".png" gets ".png", one with ".webp" keeps ".webp", and any other gets
                    // ".jpg".
                    var extension = ".webp"
                    var compressedPath: String? = null
                    run compress@{
                        // copy the picked image into the app folder unless it is already there
                        try {
                            compressedPath = path
                            // Paths already containing "FENDADOR" are treated as files this app
                            // created, so they are rewritten in place instead of copied first.
                            if (!path.contains("FENDADOR")) {
                                val externalFilesDir = ValdevelApp.application.getExternalFilesDir("FENDADOR")!!
                                if (!externalFilesDir.exists()) {
                                    externalFilesDir.mkdirs()
                                }
                                try {
                                    // The test is on any part of the path, so ".png" in a folder
                                    // name also selects ".png".
                                    if (path.contains(".png")) {
                                        extension = ".png"
                                    } else if (!path.contains(".webp")) {
                                        extension = ".jpg"
                                    }
                                    val absolutePath = File.createTempFile("FENDADOR", extension, externalFilesDir).absolutePath
                                    if (TextUtils.isEmpty(absolutePath)) {
                                        compressedPath = path
                                        return@compress
                                    }
                                    // If copyFile returns null or an empty path, the check after
                                    // this block keeps the original path.
                                    compressedPath = ImageUtils.copyFile(path, absolutePath)
                                } catch (e: IOException) {
                                    compressedPath = path
                                }
                            } else {
                                compressedPath = path
                            }
                        } catch (e: Exception) {
                            return@compress
                        }
                        // downscale large images and re-encode them as JPEG
                        try {
                            // The first decode reads only the bounds, to get outWidth and
                            // outHeight without loading the pixels.
                            val options = BitmapFactory.Options()
                            options.inJustDecodeBounds = true
                            val bitmap = BitmapFactory.decodeFile(compressedPath, options)
                            val outHeight = options.outHeight
                            val outWidth = options.outWidth
                            val scaledOptions = BitmapFactory.Options()
                            scaledOptions.inJustDecodeBounds = false
                            // The limits depend on orientation: 800 by 700 for landscape, 700 by
                            // 800 otherwise.
                            val maxWidth = if (outWidth > outHeight) 800 else 700
                            val maxHeight = if (outWidth > outHeight) 700 else 800
                            val rotatedBitmap = if (outWidth > maxWidth && outHeight > maxHeight) {
                                // For example, a 4000 by 3000 photo gives min(4000/800, 3000/700)
                                // = min(5, 4) = 4, so it decodes at about 1000 by 750.
                                // BitmapFactory rounds inSampleSize down to a power of two. Images
                                // not larger than the limit in both directions are not subsampled.
                                scaledOptions.inSampleSize = Math.min(outWidth / maxWidth, outHeight / maxHeight)
                                ImageUtils.applyExifRotation(compressedPath, BitmapFactory.decodeFile(compressedPath, scaledOptions))
                            } else {
                                ImageUtils.applyExifRotation(compressedPath, bitmap)
                            }
                            if (rotatedBitmap != null) {
                                val file = File(compressedPath)
                                val stream = FileOutputStream(file)
                                // The file is overwritten as JPEG at quality 80, whatever its
                                // extension, and the bitmap is recycled afterwards. Any failure
                                // leaves the copied file as it was.
                                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
                                stream.flush()
                                stream.close()
                                rotatedBitmap.recycle()
                                compressedPath = file.absolutePath
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                    // The path used from here on is the copy, or the original if the copy failed.
                    if (!TextUtils.isEmpty(compressedPath)) {
                        path = compressedPath!!
                    }

                    // Orientation code 1 requires getImageOrientation to return 1, with the
                    // landscape message, and code 2 requires 2, with the portrait message. A saved
                    // value that is not a number makes toInt throw, and the check is skipped.
                    val savedOrientation = PrefsUtil.getPreference(imgOrientationValidationKey)
                    if (null != savedOrientation) {
                        try {
                            val orientationCode = savedOrientation.toInt()
                            // The orientation is read from the processed copy, after any EXIF
                            // rotation has been applied.
                            if (orientationCode == 1 && ImageUtils.getImageOrientation(path) != 1) {
                                showMessage(getString(app.state.StringResources.wrong_image_orientation, getString(app.state.StringResources.landscape)))
                                return
                            }
                            if (orientationCode == 2 && ImageUtils.getImageOrientation(path) != 2) {
                                showMessage(getString(app.state.StringResources.wrong_image_orientation, getString(app.state.StringResources.portrait)))
                                return
                            }
                        } catch (ignored: Exception) {
                        }
                    }

                    // Each ratio type accepts two values, one per orientation, within 0.01. A
                    // ratio of about 0.667 differs from 0.66 by about 0.007, so it passes type 1.
                    val savedRatio = PrefsUtil.getPreference(imgRatioValidationKey)
                    if (null != savedRatio) {
                        try {
                            val ratioType = savedRatio.toInt()
                            if (ratioType == 1) {
                                val actualRatio = ImageUtils.getAspectRatio(path)
                                // Type 1 accepts about 1.5 or 0.66. For example, a ratio of 1.45
                                // differs from 1.5 by 0.05 and is rejected.
                                if (!(Math.abs(actualRatio - 1.5f) < 0.01f) && !(Math.abs(actualRatio - 0.66f) < 0.01f)) {
                                    showMessage(getString(app.state.StringResources.wrong_image_ratio, getString(app.state.StringResources.image_ratio_23)))
                                    return
                                }
                            }
                            if (ratioType == 2) {
                                val actualRatio = ImageUtils.getAspectRatio(path)
                                // Type 2 accepts about 1.33 or 0.75. A ratio of about 1.333
                                // differs from 1.33 by about 0.003 and passes.
                                if (!(Math.abs(actualRatio - 1.33f) < 0.01f) && !(Math.abs(actualRatio - 0.75f) < 0.01f)) {
                                    showMessage(getString(app.state.StringResources.wrong_image_ratio, getString(app.state.StringResources.image_ratio_34)))
                                    return
                                }
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                }

                // This check runs for every allowed file, image or not. The message quotes
                // RegionUtils.getMaxFileSizeMb, not the saved MAX_FILE_SIZE_IN_MB value.
                if (FileUtils.isFileSizeValid(path)) {
                    onFileSelected(path)
                } else {
                    val maxSizeMb = RegionUtils.getMaxFileSizeMb()
                    showMessage(getString(app.state.StringResources.file_to_big, "$maxSizeMb"))
                }
            } else {
                showMessage(wrongFormatErrorMessage)
            }
        }
    }

    /**
     * Registers a MessageResultHandler for the "CAMERA_EXPERT_RESULT" key through observeResult
     * before navigation happens.
     */
    override fun onPreNavigate() { observeResult("CAMERA_EXPERT_RESULT", MessageResultHandler(this, 0)) }

    /**
     * Only action values 0 and 1 do anything. An empty path runs retakeAction. Images, remote
     * paths and local paths that do not exist open a preview dialog. An existing local non-image
     * file is passed to FileUtils.openFile instead.
     */
    fun showMediaPreview(filePath: String?, downloadUrl: String?, action: Int, retakeAction: () -> Unit, deleteAction: () -> Unit, updateId: String?) {
        if (action == 0 || action == 1) {
            if (!TextUtils.isEmpty(filePath)) {
                // An existing local document skips the dialog and goes to the else branch near the
                // end, which opens it in another app.
                if (FileUtils.isImageFile(filePath) || filePath!!.contains("http") || !File(filePath).exists()) {
                    val builder = AlertDialog.Builder(requireContext(), AlertDialogTheme.TransparentDialog)
                    val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val container = inflater.inflate(LayoutIds.layout_view_media, null, false)
                    val binding: LayoutBinding = LayoutBinding.bind(container)
                    binding.textEmptyDetail.text = getString(app.state.StringResources.error_message_no_internet)
                    binding.panelEmptyViewer.visibility = View.GONE
                    binding.progressViewer.visibility = View.GONE
                    // Images load into the image view with progressViewer. Everything else goes to
                    // the WebView branch.
                    if (FileUtils.isImageFile(filePath)) {
                        binding.imageViewer.visibility = View.VISIBLE
                        binding.webViewer.visibility = View.GONE
                        binding.panelEmptyViewer.visibility = View.GONE
                        ImageUtils.loadTiledImage(context, filePath, updateId, binding.progressViewer, binding.imageViewer)
                    } else {
                        binding.imageViewer.visibility = View.GONE
                        binding.webViewer.visibility = View.VISIBLE
                        binding.panelEmptyViewer.visibility = View.GONE
                        binding.webViewer.settings.javaScriptEnabled = true
                        binding.webViewer.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                        binding.webViewer.settings.builtInZoomControls = true
                        binding.webViewer.settings.displayZoomControls = true
                        binding.webViewer.settings.javaScriptCanOpenWindowsAutomatically = true
                        binding.webViewer.settings.domStorageEnabled = true
                        binding.webViewer.settings.setSupportZoom(true)
                        binding.webViewer.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                        binding.webViewer.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        binding.webViewer.webChromeClient = WebChromeClient()
                        binding.webViewer.webViewClient = PageLoadClient(this, binding)
                        binding.progressViewer.visibility = View.VISIBLE
                        // A remote non-image path never loads in the WebView. It shows the
                        // download notice panel instead.
                        if ("$filePath".contains("http")) {
                            // every remote file, document or not, is offered for download only
                            filePath!!.endsWith(".pdf") || filePath.endsWith(".doc") || filePath.endsWith(".xls")
                            binding.progressViewer.visibility = View.GONE
                            binding.webViewer.visibility = View.GONE
                            binding.imageViewer.visibility = View.GONE
                            binding.panelEmptyViewer.visibility = View.VISIBLE
                            binding.iconEmpty.visibility = View.GONE
                            binding.textEmptyTitle.visibility = View.GONE
                            binding.textEmptyDetail.visibility = View.VISIBLE
                            binding.textEmptyDetail.text = getString(app.state.StringResources.download_for_view_file)
                            binding.textActionInfo.visibility = View.GONE
                        } else if (filePath != null) {
                            // The path text itself is passed as the HTML content, not loaded as a
                            // file.
                            binding.webViewer.loadData(filePath, "text/html", "UTF-8")
                        }
                    }
                    builder.setView(binding.container)
                    val dialog = builder.create()
                    dialog.show()
                    binding.iconClose.setOnClickListener(DialogDismissListener(dialog, 0))
                    // Action 0 is view only: delete and retake are hidden, and download shows only
                    // when downloadUrl is set. Action 1 shows all three buttons.
                    when (action) {
                        0 -> {
                            binding.buttonDelete.visibility = View.GONE
                            binding.buttonRetake.visibility = View.GONE
                            if (TextUtils.isEmpty(downloadUrl)) {
                                binding.buttonDownload.visibility = View.GONE
                            } else {
                                binding.buttonDownload.visibility = View.VISIBLE
                            }
                        }
                        1 -> {
                            binding.buttonDelete.visibility = View.VISIBLE
                            binding.buttonRetake.visibility = View.VISIBLE
                            binding.buttonDownload.visibility = View.VISIBLE
                        }
                    }
                    // Listeners are attached to all three buttons whatever their visibility. Each
                    // listener is given the dialog.
                    binding.buttonDelete.setOnClickListener(DeleteClickListener(action, this, dialog, deleteAction))
                    binding.buttonRetake.setOnClickListener(ActionClickListener(action, dialog, retakeAction))
                    binding.buttonDownload.setOnClickListener(MultiActionClickListener(downloadUrl, this, filePath, updateId))
                } else {
                    val context = requireContext()
                    FileUtils.openFile(context, filePath, context.getString(app.files.StringResources.open_file_with))
                }
            } else {
                retakeAction.invoke()
            }
        }
    }

    /**
     * With a BaseAppActivity host, the action is wrapped and given to collapseOrRun. With any
     * other host it runs at once.
     */
    fun checkOrInvoke(action: () -> Unit) {
        if (activity is BaseAppActivity) {
            val activity = activity as BaseAppActivity
            activity.collapseOrRun(StringArrayToken(1, action))
        } else {
            action.invoke()
        }
    }

    /**
     * Created on first use from a synchronized lazy, through CheckAuthViewModelProvider.
     * handleSessionExpired and onStart both use it.
     */
    private val checkAuthViewModel: CheckAuthViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        CheckAuthViewModelProvider(this, null, null),
    )

    /**
     * Holds the most recent FileDownloader, so onDestroyView can cancel its task, its download and
     * its receiver.
     */
    var downloadHelper: FileDownloader? = null
    var downloadUrl: String? = null
    var downloadFileName: String? = null

    /**
     * A null url does nothing, apart from possibly creating downloadHelper. The file name comes
     * from title if there is one, or else from the url.
     */
    fun setDownloadRequest(title: String?, url: String?, authHeaderName: String?, authHeaderValue: String?) {
        if (this.downloadHelper == null) {
            this.downloadHelper = FileDownloader()
        }
        if (url != null) {
            this.downloadUrl = url
            // For example, a null title with url ".../files/report.pdf" gives "Report.pdf". A
            // title with no slash, such as "my doc", is kept as it is, and startDownload later
            // turns it into "my_doc".
            downloadFileName = title?.let { extractFileName(it) } ?: extractFileName(url)
            startDownload(authHeaderName, authHeaderValue)
        }
    }

    /**
     * Needs downloadFileName to be set first, as setDownloadRequest does, or the !! below throws.
     * Each call builds a new FileDownloader, wires its callbacks and receiver, and continues only
     * if the permission helper reports it may.
     */
    fun startDownload(authHeaderName: String?, authHeaderValue: String?) {
        // A new downloader replaces any earlier one in downloadHelper, so later cleanup targets
        // this one.
        val downloader = FileDownloader()
        downloadHelper = downloader
        val context = requireContext()
        val url = downloadUrl
        val fileName = downloadFileName
        val onComplete = PermissionResultAction(this, 0)
        val onMessage = MessageResultHandler(this, 1)
        downloader.onStart = onComplete
        downloader.onError = onMessage
        downloader.authHeaderName = authHeaderName
        downloader.authHeaderValue = authHeaderValue
        downloader.context = context
        val downloadReceiver = downloader.completionReceiver
        // On API 33 and above, registration goes through ReceiverHelper. Older versions call
        // registerReceiver directly.
        if (Build.VERSION.SDK_INT >= 33) {
            ReceiverHelper.registerReceiver(context, downloadReceiver, IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"))
        } else {
            context.registerReceiver(downloadReceiver, IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"))
        }
        downloader.url = url
        // Spaces become underscores, so "annual report.pdf" is saved as "annual_report.pdf".
        downloader.fileName = fileName!!.replace(" ", "_")
        val permissionHelper = PermissionHelper(downloader.context)
        val permissions = ArrayList<String>()
        permissions.add("Read External Storage")
        permissions.add("Write External Storage")
        // 127 is the request code. When requestMissingPermissions returns false, nothing further
        // happens in this call.
        if (permissionHelper.requestMissingPermissions(this, permissions, 127)) {
            val downloadContext = downloader.context
            ToastHelper.makeToast(downloadContext, Toast.LENGTH_SHORT, downloadContext.getString(app.files.StringResources.download_started)).show()
            // Offline, the downloader is cleared and notifyResult gets null, so its callbacks
            // still run.
            if (!NetworkUtils.isConnected(downloader.context)) {
                downloader.downloadId = 0L
                downloader.url = null
                downloader.fileName = null
                downloader.notifyResult(null)
            } else {
                try {
                    if (!TextUtils.isEmpty(downloader.url)) {
                        val currentUrl = downloader.url
                        if (currentUrl != null && !currentUrl.startsWith("http://") && !currentUrl.startsWith("https://")
                            && (!currentUrl.startsWith("data:") || !currentUrl.contains("base64"))
                        ) {
                            // a local file needs no download
                            if (File(downloader.url).exists()) {
                                downloader.notifyResult(downloader.url)
                            }
                        } else {
                            val targetName = downloader.fileName
                            if (!TextUtils.isEmpty(targetName)) {
                                // For example, an app name of "My App-X" becomes "MyAppX".
                                val appName = downloader.context.getString(app.files.StringResources.app_name)
                                    .replace(" ", "")
                                    .replace("-", "")
                                    .replace("_", "")
                                // data: URLs are saved through saveBase64File. http and https URLs
                                // go through startDownload.
                                if (downloader.url!!.startsWith("data:")) {
                                    downloader.saveBase64File(targetName, appName)
                                } else {
                                    downloader.startDownload(targetName, appName)
                                }
                            }
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * One instance is kept, so removeBottomSheetCallback in navigateUp can find the callback that
     * onStart added.
     */
    private val bottomSheetCallback = BottomSheetStateCallback(this, 1)

    /**
     * Observes the auth LiveData from checkAuthViewModel in onStart.
     */
    private val authObserver = ObserverWrapper(1, MessageResultHandler(this, 2))

    /**
     * Adds this fragment's single callback instance to the host's sheet behavior.
     */
    fun addBottomSheetCallback() {
        if (activity is BaseAppActivity) {
            (activity as BaseAppActivity).bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        }
    }

    /**
     * Returns the host sheet's positive action button, or null for any other host.
     */
    fun getActionButton(): TextView? {
        if (activity is BaseAppActivity) {
            return (activity as BaseAppActivity).binding.tvBottomSheetTextActionPositive
        } else {
            return null
        }
    }

    fun getTitleView(): TextView? {
        if (activity is BaseAppActivity) {
            return (activity as BaseAppActivity).binding.tvBottomSheetTextActionNegative
        } else {
            return null
        }
    }

    /**
     * Before the view goes, the last downloader is torn down: its state is reset, its pending
     * timeout is removed, its download is removed from DownloadManager, and its receiver is
     * unregistered. super runs last, after this cleanup.
     */
    override fun onDestroyView() {
        val downloader = downloadHelper
        if (downloader != null) {
            val context = requireContext()
            // reset runs before the timeout is removed, so the fields read just after are whatever
            // reset left.
            downloader.reset()
            val progressRunnable = downloader.timeoutTask
            if (progressRunnable != null) {
                downloader.handler.removeCallbacks(progressRunnable)
                downloader.timeoutTask = null
            }
            val downloadManager = downloader.downloadManager
            if (downloadManager != null) {
                downloadManager.remove(downloader.downloadId)
            }
            // Unregistering a receiver that is not registered throws, and that is ignored here.
            try {
                context.unregisterReceiver(downloader.completionReceiver)
            } catch (ignored: Exception) {
            }
        }
        if (activity is BaseAppActivity) {
            val activity = activity as BaseAppActivity
            try {
                activity.hideIconView()
            } catch (e: Exception) {
            }
        }
        super.onDestroyView()
    }

    /**
     * Runs on every start and returns the host to a known state. The status bar style is set, the
     * toolbar and banner are hidden, the sheet is reset, the steps row is cleared and hidden, and
     * the FAB is hidden. Then listeners, the sheet callback and the auth observer are attached.
     */
    override fun onStart() {
        super.onStart()
        setTitleRes(BaseActivity.STATUS_BAR_LIGHT)
        hideToolbar()
        hideToolbar()
        hideBanner()
        if (activity is BaseAppActivity) {
            (activity as BaseAppActivity).resetBottomSheet()
        }
        if (activity is BaseAppActivity) {
            val activity = activity as BaseAppActivity
            activity.binding.stepsContainer.visibility = View.GONE
            activity.binding.stepsContainer.setBackgroundColor(Color.TRANSPARENT)
            activity.binding.stepsContainer.removeAllViews()
        }
        setFabVisibility(View.GONE)
        attachToolbarBelow()
        if (activity is BaseAppActivity) {
            val activity = activity as BaseAppActivity
            activity.binding.ivBottomSheetCancel.setOnClickListener(BackClickListener(activity.binding.ivBottomSheetCancel, activity))
        }
        // Added again on each start, which balances the removal in navigateUp.
        addBottomSheetCallback()
        if (activity is BaseActivity) {
            val activity = activity as BaseActivity
            val view = activity.findViewById<ImageView>(ViewIds.iv_custom_toolbar_back)
            view.setOnClickListener(NavigateBackListener(view, this))
            try {
                (activity.findViewById<LinearLayout>(ViewIds.ll_toolbar_transparent)).visibility = View.GONE
            } catch (ignored: Exception) {

            }
        }

        // The auth state is observed using the fragment as the lifecycle owner; the same observer
        // is reused, so later onStart calls add no further observer.
        val toLiveData = checkAuthViewModel.authHolder
        toLiveData.observe(this, authObserver)
    }

    companion object {
        /**
         * Replaces the sheet's standard image and texts with a caller's view in the additional
         * container and shows the cancel icon. It does not change the sheet's state itself. The
         * global layout listener is left on the sheet's tree observer.
         */
        @JvmStatic
        fun showCustomView(fragment: BaseAppFragment, view: View) {
            if (fragment.activity is BaseAppActivity) {
                val activity = fragment.activity as BaseAppActivity
                activity.resetBottomSheet()

                activity.binding.ivBottomSheet.visibility = View.GONE
                activity.binding.tvBottomSheetTitle.visibility = View.GONE
                activity.binding.tvBottomSheetDetail.visibility = View.GONE

                activity.binding.llBottomSheetAdditional.addView(view)
                activity.binding.ivBottomSheetCancel.visibility = View.VISIBLE
                val observer = activity.binding.llBottomSheet.viewTreeObserver
                observer.addOnGlobalLayoutListener(
                    ColorRes(activity, 5)
                )
            }
        }

        /**
         * Returns the last path segment with its first letter uppercased. A name without a slash
         * is returned as it is. Null, data: URIs and failures give the current time in
         * milliseconds as text.
         */
        @JvmStatic
        fun extractFileName(name: String?): String {
            val timestamp = "" + System.currentTimeMillis()
            if (name != null) {
                if (name.startsWith("data:")) {
                    // the media type is read but not used; data URIs get the timestamp name
                    name.substring(name.indexOf(":") + 1, name.indexOf("/"))
                } else {
                    // A plain name is returned unchanged, with no uppercasing.
                    if (!name.contains("/")) {
                        return name
                    }
                    try {
                        // A trailing slash, as in "a/b/", leaves an empty segment. substring(0, 1)
                        // then throws, and the catch falls through to the timestamp.
                        val fileName = name.substring(name.lastIndexOf('/') + 1)
                        return fileName.substring(0, 1).uppercase(Locale.getDefault()) + fileName.substring(1)
                    } catch (ignored: Exception) {
                    }
                }
            }
            return timestamp
        }

        /**
         * Rebuilds the host's steps row as numbered chips with labels. Steps up to activeStep use
         * the active styles, and the others use the inactive ones. A divider goes between each
         * pair of steps.
         */
        @JvmStatic
        fun renderSteps(
            fragment: BaseAppFragment,
            activeStep: Int,
            labels: Array<String>,
            chipInactiveBgRes: Int,
            chipActiveBgRes: Int,
            chipInactiveTextColor: Int,
            chipActiveTextColor: Int,
            labelInactiveTextColor: Int,
            labelActiveTextColor: Int,
            containerBgColor: Int
        ) {
            if (fragment.activity is BaseAppActivity) {
                val activity = fragment.activity as BaseAppActivity
                activity.binding.stepsContainer.removeAllViews()
                val total = labels.size
                // With no labels, the row is cleared but its visibility and background stay as
                // they were.
                if (total <= 0) return
                val gap8 = DensityUtils.dpToPx(ValdevelApp.application.resources.getInteger(DimenRes.integer_16))
                val chipSize = DensityUtils.dpToPx(ValdevelApp.application.resources.getInteger(DimenRes.integer_20))
                activity.binding.stepsContainer.visibility = View.VISIBLE
                activity.binding.stepsContainer.setBackgroundColor(ContextCompat.getColor(activity, containerBgColor))
                activity.binding.stepsContainer.setPadding(0, DensityUtils.dpToPx(16), 0, DensityUtils.dpToPx(16))

                // An activeStep greater than the number of labels adds nothing, but the container
                // is still visible with its background and padding.
                if (activeStep <= total) {
                    for (step in 1..total) {
                        // === Chip + Label row ===
                        val rowLayout = LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        // Rows weigh 6 and dividers weigh 1. With 3 steps the total weight is 3×6
                        // + 2×1 = 20, so each row gets 30% of the width and each divider 5%.
                        rowLayout.weight = 6f
                        val row = LinearLayout(activity)
                        row.layoutParams = rowLayout
                        row.orientation = LinearLayout.HORIZONTAL
                        row.gravity = Gravity.CENTER

                        val chip = TextView(activity)
                        chip.width = chipSize
                        chip.height = chipSize
                        chip.gravity = Gravity.CENTER
                        chip.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                        chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(FontDimens.font_small))
                        // Every step up to and including activeStep is active, so with activeStep
                        // 2 steps 1 and 2 are highlighted. With 0, none are.
                        val isActiveStep = step <= activeStep
                        chip.setBackgroundResource(if (isActiveStep) chipActiveBgRes else chipInactiveBgRes)
                        chip.setTextColor(ContextCompat.getColor(activity, if (isActiveStep) chipActiveTextColor else chipInactiveTextColor))
                        chip.text = "" + step
                        row.addView(chip)

                        val labelText = TextView(activity)
                        labelText.gravity = Gravity.CENTER
                        labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(FontDimens.font_medium))
                        labelText.text = labels[step - 1]
                        if (isActiveStep) {
                            labelText.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                            labelText.setTextColor(ContextCompat.getColor(ValdevelApp.application, labelActiveTextColor))
                        } else {
                            labelText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                            labelText.setTextColor(ContextCompat.getColor(ValdevelApp.application, labelInactiveTextColor))
                        }
                        labelText.setPadding(gap8, 0, 0, 0)
                        row.addView(labelText)
                        activity.binding.stepsContainer.addView(row)

                        // === Divider (between steps) ===
                        if (step < total) {
                            val dividerLayout = LinearLayout.LayoutParams(
                                0,
                                DensityUtils.dpToPx(ValdevelApp.application.resources.getInteger(DimenRes.integer_2))
                            )
                            // A divider is a 0-width strip with weight 1, so it fills its share of
                            // the row with the white_1 color.
                            dividerLayout.weight = 1f
                            val divider = LinearLayout(activity)
                            divider.orientation = LinearLayout.HORIZONTAL
                            divider.layoutParams = dividerLayout
                            divider.setBackgroundColor(ContextCompat.getColor(activity, ColorIds.white_1))
                            activity.binding.stepsContainer.addView(divider)
                        }
                    }
                }
            }
        }
    }
}
