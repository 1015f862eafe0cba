/*
 * Shows a form loaded for a ticket, submits selected external data, requests a PDF of the form
 * result, and opens, previews or downloads attachments. initArguments must run first: it fills
 * formDao and ticketDao from stored JSON, and the click handlers and loadTicketCategoryAndSubmit
 * read them. A PDF path comes back through requestPdfLiveData into setFilePathAndAuthorize. That
 * method fills the inherited downloadUrl and downloadFileName and starts a download with an
 * Authorization header. Permission results re-enter that flow by request code: 127 calls
 * setFilePathAndAuthorize again, and permissionRequestCode calls loadTicketCategoryAndSubmit
 * again.
 */
package com.valdevel.feature_garrodor.ui.group

import app.garrodor.adapter.AttachmentAdapter2
import app.garrodor.adapter.AttachmentCallback
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import co.id.valdevel.domain_garrodor.data.TicketDomainDao
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.feature_garrodor.ui.create.ExternalDataViewModel
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestViewModel
import app.profile.ProfileStateBinder
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import app.state.AlertDialogTheme
import app.state.ViewBindingDelegate
import app.text.StringUtils
import databinding.FragmentGroupDetailBinding
import app.resources4.StringResources as FileStrings
import app.files.FileUtils
import app.files.PermissionHelper
import app.formbuilder.ui.FormController
import app.detail.lambdas.DetailMyRequestSuspendLambda
import app.externaldata.ExternalDataSubmitJob
import app.groupform.GroupDetailSetupLambda
import app.state.ValueHolder
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.formbuilder.ui.FormWidgetUtils
import app.config2.PrefsUtil
import app.resources3.LayoutIds
import app.ids.StringResources
import java.io.File
import java.util.Locale
import kotlin.LazyThreadSafetyMode

class GroupDetailFragment : BaseAppFragment(), AttachmentCallback {

    /**
     * Receives edited elements from onFileSelected, and stays null unless something outside this
     * class sets it, in which case those updates are skipped.
     */
    var repository: FormController? = null
    lateinit var fileHelper: AttachmentAdapter2

    /**
     * Parsed in initArguments and stays null if the stored JSON is missing or fails to parse.
     * Every use goes through null checks or safe calls.
     */
    var formDao: FormBuilderDomainDao? = null
    var ticketDao: TicketDomainDao? = null

    var isRequestingPermission: Boolean = false
    private val selectedItems = arrayListOf<Any>()

    /**
     * LazyThreadSafetyMode.NONE means no synchronisation, so the first access must not race across
     * threads.
     */
    val externalDataViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ExternalDataViewModel>()
    }
    private val detailViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<DetailMyRequestViewModel>() }

    /**
     * Defaults to 0 when the argument is absent, and passData defaults to -1.
     */
    var passId: Int = 0
    var passData: Int = -1

    val binding by ViewBindingDelegate(FragmentGroupDetailBinding::bind)

    override fun getLayoutId() = LayoutIds.fragment_group_detail

    override fun initArguments() {
        // Both payloads are handed over through preferences rather than the argument bundle, and
        // are removed after reading so each is consumed once.
        val dataViewerString = PrefsUtil.getPreference("GROUP_DETAIL_VIEWER")
        val dataTicketString = PrefsUtil.getPreference("GROUP_DETAIL_TICKET")

        passId = requireArguments().getInt(getString(StringResources.pass_id), 0)
        passData = requireArguments().getInt(getString(StringResources.pass_data), -1)

        // A parse failure is swallowed and leaves the field null, so the screen still opens
        // without a form.
        try {
            formDao = ValdevelApp.gson.fromJson(dataViewerString, FormBuilderDomainDao::class.java)
        } catch (e: Exception) {
        }

        try {
            ticketDao = ValdevelApp.gson.fromJson(dataTicketString, TicketDomainDao::class.java)
        } catch (e: Exception) {
        }

        // Removal happens even when parsing failed, so bad JSON is not retried on the next open.
        PrefsUtil.removePreference("GROUP_DETAIL_VIEWER")
        PrefsUtil.removePreference("GROUP_DETAIL_TICKET")
    }

    override fun setupViews() = Unit

    override fun onFirstStart() {
        // The submit button sends external data, while the preview button requests the printable
        // PDF.
        binding.submitView.setOnClickListener {
            observeExternalData()
        }
        binding.previewView.setOnClickListener {
            loadTicketCategoryAndSubmit()
        }
    }

    override fun onStart() {
        super.onStart()

        // Falls back to a generic title when no form was parsed.
        val title = formDao?.title ?: getString(StringResources.detail_request_service)
        setStatusBar(title, null, 0)
    }

    /**
     * Posted download and preview runnables are removed in onDestroyView so they cannot run
     * against a destroyed view. Each one must be removed from the handler it was posted on.
     */
    var pendingPreviewCallback: Runnable? = null
    var pendingDownloadCallback: Runnable? = null
    val secondaryHandler = Handler(Looper.getMainLooper())

    override fun onDestroyView() {
        // The download runnable is removed from the inherited mainHandler and the preview runnable
        // from secondaryHandler.
        pendingDownloadCallback?.let { mainHandler.removeCallbacks(it) }
        pendingPreviewCallback?.let { secondaryHandler.removeCallbacks(it) }
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 124) {
            grantResults.forEach {
                if (it == PackageManager.PERMISSION_GRANTED) {
                }
            }
        } else if (requestCode == 127) {
            val denied = grantResults.count { it != PackageManager.PERMISSION_GRANTED }
            if (denied == 0) {
                setFilePathAndAuthorize(null)
            }
        } else if (requestCode == permissionRequestCode) {
            // Check if all permissions granted
            // grantResults values: 0 = PERMISSION_GRANTED (denied count == 0).
            val denied = grantResults.count { it != 0 }
            if (denied == 0) {
                loadTicketCategoryAndSubmit()
            } else {
                showThrowableMessage(
                        Throwable(getString(StringResources.please_active_permission))
                )
            }
        }
    }

    /**
     * Picks one of three paths. An existing local non-image file opens directly. Any other
     * non-image path, for example one starting with http, first asks for download confirmation. An
     * image opens in the media preview.
     */
    override fun onAttachmentPicked(dao: AttachmentDomainDao) {
        val filePath = dao.filePath
        if (!TextUtils.isEmpty(filePath)) {
            // The name means a non-image, which is only opened without asking when it also exists
            // on disk.
            val alreadyDownload = !FileUtils.isImageFile(filePath)
            val webPath = filePath?.startsWith("http") ?: false
            // A web path gets no File, so it can never take the direct-open branch.
            val file = if (!webPath) File(filePath) else null
            if (alreadyDownload && file != null && file.exists()) {
                FileUtils.openFile(
                        requireContext(),
                        filePath,
                        getString(FileStrings.open_file_with)
                )
            } else if (!FileUtils.isImageFile(filePath)) {
                if (filePath != null) {
                    val downloadBuilder = AlertDialog
                            .Builder(
                                    requireContext(),
                                    AlertDialogTheme.FendadorAlertDialog
                            )

                    downloadBuilder.setMessage(getString(StringResources.you_must_download_for_view))
                    downloadBuilder.setCancelable(false)
                    downloadBuilder.setPositiveButton(getString(StringResources.download)) { _, _ ->
                        setFilePathAndAuthorize(filePath)
                    }
                    downloadBuilder.setNegativeButton(getString(StringResources.no)) { dialog, id ->
                        dialog.cancel()
                    }

                    val downloadAlert = downloadBuilder.create()
                    downloadAlert.setCanceledOnTouchOutside(false)
                    downloadAlert.show()
                }
            } else {
                fun showAction(filePath: String?, link: String? = null) {
                    showMediaPreview(
                            filePath,
                            link,
                            0,
                            { },
                            { },
                            null
                    )
                }

                // The same string is passed as both local path and link, so the preview can
                // resolve it whichever form it is.
                showAction(filePath = filePath, link = filePath)
            }
        }
    }

    override fun onFileSelected(filePath: String) {
        // Validate filePath
        if (filePath.isNullOrEmpty()) return

        // The element that launched the file picker is expected to be stored as JSON under this
        // key. Without it, the selected file is ignored.
        val preferenceName = PrefsUtil.getPreference(FormWidgetUtils.selectedFileElementDaoPrefix)

        if (!TextUtils.isEmpty(preferenceName)) {
            try {
                // Deserialize the ElementDomainDao
                val elementDao = ValdevelApp.gson.fromJson(preferenceName, ElementDomainDao::class.java)

                // Update the attachment path if attachmentDomainDao exists
                elementDao.attachmentDomainDao?.apply {
                    // Only a positive elementId replaces attachmentId. Zero or a missing result
                    // keeps the existing id.
                    elementDao.elementResult?.elementId?.let { elementId: Int ->
                        if (elementId > 0) this@apply.attachmentId = elementId
                    }
                    this@apply.filePath = filePath
                    // Resetting sendStatus to 0 marks the new file as not yet sent.
                    this@apply.sendStatus = 0
                }

                // Save the updated element
                repository?.updateElement(elementDao)
            } catch (e: Exception) {
            }
        }
    }

    fun observeExternalData() {
        // Runs only when nothing is loading and both ids and elements have been selected, so
        // repeated taps during a submit do nothing.
        if (!externalDataViewModel.isLoading && externalDataViewModel.selectedIds.isNotEmpty() && externalDataViewModel.selectedElements.isNotEmpty()) {
            // The empty observer keeps selectedState active for this fragment's lifecycle while
            // the job runs.
            externalDataViewModel.selectedState.observe(
                    this,
                    Observer { }
            )
            externalDataViewModel.launchSafe(ExternalDataSubmitJob(externalDataViewModel))
        }
    }

    override fun onNotSafe() {
        // Binds profile state changes to the group-detail setup action.
        ProfileStateBinder.observeState(this, profileViewModel, GroupDetailSetupLambda(this, 3))
    }

    /**
     * Shared by the permission request in loadTicketCategoryAndSubmit and its result branch in
     * onRequestPermissionsResult.
     */
    private val permissionRequestCode = 135

    fun loadTicketCategoryAndSubmit() {
        // Runs only when a form is loaded, it is flagged for printing (isCetakSumdat == 1) and it
        // has a saved result. The formResultId!! below throws if that id is null, and a missing
        // ticketCategoryId skips the request.
        if (formDao != null && formDao?.isCetakSumdat == 1 && formDao?.formResultId!! > 0) {
            val permissionHelper = PermissionHelper(context)

            val permissions = arrayListOf(
                    "Read External Storage",
                    "Write External Storage"
            )

            // The request uses permissionRequestCode, so when a permission is missing, a full
            // grant later re-enters this method from onRequestPermissionsResult.
            val hasPermission = permissionHelper.requestMissingPermissions(
                    this,
                    permissions,
                    permissionRequestCode
            )

            if (hasPermission) {
                val ticketCategoryId = ticketDao?.ticketCategoryId ?: return
                // A new observer is added on every successful press; requestPdfLiveData is a
                // LiveEventSource, so each emission still reaches setFilePathAndAuthorize once.
                detailViewModel.requestPdfLiveData.observe(
                        this,
                        Observer { filePath ->
                            setFilePathAndAuthorize((filePath as? ValueHolder<*>)?.value as? String)
                        }
                )
                // The PDF path produced by this job arrives through the requestPdfLiveData
                // observer above.
                detailViewModel.launchSafe(DetailMyRequestSuspendLambda(detailViewModel,
                        ticketCategoryId,
                        formDao?.formResultId!!
                ))
            }
        }
    }

    fun setFilePathAndAuthorize(filePath: String?) {
        // A null or empty path leaves the previous downloadUrl and downloadFileName in place,
        // which is how the retry after request code 127 reuses them.
        if (!TextUtils.isEmpty(filePath)) {
            downloadUrl = filePath!!
            // Keeps the text after the last slash and upper-cases its first letter, so
            // "files/report.pdf" gives "Report.pdf".
            val webUrl = filePath.substring(filePath.lastIndexOf('/') + 1)
            downloadFileName =
                    webUrl.substring(0, 1).uppercase(Locale.getDefault()) + webUrl.substring(1)
        }
        val authorizationString = PrefsUtil.getPreference(
                "5v4629NQhg"
        )
        // The stored token is decoded before use. Without one, the header value is an empty string
        // but the download can still start.
        val savedAuthorization = if (!TextUtils.isEmpty(authorizationString)) {
            StringUtils.decode(authorizationString!!, false)
        } else null
        val bearerHeader =
                if (!TextUtils.isEmpty(savedAuthorization))
                    "CTL-BEARER " +
                            "$savedAuthorization"
                else ""
        // The download starts only when downloadHelper exists and both the URL and file name are
        // non-empty, whether set now or earlier.
        if (downloadHelper != null && !TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(
                        downloadFileName
                )
        ) {
            startDownload("Authorization", bearerHeader)
        }
    }

    /**
     * Declared after its use in onNotSafe; the lazy delegate creates it on first access, whatever
     * the declaration order.
     */
    private val profileViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<ProfileViewModel>() }

    companion object
}
