/*
 * Handles callbacks from the request detail screen, choosing a branch by a fixed caseId. Cases 0
 * and 1 parse JSON results, case 2 debounces incoming elements, cases 3 to 5 open previews or
 * downloads, and any other id navigates onward. Each branch casts value to the type it expects, so
 * the caller must pass a matching value.
 */
package app.detail.lambdas

import android.text.TextUtils
import app.config2.PrefsUtil
import app.security.TokenCodec
import app.privara.ui.PrivaRaNavigator
import co.id.valdevel.domain_garrodor.data.FileViewerResultDomainDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.GroupResultDomainDao
import com.valdevel.feature_garrodor.R
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment
import detail.DetailObserver

internal class DetailRequestCallback(
    private val fragment: DetailMyRequestFragment,
    private val caseId: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> handleFileViewerResult(value as String?)
            1 -> handleRevisionFileResult(value as String?)
            2 -> {
                val element = value as ElementDomainDao?
                with(fragment) {
                    // A null element returns here, before the pending runnable is touched.
                    externalDataViewModel.addElement(element ?: return)

                    // Cancelling the earlier runnable and posting a new one debounces bursts:
                    // elements arriving at 0 ms and 200 ms give a single run at 500 ms.
                    ticketRunnable?.let { timeoutHandler.removeCallbacks(it) }

                    val createRunnable = DetailDeferredRunnable(fragment, 1)
                    ticketRunnable = createRunnable

                    timeoutHandler.postDelayed(createRunnable, 300)
                }
            }

            3 -> {
                val elementDomainDao = value as ElementDomainDao?
                val urlPreview = elementDomainDao?.defaultValue ?: return
                // A null element or a null defaultValue returns silently. Otherwise the value
                // opens as a view-only preview (action 0) whose callbacks do nothing.
                fragment.showMediaPreview(
                    filePath = urlPreview,
                    downloadUrl = null,
                    action = 0,
                    retakeAction = TicketSearchAction.noOp,
                    deleteAction = TicketSearchAction.ignored,
                    updateId = null
                )
            }

            4 -> {
                // value must be non-null here. A null attachment skips the download.
                val attachment = (value as ElementDomainDao).attachmentDomainDao
                if (attachment == null) return
                fragment.setDownloadRequest(
                    title = "${fragment.getString(R.string.template)} ${attachment.nameJenisLampiran}",
                    url = attachment.templateFilePath,
                    null,
                    null
                )
            }

            5 -> {
                val item = value as ElementDomainDao?

                with(fragment) {
                    val adapter = formAdapter ?: return
                    // The form adapter is copied to formResultAdapter before the attachment
                    // checks, so it is set even when a later return skips the preview.
                    formResultAdapter = adapter

                    val attachment = item!!.attachmentDomainDao ?: return
                    val data = attachment.filePath

                    // sendStatus 1 opens a view-only preview of the stored path and passes the
                    // authorization value as updateId.
                    if (attachment.sendStatus == 1) {
                        var token: String? = null
                        val stored = PrefsUtil.getPreference("5v4629NQhg")
                        if (!TextUtils.isEmpty(stored)) {
                            token = TokenCodec.decode(stored, false)
                        }
                        // A decoded token abc gives CTL-BEARER abc. A missing preference or an
                        // empty decoded token gives an empty string.
                        val authorization = if (!TextUtils.isEmpty(token)) "CTL-BEARER $token" else ""

                        showMediaPreview(
                            filePath = data,
                            downloadUrl = data,
                            action = 0,
                            retakeAction = TicketSearchAction.noOp,
                            deleteAction = TicketSearchAction.ignored,
                            updateId = authorization
                        )
                        return
                    }

                    // A null or empty path, or one without a slash such as photo.jpg, goes to the
                    // storage permission check instead of a preview. A path like /sdcard/a.jpg
                    // passes on.
                    if (data.isNullOrEmpty()) {
                        checkStoragePermission()
                        return
                    }

                    if (!data.contains("/")) {
                        checkStoragePermission()
                        return
                    }

                    // In the editable preview (action 1) the retake callback reruns the storage
                    // permission check. The delete callback clears the path, resets sendStatus to
                    // 0 and redraws the element in the adapter.
                    val onSuccess = { checkStoragePermission() }
                    val onError = { item.attachmentDomainDao?.let { it.filePath = null; it.sendStatus = 0 }; adapter.updateElement(item) }
                    var token: String? = null
                    val stored = PrefsUtil.getPreference("5v4629NQhg")
                    if (!TextUtils.isEmpty(stored)) {
                        token = TokenCodec.decode(stored, false)
                    }
                    val authorization = if (!TextUtils.isEmpty(token)) "CTL-BEARER $token" else ""

                    showMediaPreview(
                        filePath = data,
                        downloadUrl = data,
                        action = 1,
                        retakeAction = onSuccess,
                        deleteAction = onError,
                        updateId = authorization
                    )
                }
            }

            else -> {
                // Any other caseId, including negatives, hands the element, possibly null, to the
                // navigator.
                val item = value as ElementDomainDao?
                PrivaRaNavigator.navigateToPrivaRa(fragment, item)
            }
        }
    }

    /**
     * Only a result with actionType 3, a revisionPath and an attachment starts a revision. Null
     * JSON, other action types and parse failures change nothing, since every exception is caught
     * and dropped.
     */
    private fun handleFileViewerResult(json: String?) {
        if (json == null) return
        try {
            val result = ValdevelApp.gson.fromJson(json, FileViewerResultDomainDao::class.java)

            if (result != null && result.actionType == 3) {
                val revisedPath = result.revisionPath
                if (revisedPath != null) {
                    val attachment = result.attachmentDomainDao
                    if (attachment != null) {
                        // Each qualifying result registers another DetailObserver, with the
                        // fragment as lifecycle owner, before the revision is submitted for the
                        // fragment's ticketId.
                        fragment.detailViewModel.attachmentLiveData.observe(fragment, DetailObserver(
                            fragment, 9
                        ))
                        fragment.detailViewModel.submitRevision(fragment.ticketId, attachment, revisedPath)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A parsed group result updates the form adapter at selectedPosition for formId, and a deleted
     * result passes null in place of the form builder. Without a form adapter nothing happens, and
     * exceptions are caught and dropped.
     */
    private fun handleRevisionFileResult(json: String?) {
        if (json == null) return
        try {
            val result = ValdevelApp.gson.fromJson(json, GroupResultDomainDao::class.java)
            if (result != null) {
                fragment.formAdapter?.apply {
                    val position = result.selectedPosition
                    val formBuilder = result.formBuilderDomainDao
                    val formId = formBuilder.formId

                    if (result.isDeleted) {
                        updateWidgetItem(formId, null, position)
                    } else {
                        updateWidgetItem(formId, formBuilder, position)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
