/*
 * Shows one request ticket and lets the user comment on it, open or download its files, resubmit
 * changed file answers, and save or cancel a queue booking. Loads start in the view models through
 * launchSafe. Their LiveData results come back through DetailObserver instances to handlers such
 * as onTicketResult, which fill the views from the shared ticket field. initArguments must set
 * ticketId before any load, and bindAndCheckProfile must assign binding before setupListeners or
 * any handler touches a view. onResume registers a notification receiver whose callbacks trigger a
 * delayed reload, and onDestroyView removes those callbacks and the receiver.
 */
package com.valdevel.feature_garrodor.ui.detail

import app.garrodor.adapter.AttachmentAdapter
import app.garrodor.adapter.AttachmentAdapter2
import app.garrodor.adapter.AttachmentCallback
import app.garrodor.adapter.CommentActionListener
import app.garrodor.adapter.CommentAdapter
import adapter.ListAdapterHelper
import app.garrodor.adapter.TicketHistoryAdapter
import android.app.Dialog
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.endpoints.ApiEndpoints
import app.state.BaseActionHolder
import app.detail.lambdas.DialogDismissClickListener
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import app.state.ViewBindingDelegate
import base.R as BaseR
import co.id.valdevel.domain_garrodor.data.CreateTicketDomainDao
import co.id.valdevel.domain_garrodor.data.FormElementResultDomainDao
import co.id.valdevel.domain_garrodor.data.FormResultDataDomainDao
import co.id.valdevel.domain_garrodor.data.TicketDomainDao
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.component_base_feature.BaseFragment
import com.valdevel.component_notif.NotificationBroadcastReceiver
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.domain_form_builder.data.ElementResultDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderResultDomainDao
import app.draft.DraftNavigation
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import com.valdevel.feature_garrodor.ui.create.ExternalDataViewModel
import com.valdevel.feature_garrodor.ui.fileViewer.FileViewerFragment
import com.valdevel.feature_smartgov_lite.R
import ui.binding.TaskDetailBinding as FragmentDetailMyrequestBinding
import com.valdevel.feature_user.ui.profile.ProfileFragment
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import com.valdevel.feature_user.ui.profile.observeState
import session.SessionStore
import app.config4.AppConstants
import app.state.DialogActionListener
import app.externaldata.SubmitTicketLambda
import app.externaldata.ExternalDataSubmitJob as FetchExternalDataJob
import app.security.TokenCodec as TokenCipher
import app.detail.lambdas.DetailSearchTicketsClickListener
import app.detail.lambdas.DetailMyRequestBindingRef as BindingFactory
import app.detail.lambdas.DetailResubmitClickListener
import app.detail.lambdas.DetailRequestLoader
import app.detail.lambdas.FetchPbbRequestLambda
import app.detail.lambdas.DetailRequestCallback as DetailCallback
import app.detail.lambdas.DetailCancelQueueClickListener
import app.detail.lambdas.DetailChainHistoryClickListener
import app.detail.lambdas.DetailChainServicesClickListener
import app.detail.lambdas.DetailMyRequestAction
import detail.DetailObserver
import app.detail.lambdas.DetailPickupClickListener
import app.detail.lambdas.DetailReasonClickListener
import app.detail.lambdas.DetailStatusLabelsClickListener
import app.detail.lambdas.ElementFormCallbacks
import app.privara.ui.NoopUnitCallback as EmptyElementCallback
import app.groupform.GroupDetailLauncher
import app.detail.lambdas.LoadBooleanStatusLambda
import app.detail.lambdas.LoadCommentsLambda
import app.detail.lambdas.LoadHistoriesLambda
import app.detail.lambdas.TicketFetchLambda as LoadTicketJob
import app.detail.lambdas.NoOpElementCallback
import app.detail.lambdas.OptionSelectionHandler
import app.detail.lambdas.SubmitCommentLambda as SendCommentJob
import app.detail.lambdas.TicketSearchAction
import viewutil.KeyboardUtils.hideKeyboard
import app.formbuilder.ui.FormController
import app.formbuilder.ui.FormResultReader
import app.formbuilder.ui.FormWidgetUtils
import app.garrodor.navigation.BaseFragmentLambda
import app.res.StringArrayToken
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.config2.PrefsUtil
import app.toast.ToastHelper
import app.files.DateUtils
import app.files.FileUtils
import app.files.PermissionHelper
import utils.R as UtilsR
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

/**
 * Open fragment whose open methods can be overridden. It is its own attachment, list, string-array
 * and comment listener. The state below is shared by every loader and handler: ticketId chooses
 * what to fetch, ticket holds the last value received, and hasLoadError decides how back
 * navigation behaves.
 */
open class DetailMyRequestFragment : BaseAppFragment(), AttachmentCallback, ListAdapterHelper,
    StringArrayToken, CommentActionListener {
    /**
     * Koin supplies this view model. It owns every LiveData the detail observers watch, plus the
     * comment, history and attachment lists read by updateComments, showHistoryDialog and
     * applySelectedFile.
     */
    val detailViewModel: DetailMyRequestViewModel by viewModel()

    /**
     * Used only by resubmitFiles, whose uploadState result goes to DetailObserver selector 12.
     */
    val createRequestViewModel: CreateMyRequestViewModel by viewModel()

    /**
     * Holds the selection that submitExternalData sends; its isSaved, selectedElements and
     * selectedIds decide whether a submit starts.
     */
    val externalDataViewModel: ExternalDataViewModel by viewModel()

    /**
     * onTicketResult assigns this each time a ticket with a form result arrives. formResultAdapter
     * below is only read, in applySelectedFile, and is skipped while it is null.
     */
    var formAdapter: FormController? = null
    var formResultAdapter: FormController? = null
    /**
     * Both adapters are lateinit. They must be set before updateComments or updateAttachmentTitle
     * runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var commentAdapter: CommentAdapter
    lateinit var attachmentAdapter: AttachmentAdapter2
    /**
     * Refilled from the ticket's files on every successful load. Its size is copied into
     * attachmentCount when the ticket is handed back in saveTicketAndFinish.
     */
    val attachmentFiles = ArrayList<AttachmentDomainDao>()
    /**
     * Stays -1 until initArguments reads the argument, and every loader below sends this value.
     */
    @JvmField var ticketId: Int = -1
    @JvmField var ticket: TicketDomainDao? = null
    @JvmField val fileAdapter = AttachmentAdapter(this)
    /**
     * Set true by error and empty results and cleared by a value result. While true,
     * handleBackPressed saves and leaves at once and onErrorBack navigates up. It also limits the
     * special error retry in onTicketResult to one attempt.
     */
    @JvmField var hasLoadError: Boolean = false
    var notificationReceiver: NotificationBroadcastReceiver? = null
    /**
     * Each Handler is bound to the main looper and paired with the Runnable field after it, so
     * releaseCallbacks can remove that exact pending task. delayHandler with pendingTimeoutTask
     * carries the delayed notification reload.
     */
    @JvmField val delayHandler = Handler(Looper.getMainLooper())
    var pendingTimeoutTask: Runnable? = null
    val mainHandler2 = Handler(Looper.getMainLooper())
    @JvmField var refreshRunnable: Runnable? = null
    @JvmField val timeoutHandler = Handler(Looper.getMainLooper())
    @JvmField var ticketRunnable: Runnable? = null
    /**
     * Request code shared by saveQrCodeImage and the matching branch of
     * onRequestPermissionsResult, so the permission answer resumes the QR save.
     */
    val storagePermissionRequestCode = 5235
    val formElements = ArrayList<ElementDomainDao>()
    /**
     * The delegate builds the view binding. bindAndCheckProfile copies it into the lateinit
     * binding, which every other method uses.
     */
    val fragmentBinding by ViewBindingDelegate(BindingFactory.instance)
    lateinit var binding: FragmentDetailMyrequestBinding

    val profileViewModel: ProfileViewModel by viewModel()

    /**
     * Registers the observer before launching, so the status result emitted by
     * LoadBooleanStatusLambda for ticketId reaches DetailObserver selector 2.
     */
    open fun loadTicketDetail() {
        detailViewModel.serviceStatusLiveData.observe(this, DetailObserver(this, 2))
        detailViewModel.launchSafe(
            LoadBooleanStatusLambda(
                detailViewModel,
                ticketId)
        )
    }

    /**
     * Goes straight to the base navigation. The overridden navigateUp below would route through
     * handleBackPressed instead.
     */
    fun navigateUpDirectly() {
        super.navigateUp()
    }

    /**
     * Handles the four states of the ticket fetch. Loading shows the banner. A value fills every
     * section of the screen from the ticket. An error or empty state records hasLoadError and
     * offers a retry. In the value branch, later blocks can override visibility set by earlier
     * ones, so the order of the blocks decides the final layout.
     */
    fun onTicketResult(state: BaseActionHolder) {
        if (state is LoadingState) {
            showBanner()
        } else if (state is ValueHolder<*>) {
            hideBanner()
            hasLoadError = false
            // The value is cast to a nullable TicketDomainDao, so a null value only stores null
            // and skips all rendering below.
            val result = state.value as TicketDomainDao?
            ticket = result
            if (result != null) {
                binding.tvTaskNumber.text = "" + result.ticketNumber
                binding.tvDate.text = DateUtils.formatTimestamp(result.createdAt, "dd MMMM yyyy HH:mm")
                binding.tvServiceLocalgov.text = result.kabupatenKotaName
                binding.tvServiceType.text = result.category
                binding.tvExpired.visibility = if (ticket!!.isExpired) View.VISIBLE else View.GONE
                val status = result.status
                // Defaults used when the status matches none of the branches: any status other
                // than 0, 1, 2, 3, 5 or 6 shows the new_ label in purple and leaves the history
                // button as it was.
                var statusText = ValdevelApp.application.getString(R.string.new_)
                var textColor = R.color.purple_3
                var backgroundColor = R.color.purple_5
                // Each status picks a text colour, a background tint and a label. For example,
                // status 2 gives green_2 on green_5 with the approved label, and status 3 gives
                // red_1 on red_4 with the rejected label.
                if (status == 0) {
                    binding.tvHistory.visibility = View.GONE
                    textColor = R.color.purple_3
                    backgroundColor = R.color.purple_5
                    statusText = ValdevelApp.application.getString(R.string.new_)
                } else if (status == 1) {
                    binding.tvHistory.visibility = View.VISIBLE
                    textColor = R.color.blue_3
                    backgroundColor = R.color.blue_6
                    statusText = ValdevelApp.application.getString(R.string.process)
                    // With status 1, a non-null statusLabel replaces the process label, and the
                    // status chip becomes clickable through DetailStatusLabelsClickListener.
                    val statusLabel = result.statusLabel
                    if (statusLabel != null) {
                        val statusView = binding.tvStatus
                        statusView.setOnClickListener(DetailStatusLabelsClickListener(statusView, this))
                        statusText = statusLabel
                    }
                } else if (status == 2) {
                    binding.tvHistory.visibility = View.VISIBLE
                    textColor = R.color.green_2
                    backgroundColor = R.color.green_5
                    statusText = ValdevelApp.application.getString(R.string.approved)
                    // ticket was just set to result, so this re-check passes for status 2. An
                    // approved ticket then gets the chain-services and resubmit buttons, subject
                    // to their own checks.
                    val current = ticket
                    if (current != null && current.status == 2) {
                        showChainServicesButton()
                        showResubmitButton()
                    }
                } else if (status == 3) {
                    binding.tvHistory.visibility = View.VISIBLE
                    textColor = R.color.red_1
                    backgroundColor = R.color.red_4
                    statusText = ValdevelApp.application.getString(R.string.rejected)
                    val current = ticket
                    if (current != null && current.status == 3) {
                        showChainServicesButton()
                    }
                } else if (status == 5) {
                    binding.tvHistory.visibility = View.VISIBLE
                    textColor = R.color.yellow_1
                    backgroundColor = R.color.yellow_4
                    statusText = ValdevelApp.application.getString(R.string.checkin)
                } else if (status == 6) {
                    binding.tvHistory.visibility = View.VISIBLE
                    textColor = R.color.red_1
                    backgroundColor = R.color.red_4
                    statusText = ValdevelApp.application.getString(R.string.cancel)
                }
                // The colours are resolved through the application context, not the fragment's
                // context.
                binding.tvStatus.setTextColor(ContextCompat.getColor(ValdevelApp.application, textColor))
                binding.tvStatus.backgroundTintList =
                    ContextCompat.getColorStateList(ValdevelApp.application, backgroundColor)
                binding.tvStatus.text = statusText
                val formBuilderResult = result.formBuilderResult
                // formElements is cleared even when no form exists. Any exception while building
                // the form is caught and ignored, so the description, attachments, comments and
                // queue card still render.
                try {
                    formElements.clear()
                    if (formBuilderResult != null) {
                        val context = requireContext()
                        // The positional arguments and the eleven callbacks are passed as they
                        // are. The group-open callback casts its third argument to
                        // FormBuilderDomainDao and its first to Number, then opens that form at
                        // that position for the current ticket. Other argument types throw
                        // ClassCastException.
                        val controller = FormController(
                            context, this, binding.formBuilder, formBuilderResult, 0, 0, true, false,
                            binding.detailScroll, ElementFormCallbacks.emptyFirst, { position: Any?, _: Any?, form: Any? -> GroupDetailLauncher.openForm(this, ticket, form as FormBuilderDomainDao, 0, (position as Number).toInt()) },
                            OptionSelectionHandler(this), DetailCallback(this, 3), NoOpElementCallback.callback0,
                            EmptyElementCallback.formCallback, DetailCallback(this, 4), DetailCallback(this, 5),
                            DetailCallback(this, 6), BaseFragmentLambda(this, 1), DetailCallback(this, 2)
                        )
                        formAdapter = controller
                        val current = ticket
                        if (current != null) {
                            // The controller gets the ticket's status, so its editable state
                            // follows the ticket. A null ticket falls back to status 0.
                            controller.setTicketStatus(current.status, true)
                        } else {
                            controller.setTicketStatus(0, true)
                        }
                        // The scroll view is reset to the top 500 ms later, after the form widgets
                        // have been added and measured.
                        Handler(Looper.getMainLooper()).postDelayed({ binding.detailScroll.scrollTo(0, 0) }, 500L)
                    }
                } catch (e: Exception) {
                }
                // The plain description is hidden by default. It is shown only for non-generic
                // tickets without a form result that carry descriptionOnDetail text.
                binding.tvDescriptionTitle.visibility = View.GONE
                binding.tvDescription.visibility = View.GONE
                if (result.formBuilderResult == null && !result.isGenericType) {
                    val descriptionOnDetail = result.descriptionOnDetail
                    if (descriptionOnDetail != null) {
                        binding.tvDescriptionTitle.visibility = View.VISIBLE
                        binding.tvDescription.visibility = View.VISIBLE
                        binding.tvDescription.text = descriptionOnDetail
                    }
                }
                // For status 0 or 1 the waiting line shows only when countQueue is above 0. For
                // example, countQueue 3 with tipeAntrian 0 formats waiting_list_desc with 3, and
                // any other tipeAntrian uses today_waiting_list_desc.
                if (ticket!!.status == 0 || ticket!!.status == 1) {
                    binding.tvWaitingList.visibility = if (ticket!!.countQueue > 0) View.VISIBLE else View.GONE
                    binding.tvWaitingList.text = if (ticket!!.tipeAntrian == 0)
                        getString(R.string.waiting_list_desc, ticket!!.countQueue)
                    else
                        getString(R.string.today_waiting_list_desc, ticket!!.countQueue)
                }
                val jenisLayanan = ticket!!.jenisLayanan
                val queueServiceType = AppConstants.QUEUE_SERVICE_TYPE
                // Queue-type services never show this waiting line, even when the block above made
                // it visible.
                if (jenisLayanan == queueServiceType) {
                    binding.tvWaitingList.visibility = View.GONE
                }
                attachmentFiles.clear()
                attachmentFiles.addAll(result.files)
                updateAttachmentTitle()
                val code = result.code
                // Comments can be added unless the status is 2 or 3. The info-only,
                // withCommunication and queue checks further down may hide the button again.
                if (result.status != 3 && result.status != 2) {
                    binding.tvAddComment.visibility = View.VISIBLE
                } else {
                    binding.tvAddComment.visibility = View.GONE
                }
                // The comment thread loads on every successful ticket load, before the
                // service-specific lookups.
                loadCommentThread()
                if (!result.isGenericType) {
                    // The codes are compared with ignoreCase false, so only an exact-case match
                    // picks the SMARTGOV or PBB lookup. Either lookup runs only when
                    // smartgovLayananId is above 0.
                    if (code.equals(ApiEndpoints.SMARTGOV_CODE, false) ||
                        code.equals(ApiEndpoints.SMARTGOV_EXTENDED_CODE, false)
                    ) {
                        val current = ticket
                        if (current != null) {
                            val smartgovLayananId = current.smartgovLayananId
                            if (smartgovLayananId > 0) {
                                detailViewModel.smartgovServiceResult.observe(this, DetailObserver(this, 6))
                                detailViewModel.launchSafe(
                                    DetailRequestLoader(detailViewModel, smartgovLayananId)
                                )
                            }
                        }
                    } else if (code.equals(ApiEndpoints.PBB_CODE, false)) {
                        val current = ticket
                        if (current != null) {
                            val smartgovLayananId = current.smartgovLayananId
                            if (smartgovLayananId > 0) {
                                detailViewModel.pbbRequestLiveData.observe(this, DetailObserver(this, 7))
                                detailViewModel.launchSafe(
                                    FetchPbbRequestLambda(detailViewModel, smartgovLayananId)
                                )
                            }
                        }
                    }
                }
                // Info-only tickets hide the waiting line, comments, add-comment and history,
                // overriding every earlier visibility choice.
                val infoTicket = ticket
                if (infoTicket != null && infoTicket.code.equals(ApiEndpoints.INFO_ONLY_CODE, false)) {
                    binding.tvWaitingList.visibility = View.GONE
                    binding.comment.visibility = View.GONE
                    binding.tvAddComment.visibility = View.GONE
                    binding.tvHistory.visibility = View.GONE
                }
                val communicationTicket = ticket
                // withCommunication 0 hides both comment views. For queue tickets the queue block
                // below shows the comment list again.
                if (communicationTicket != null && communicationTicket.withCommunication == 0) {
                    binding.comment.visibility = View.GONE
                    binding.tvAddComment.visibility = View.GONE
                }
                // The queue card starts hidden. It appears only for queue-type tickets with a
                // non-empty qrCode, and then replaces the category, add-comment and document
                // sections.
                binding.queue.queueContainer.visibility = View.GONE
                val queueTicket = ticket
                if (queueTicket != null && !TextUtils.isEmpty(queueTicket.qrCode) &&
                    queueTicket.jenisLayanan == queueServiceType
                ) {
                    binding.category.visibility = View.GONE
                    binding.comment.visibility = View.VISIBLE
                    binding.tvAddComment.visibility = View.GONE
                    binding.documentList.visibility = View.GONE
                    binding.queue.queueContainer.visibility = View.VISIBLE
                    binding.queue.queueServiceType.text = queueTicket.category
                    binding.queue.queueNumber.text = queueTicket.additionalCode
                    binding.queue.queueDate.text =
                        DateUtils.convertDateFormat(queueTicket.queueTanggal, "dd MMM yyyy")
                    binding.queue.queueSession.text =
                        "${queueTicket.queueJamMulai} - ${queueTicket.queueJamSelesai} ${queueTicket.queueZonaWaktu}"
                    // Both the bitmap and the resource are cleared first, so a reused view never
                    // keeps the previous QR code or status icon.
                    binding.queue.queueQr.setImageBitmap(null)
                    binding.queue.queueQr.setImageResource(0)
                    // Status 0 decodes the Base64 qrCode into the QR image and shows the download
                    // button. If decoding throws, the screen is left through super.navigateUp.
                    if (queueTicket.status == 0) {
                        binding.queue.queueDownload.visibility = View.VISIBLE
                        try {
                            val qrBytes = Base64.decode(queueTicket.qrCode, Base64.DEFAULT)
                            val qrBitmap = BitmapFactory.decodeByteArray(qrBytes, 0, qrBytes.size)
                            binding.queue.queueQr.setImageBitmap(qrBitmap)
                        } catch (e: Exception) {
                            super.navigateUp()
                        }
                        val downloadButton = binding.queue.queueDownload
                        downloadButton.setOnClickListener(DetailPickupClickListener(downloadButton, this))
                        // queueFooterInfo replaces the info text only when present. Otherwise the
                        // layout's existing text stays.
                        val queueFooterInfo = queueTicket.queueFooterInfo
                        if (queueFooterInfo != null) {
                            binding.queue.queueDownloadInfo.text = queueFooterInfo
                        }
                    } else {
                        binding.queue.queueDownload.visibility = View.GONE
                        val queueMessage: String
                        val queueIcon: Int
                        if (queueTicket.status == 5) {
                            queueMessage = getString(R.string.queue_do_checkin)
                            queueIcon = R.drawable.ic_time_circle
                        } else if (queueTicket.status == 1) {
                            queueMessage = getString(R.string.queue_do_process)
                            queueIcon = R.drawable.ic_time_circle
                        } else if (queueTicket.status == 6) {
                            queueMessage = getString(R.string.queue_do_cancel)
                            queueIcon = R.drawable.ic_close_circle_red
                        } else if (queueTicket.status == 3) {
                            queueMessage = getString(R.string.queue_do_reject)
                            queueIcon = R.drawable.ic_close_circle_red
                        } else if (queueTicket.status == 2) {
                            queueMessage = getString(R.string.service_finish)
                            queueIcon = R.drawable.ic_check_circle
                        } else {
                            queueMessage = ""
                            queueIcon = 0
                        }
                        binding.queue.queueDownloadInfo.text = queueMessage
                        binding.queue.queueQr.setImageResource(queueIcon)
                    }
                    // The cancel controls are reset to hidden on every load and shown again only
                    // while the queue status is 0.
                    binding.queue.queueCancelInfo.visibility = View.GONE
                    binding.queue.queueCancelInfoDivider.visibility = View.GONE
                    binding.queue.queueCancel.visibility = View.GONE
                    if (queueTicket.status == 0) {
                        binding.queue.queueCancelInfo.visibility = View.VISIBLE
                        binding.queue.queueCancel.visibility = View.VISIBLE
                        binding.queue.queueCancelInfoDivider.visibility = View.VISIBLE
                        val cancelButton = binding.queue.queueCancel
                        cancelButton.setOnClickListener(DetailCancelQueueClickListener(cancelButton, this))
                    }
                }
                // Chain history appears only for logged-in users whose ticket has chain history
                // entries, the chain category type and jenisLayanan 0.
                if (!SessionStore.isNotLoggedIn()) {
                    val chainTicket = ticket
                    if (chainTicket != null && !chainTicket.chainTicketHistory.isEmpty() &&
                        chainTicket.categoryType == AppConstants.CHAIN_CATEGORY_TYPE &&
                        ticket!!.jenisLayanan == 0
                    ) {
                        binding.tvChainHistory.visibility = View.VISIBLE
                        val chainHistoryButton = binding.tvChainHistory
                        chainHistoryButton.setOnClickListener(
                            DetailChainHistoryClickListener(chainHistoryButton, this)
                        )
                    }
                }
                showDownloadResult()
            }
        } else if (state is ErrorEvent) {
            hideBanner()
            val error = state.throwable
            if (error != null && !hasLoadError && ("" + error.message).equals("Failed to get data user or pegawai", true)) {
                hasLoadError = true
                loadTicketComments()
            } else {
                hasLoadError = true
                showThrowableError(state.throwable, DetailMyRequestAction(this, 8))
            }
        } else if (state is EmptyState) {
            hideBanner()
            hasLoadError = true
            showNoInternetSheet(DetailMyRequestAction(this, 9))
        }
    }

    /**
     * A value result must be a Number, which is widened to Long as the draft id. The fragment
     * leaves its own screen first and then opens that draft.
     */
    fun onDraftResult(state: BaseActionHolder) {
        if (state is LoadingState) {
            showBanner()
        } else if (state is ValueHolder<*>) {
            hideBanner()
            super.navigateUp()
            DraftNavigation.openDraft(this, (state.value as Number).toLong())
        } else if (state is ErrorEvent) {
            hideBanner()
            showErrorMessage(null, null)
        }
    }

    /**
     * Resubmits only the changed local file answers. The selected area comes from preferences and
     * the form result is read back from the live widgets. Each remaining file answer is matched to
     * its original element, and the changed ones are sent with SubmitTicketLambda. A missing area,
     * ticket, form or read result shows the generic error instead.
     */
    fun resubmitFiles() {
        // SELECTED_AREA holds area JSON. An empty value or a parse failure leaves area null, which
        // ends in showErrorMessage.
        val selectedArea = PrefsUtil.getPreference("SELECTED_AREA")
        var area: LocalGovtDomainDao?
        if (!TextUtils.isEmpty(selectedArea)) {
            try {
                area = ValdevelApp.gson.fromJson(selectedArea, LocalGovtDomainDao::class.java)
            } catch (e: Exception) {
                area = null
            }
        } else {
            area = null
        }
        if (area != null) {
            val kabupatenKotaId = area.kabupatenKotaId
            val current = ticket
            if (current != null) {
                if (current.formBuilderResult == null) {
                    showErrorMessage(null, null)
                } else {
                    var formResult: FormBuilderResultDomainDao?
                    try {
                        val currentTicket = ticket
                        val formBuilderResult = currentTicket?.formBuilderResult
                        if (formBuilderResult != null) {
                            // FormResultReader rebuilds the answers from the current widgets in
                            // binding.formBuilder with zero coordinates and an empty extra map.
                            // Any exception makes formResult null.
                            formResult = FormResultReader(
                                requireContext(), formBuilderResult, binding.formBuilder, 0, 0.0, 0.0, HashMap()
                            ).buildFormResult(false, true)
                            if (formResult != null) {
                                // Answers are kept only if they are non-empty and contain neither
                                // "FilePath":null nor ';'. The filtered list replaces
                                // elementResults, so the uploaded form result carries only these
                                // answers.
                                val filledResults = formResult.elementResults.filter { elementResult ->
                                    !TextUtils.isEmpty(elementResult.rawValue) &&
                                        ("" + elementResult.rawValue) != "" &&
                                        !("" + elementResult.rawValue).contains("\"FilePath\":null", false) &&
                                        !("" + elementResult.rawValue).contains(";", false)
                                }
                                val results = ArrayList<ElementResultDomainDao>()
                                if (filledResults.size > 0) {
                                    results.addAll(filledResults)
                                }
                                formResult.elementResults = results
                            }
                        } else {
                            formResult = null
                        }
                    } catch (e: Exception) {
                        formResult = null
                    }
                    if (formResult == null) {
                        showErrorMessage(null, null)
                    } else {
                        val changedFiles = ArrayList<FormElementResultDomainDao>()
                        val answeredElements = ArrayList<ElementDomainDao>()
                        // The match candidates are the top-level elements that already have a
                        // result, followed by the answered elements of every group.
                        answeredElements.addAll(
                            ticket!!.formBuilderResult!!.elements.filter { it.elementResult != null }
                        )
                        val groupElements = ArrayList<ElementDomainDao>()
                        // The map results are discarded. The map is run only to append each
                        // group's answered elements to groupElements.
                        ticket!!.formBuilderResult!!.elements.map { element ->
                            element.groupBuilderResult.map { group ->
                                groupElements.addAll(group.elements.filter { it.elementResult != null })
                            }
                            groupElements
                        }
                        answeredElements.addAll(groupElements)
                        for (elementResult in formResult.elementResults) {
                            var filePath: String? = null
                            var attachmentId: Int
                            try {
                                // Each answer is tried as attachment JSON. A non-JSON answer
                                // leaves filePath null and attachmentId 0, which relaxes the id
                                // check in the match below.
                                val attachment: AttachmentDomainDao = ValdevelApp.gson.fromJson("" + elementResult.rawValue, AttachmentDomainDao::class.java)
                                filePath = attachment.filePath
                                attachmentId = attachment.attachmentId
                            } catch (e: Exception) {
                                attachmentId = 0
                            }
                            // Takes the last candidate with the same elementId, a stored result
                            // and no ';' in its id. When the answer has both a file path and an
                            // attachment id above 0, that candidate's stored result id must also
                            // equal the attachment id. For example, two candidates with elementId
                            // 7 and result ids 40 and 41, matched against attachment id 41, pick
                            // the second.
                            val matchedElement = answeredElements.lastOrNull { candidate ->
                                !("" + candidate.elementId).contains(";", false) &&
                                    candidate.elementId == elementResult.elementId &&
                                    candidate.elementResult != null &&
                                    (TextUtils.isEmpty(filePath) || attachmentId <= 0 ||
                                        candidate.elementResult!!.elementId == attachmentId)
                            }
                            // Element type 16 holds file attachments
                            if (matchedElement != null && matchedElement.type == 16) {
                                try {
                                    // Only newly picked local files count as changes: the raw
                                    // value must contain '/' and must contain neither "http" nor
                                    // ';'. Already-uploaded files, stored as http values, are
                                    // skipped. Exceptions here drop only that answer.
                                    if (!("" + elementResult.rawValue).contains("http", false) &&
                                        ("" + elementResult.rawValue).contains("/", false) &&
                                        !("" + elementResult.rawValue).contains(";", false)
                                    ) {
                                        val changedFile = FormElementResultDomainDao()
                                        changedFile.elementId = elementResult.elementId
                                        changedFile.label = elementResult.question
                                        // elementResultId points at the stored result being
                                        // replaced, taken from the matched element.
                                        changedFile.elementResultId = matchedElement.elementResult!!.elementId
                                        changedFile.value = elementResult.rawValue
                                        changedFiles.add(changedFile)
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                        // Uploads only when at least one file changed, with uploadState going to
                        // DetailObserver selector 12. Otherwise the user is asked to change a file
                        // first.
                        if (changedFiles.size > 0) {
                            val formResultData = FormResultDataDomainDao()
                            formResultData.formId = ticket!!.formBuilderResult!!.formId
                            formResultData.formResultId = ticket!!.formBuilderResult!!.formResultId
                            formResultData.formElementResult = changedFiles
                            val createTicket = CreateTicketDomainDao()
                            createTicket.ticketId = ticket!!.ticketId
                            createTicket.qrCode = ticket!!.qrCode
                            createTicket.formBuilderResultDao = formResult
                            createTicket.formResultData = formResultData
                            createRequestViewModel.uploadState.observe(this, DetailObserver(this, 12))
                            createRequestViewModel.launchSafe(
                                SubmitTicketLambda(createRequestViewModel, kabupatenKotaId, createTicket, 0)
                            )
                        } else {
                            showMessage(getString(R.string.please_change_file_before))
                        }
                    }
                }
            } else {
                showErrorMessage(null, null)
            }
        } else {
            showErrorMessage(null, null)
        }
    }

    /**
     * Logged-in users viewing an attachment with verificationStatus 1 open it in mode 3. Everyone
     * else uses mode 0. openFile uses the mode to choose between the file viewer and the media
     * preview.
     */
    final override fun onAttachmentPicked(dao: AttachmentDomainDao) {
        if (!SessionStore.isNotLoggedIn()) {
            if (dao.verificationStatus == 1) {
                openFile(dao.filePath, 3, dao)
            } else {
                openFile(dao.filePath, 0, dao)
            }
        } else {
            openFile(dao.filePath, 0, dao)
        }
    }

    /**
     * Refreshes the attachment list, then titles it attach when it has items. An empty list takes
     * its title from emptyAttachmentLabel, which can be null.
     */
    fun updateAttachmentTitle() {
        attachmentAdapter.notifyDataSetChanged()
        val titleView = binding.tvAttachment
        var title: String? = null
        if (attachmentAdapter.items.size == 0) {
            title = emptyAttachmentLabel(ticket)
        } else {
            title = getString(R.string.attach)
        }
        titleView.text = title
    }

    /**
     * Shown only for logged-in users whose ticket has a non-empty categoryChain, the chain
     * category type and jenisLayanan 0. The button is never hidden here, so it stays until the
     * view is recreated.
     */
    open fun showChainServicesButton() {
        if (!SessionStore.isNotLoggedIn()) {
            val current = ticket
            if (current != null && !current.categoryChain.isEmpty() &&
                current.categoryType == AppConstants.CHAIN_CATEGORY_TYPE &&
                ticket!!.jenisLayanan == 0
            ) {
                binding.tvChainService.visibility = View.VISIBLE
                val chainServicesButton = binding.tvChainService
                chainServicesButton.setOnClickListener(
                    DetailChainServicesClickListener(chainServicesButton, this)
                )
            }
        }
    }

    /**
     * itemList1 in the view model is the comment list. When it is empty, the list is swapped for
     * the empty-state panel. The counter shows the size, for example "0 " followed by the comment
     * string.
     */
    fun updateComments() {
        commentAdapter.notifyDataSetChanged()
        if (detailViewModel.itemList1.size == 0) {
            binding.commentList.visibility = View.GONE
            binding.commentNotFound.container.visibility = View.VISIBLE
            binding.commentNotFound.icon.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_chat)
            )
            binding.commentNotFound.title.text = getString(R.string.comment_is_empty)
            binding.commentNotFound.subtitle.text = getString(R.string.lets_be_first_for_comment)
        } else {
            binding.commentList.visibility = View.VISIBLE
            binding.commentNotFound.container.visibility = View.GONE
        }
        val commentCountView = binding.tvComment
        val size = detailViewModel.itemList1.size
        commentCountView.text = "$size " + ValdevelApp.application.getString(R.string.comment)
    }

    open fun showToolbarForDetail() {
        showToolbar(
            getString(R.string.detail_request_service),
            null
        )
    }

    /**
     * Leaves the screen only after a failed load. Otherwise the call has no effect.
     */
    fun onErrorBack() {
        if (hasLoadError) {
            navigateUp()
        }
    }

    /**
     * Kotlin binds && tighter than ||, so the last two conditions form one clause. The button is
     * hidden when the ticket is expired, is not the chain category, is a queue service, or has a
     * chain history whose last entry is another ticket. For example, a history ending in ticket 12
     * viewed from ticket 10 hides it. A null ticket falls to the else branch and shows the button.
     */
    open fun showResubmitButton() {
        if (!SessionStore.isNotLoggedIn()) {
            val current = ticket
            if (current != null && (current.isExpired ||
                    ticket!!.categoryType != AppConstants.CHAIN_CATEGORY_TYPE ||
                    ticket!!.jenisLayanan == AppConstants.QUEUE_SERVICE_TYPE ||
                    !ticket!!.chainTicketHistory.isEmpty() &&
                    ticket!!.chainTicketHistory.last().ticketId != ticket!!.ticketId)
            ) {
                binding.tvRecreateService.visibility = View.GONE
            } else {
                binding.tvRecreateService.visibility = View.VISIBLE
                val resubmitButton = binding.tvRecreateService
                resubmitButton.setOnClickListener(DetailResubmitClickListener(resubmitButton, this))
            }
        }
    }

    /**
     * Marks the ticket read, clears newComment and records the attachment count, then passes the
     * ticket JSON back under the pass_data key. A serialization failure skips only the hand-back.
     * super.navigateUp is required here: the overridden navigateUp calls handleBackPressed, which
     * can call this method again.
     */
    fun saveTicketAndFinish() {
        val current = ticket
        if (current != null) {
            current.isRead = AppConstants.READ_STATUS
            ticket!!.newComment = 0
            ticket!!.attachmentCount = attachmentFiles.size
            try {
                val key = getString(R.string.pass_data)
                val domainDao = ValdevelApp.gson.toJson(ticket)
                setPreviousResult(domainDao, key)
            } catch (e: Exception) {
            }
        }
        super.navigateUp()
    }

    /**
     * Removes all three pending runnables and the notification receiver so none of them runs after
     * onDestroyView. An IllegalArgumentException from unregistering a receiver that is not
     * registered is ignored.
     */
    open fun releaseCallbacks() {
        val runnable: Runnable? = pendingTimeoutTask
        if (runnable != null) {
            delayHandler.removeCallbacks(runnable)
        }

        val runnable2: Runnable? = refreshRunnable
        if (runnable2 != null) {
            mainHandler2.removeCallbacks(runnable2)
        }

        val runnable3: Runnable? = ticketRunnable
        if (runnable3 != null) {
            timeoutHandler.removeCallbacks(runnable3)
        }

        try {
            if (notificationReceiver != null) {
                requireContext().unregisterReceiver(notificationReceiver)
            }
        } catch (e: IllegalArgumentException) {
        }
    }

    /**
     * Passes the attachment's own name, file types, size, orientation, ratio and camera-only
     * limits to the saved-file picker.
     */
    fun openAttachmentPicker(attachment: AttachmentDomainDao) {
        showFilePickerWithSaved(
            requireContext(),
            attachment.fileName,
            attachment.typeFiles,
            attachment.imageMaxSize,
            attachment.imageOrientationType,
            attachment.imageRatioType,
            attachment.imageCameraOnlyForMobile
        )
    }

    /**
     * With no saved element JSON, this asks for storage permission and continues into the boolean
     * overload once it is granted. With a saved element, it asks for the permissions that match
     * the attachment's camera-only flag, passing -1 when that flag is null, and opens the picker
     * when they are granted. Parse errors are ignored.
     */
    open fun checkStoragePermission() {
        val elementJson = PrefsUtil.getDefaultPreference(FormWidgetUtils.selectedFileElementDaoPrefix)

        if (TextUtils.isEmpty(elementJson)) {
            if (FileUtils.requestStoragePermissions(this, false)) {
                requireContext()
                checkStoragePermission(false)
            }
        } else {
            try {
                val elementDao: ElementDomainDao? = ValdevelApp.gson.fromJson(elementJson, ElementDomainDao::class.java)
                if (elementDao != null) {
                    val attachment = elementDao.attachmentDomainDao
                    if (attachment != null && FileUtils.requestPermissions(
                            this,
                            if (attachment.imageCameraOnlyForMobile == null) -1
                            else attachment.imageCameraOnlyForMobile!!
                        )
                    ) {
                        openAttachmentPicker(attachment)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Only an approved ticket, status 2, hides add-comment and shows the rating block, whose
     * button is bound to TicketSearchAction.noOp. If either view access throws, the block is
     * hidden again.
     */
    open fun showDownloadResult() {
        val current = ticket
        if (current != null && current.status == 2) {
            binding.tvAddComment.visibility = View.GONE
            try {
                binding.rating.visibility = View.VISIBLE
                val downloadResultButton = binding.btnRating
                downloadResultButton.setOnClickListener { TicketSearchAction.noOp() }
            } catch (e: Exception) {
                binding.rating.visibility = View.GONE
            }
        }
    }

    /**
     * Clears the form elements and comments, then fetches the ticket again. onTicketResult then
     * reloads the comments.
     */
    fun reloadTicket() {
        formElements.clear()
        detailViewModel.itemList1.clear()
        loadTicketComments()
    }

    /**
     * Must run before any other use of binding, because it fills the lateinit property. The
     * profile state is then observed with DetailMyRequestAction selector 12.
     */
    open fun bindAndCheckProfile() {
        binding = fragmentBinding
        ProfileFragment.observeState(this, profileViewModel, DetailMyRequestAction(this, 12))
    }

    /**
     * With no saved form element, a positive selectedFilePosition replaces that attachment, and
     * position 0 or less appends the path. The position is then reset to -1. With a saved element,
     * the picked path and sendStatus 0 go onto its attachment, whose id is taken from a stored
     * result id above 0, and the element is pushed to formResultAdapter. An empty path does
     * nothing.
     */
    open fun applySelectedFile(filePath: String) {
        if (!TextUtils.isEmpty(filePath)) {
            val elementJson = PrefsUtil.getDefaultPreference(FormWidgetUtils.selectedFileElementDaoPrefix)

            if (TextUtils.isEmpty(elementJson)) {
                val position = detailViewModel.selectedFilePosition.value
                if (position != null && position > 0) {
                    detailViewModel.updateAttachment(filePath)
                } else {
                    (detailViewModel.attachments.value as ArrayList<String>).add(filePath)
                }
                detailViewModel.selectedFilePosition.value = -1
                fileAdapter.notifyDataSetChanged()
            } else {
                try {
                    val elementDomainDao: ElementDomainDao = ValdevelApp.gson.fromJson(elementJson, ElementDomainDao::class.java)

                    val attachmentDomainDao = elementDomainDao.attachmentDomainDao
                    if (attachmentDomainDao != null) {
                        val elementResult = elementDomainDao.elementResult
                        if (elementResult != null && elementResult.elementId > 0) {
                            attachmentDomainDao.attachmentId = elementResult.elementId
                        }
                        attachmentDomainDao.filePath = filePath
                        attachmentDomainDao.sendStatus = 0
                    }
                    formResultAdapter?.updateElement(elementDomainDao)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Continues only if both storage permissions are already held. Otherwise the request goes out
     * under storagePermissionRequestCode and onRequestPermissionsResult calls this method again
     * when every permission is granted.
     */
    fun saveQrCodeImage() {
        if (PermissionHelper(requireContext()).requestMissingPermissions(
                this,
                arrayListOf("Read External Storage", "Write External Storage"),
                storagePermissionRequestCode
            )
        ) {
            // The download button is hidden while the card is drawn, so it does not appear in the
            // saved image. It is shown again afterwards, even when saving throws IOException.
            binding.queue.queueDownload.visibility = View.GONE

            try {
                val view = binding.queue.queueContainer
                // The bitmap matches the card's current size. The view's background is painted
                // first, and a card without a background gets a solid fill instead, so the saved
                // image has no transparent areas.
                val createBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(createBitmap)
                val background: Drawable? = view.background
                if (background != null) {
                    background.draw(canvas)
                } else {
                    canvas.drawColor(-1)
                }
                view.draw(canvas)

                // SDK 30 and above save into a folder named after the app inside public Downloads.
                // Older versions save into that folder at the external storage root. The folder is
                // created when absent.
                val file = if (Build.VERSION.SDK_INT >= 30) {
                    File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            .toString() + "/" + getString(
                            R.string.app_name
                        )
                    )
                } else {
                    File(Environment.getExternalStorageDirectory().toString() + "/" + getString(
                        R.string.app_name
                    ))
                }
                if (!file.exists()) {
                    file.mkdirs()
                }
                val tvTicketTitle = binding.queue.queueNumber.text.toString()

                // The file is named after the queue number shown on the card, so saving the same
                // queue again writes to the same path.
                val filePath = file.absolutePath + "/" + tvTicketTitle + ".png"
                val fileOutputStream = FileOutputStream(filePath)
                createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.close()

                ToastHelper.make(
                    requireContext(),
                    0,
                    getString(R.string.saved_to_folder, filePath)
                ).show()
            } catch (e: IOException) {
            }

            binding.queue.queueDownload.visibility = View.VISIBLE
        }

    }

    /**
     * Adds a refresh item. setShowAsAction(2) is MenuItem.SHOW_AS_ACTION_ALWAYS, so the icon
     * always stays in the toolbar.
     */
    open fun addRefreshMenu(menu: Menu) {
        val add: MenuItem = menu.add(getString(R.string.refresh))
        add.setTitle(getString(R.string.refresh)).setIcon(R.drawable.ic_refresh)
            .setShowAsAction(2)
    }

    /**
     * The up button goes through the back handling. Any other item, here only the refresh item,
     * reloads the ticket.
     */
    open fun handleMenuItem(menuItem: MenuItem) {
        if (menuItem.itemId != android.R.id.home) {
            reloadTicket()
        } else {
            navigateUp()
        }
    }

    /**
     * Closes the comment form first. The sheet then shows histories already held by the view
     * model, or the empty panel when there are none. The histories are not fetched here.
     */
    fun showHistoryDialog() {
        resetCommentInput()
        val view = LayoutInflater.from(context).inflate(R.layout.layout_history, null, true)
        val historyList = view.findViewById<RecyclerView>(R.id.rv_disposition_history)
        val emptyView: View = view.findViewById<LinearLayout>(R.id.ll_empty_disposition_history)
        if (detailViewModel.histories.size == 0) {
            emptyView.visibility = View.VISIBLE
            historyList.visibility = View.GONE
        } else {
            emptyView.visibility = View.GONE
            historyList.visibility = View.VISIBLE
            val historyAdapter = TicketHistoryAdapter(detailViewModel.histories)
            historyList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            historyList.adapter = historyAdapter
        }
        BaseAppFragment.showCustomView(this, view)
    }

    override fun onFileSelected(path: String) {
        if (path != null) {
            applySelectedFile(path)
        }
    }

    /**
     * Listens for results from the file viewer and for the group file update key, using
     * DetailCallback selectors 0 and 1.
     */
    override fun onPreNavigate() {
        super.onPreNavigate()
        observeResult(FileViewerFragment.RESULT_KEY, DetailCallback(this, 0))
        observeResult("GROUP_UPDATE_FILE_RESULT", DetailCallback(this, 1))
    }

    /**
     * All up navigation is routed through handleBackPressed, so open comment forms and error
     * states are handled before the screen is left.
     */
    override fun navigateUp() {
        handleBackPressed()
    }

    /**
     * A missing ticket id argument yields -1.
     */
    override fun initArguments() {
        ticketId = requireArguments().getInt(getString(R.string.pass_ticket_id), -1)
    }

    /**
     * Writes the two comment feature flags to the default preferences. Binding must be assigned
     * before setupListeners reads binding views.
     */
    override fun setupViews() {
        PrefsUtil.putDefaultPreference("DELETE_COMMENT_FUCTION", "DELETE_COMMENT_FUCTION")
        PrefsUtil.putDefaultPreference("COMMENT_STATUS_ACTIVATION", "COMMENT_STATUS_ACTIVATION")
        bindAndCheckProfile()
        setupListeners()
    }

    /**
     * The base menu is built first, then the refresh item is added.
     */
    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        addRefreshMenu(menu)
    }

    /**
     * Pending reloads and the receiver are released before the base class tears the view down, so
     * no callback reaches a destroyed binding.
     */
    final override fun onDestroyView() {
        releaseCallbacks()
        super.onDestroyView()
    }

    /**
     * Always returns false, even after handling, so the item is also reported as not consumed.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        handleMenuItem(item)
        return false
    }

    /**
     * Each branch counts results that are not PERMISSION_GRANTED (0) and continues only when none
     * were denied. An empty grantResults array therefore counts as granted. Code 124 retries
     * checkStoragePermission, 127 restarts the pending download, and storagePermissionRequestCode
     * retries the QR save.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 124) {
            var deniedCount = 0
            for (result in grantResults) {
                if (result != 0) {
                    deniedCount++
                }
            }
            if (deniedCount == 0) {
                checkStoragePermission()
            }
        } else if (requestCode == 127) {
            var deniedCount = 0
            for (result in grantResults) {
                if (result != 0) {
                    deniedCount++
                }
            }
            if (deniedCount == 0) {
                // A null path keeps the downloadUrl and downloadFileName stored before the
                // permission prompt, so the same download resumes.
                setAuthorizationHeader(null)
            }
        } else if (requestCode == storagePermissionRequestCode) {
            var deniedCount = 0
            for (result in grantResults) {
                if (result != 0) {
                    deniedCount++
                }
            }
            if (deniedCount == 0) {
                saveQrCodeImage()
            }
        }
    }

    /**
     * Any previous receiver is dropped before a new one is made, so resuming twice never leaves
     * two registered. SDK 33 and above must pass an export flag, which goes through ContextCompat
     * as RECEIVER_EXPORTED. The receiver reports to onDataReceived.
     */
    final override fun onResume() {
        unregisterReceiverQuietly(notificationReceiver)
        notificationReceiver = NotificationBroadcastReceiver().also {
            it.listener = this
        }
        if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.registerReceiver(
                requireContext(),
                notificationReceiver,
                IntentFilter(getString(R.string.notification_broadcast_receiver)),
                ContextCompat.RECEIVER_EXPORTED
            )
        } else {
            requireContext().registerReceiver(
                notificationReceiver,
                IntentFilter(getString(R.string.notification_broadcast_receiver))
            )
        }
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        showToolbarForDetail()
    }

    /**
     * Binds the add-comment, toolbar icon, history and action-type buttons. It needs binding, so
     * it runs after bindAndCheckProfile.
     */
    fun setupListeners() {
        val sendButton = binding.tvAddComment
        sendButton.setOnClickListener(DetailReasonClickListener(sendButton, this))

        val iconView = getIconView()
        iconView?.setOnClickListener(
            DetailSearchTicketsClickListener(
                iconView,
                this
            )
        )

        val historyButton = binding.tvHistory
        // History is fetched fresh on each click through loadHistory, not read from earlier data.
        historyButton.setOnClickListener { loadHistory() }
        val attachButton = binding.tvActionType
        attachButton.setOnClickListener { DetailMyRequestAction(this, 0).invoke() }
    }

    /**
     * Submits only an unsaved selection that has at least one element and one id. The result goes
     * to DetailObserver selector 0.
     */
    open fun submitExternalData() {
        if (!externalDataViewModel.isSaved && externalDataViewModel.selectedElements.size > 0 &&
            externalDataViewModel.selectedIds.size > 0
        ) {
            externalDataViewModel.selectedState.observe(this, DetailObserver(this, 0))
            externalDataViewModel.launchSafe(FetchExternalDataJob(externalDataViewModel))
        }
    }

    /**
     * Hides the transparent toolbar row when the host is a BaseActivity and ignores lookup
     * failures. It then closes and empties the comment form, hides the keyboard and replaces the
     * pending attachments with a new empty list.
     */
    fun resetCommentInput() {
        if (activity is BaseActivity) {
            val baseActivity: AppCompatActivity = activity as BaseActivity
            try {
                baseActivity.findViewById<LinearLayout>(BaseR.id.ll_toolbar_transparent).visibility = View.GONE
            } catch (e: Exception) {
            }
        }
        binding.actionForm.visibility = View.GONE
        binding.tvActionReason.text = null
        binding.actionReason.setText(null)
        hideKeyboard(binding.actionReason)
        detailViewModel.attachments.value = ArrayList<String>()
    }

    /**
     * Notifications are ignored until a ticket has loaded.
     */
    final override fun onDataReceived(message: String?) {
        if (ticket != null) {
            val timeoutTask = pendingTimeoutTask
            val handler = delayHandler
            if (timeoutTask != null) {
                handler.removeCallbacks(timeoutTask)
            }
            // Handle only the last notification received within one second
            val newTask = Runnable { reloadTicket() }
            // For example, notifications at 0 ms and 400 ms cancel the first task, so a single
            // reload runs at 1400 ms.
            pendingTimeoutTask = newTask
            handler.postDelayed(newTask, 1000L)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_detail_myrequest
    }

    /**
     * The comment thread for ticketId arrives through liveData4 at DetailObserver selector 4.
     */
    fun loadCommentThread() {
        detailViewModel.liveData4.observe(this, DetailObserver(this, 4))
        detailViewModel.launchSafe(
            LoadCommentsLambda(
                detailViewModel,
                ticketId)
        )
    }

    /**
     * Despite its name, this fetches the ticket itself. ticketResult feeds DetailObserver selector
     * 5, which leads into onTicketResult.
     */
    fun loadTicketComments() {
        detailViewModel.ticketResult.observe(this, DetailObserver(this, 5))
        detailViewModel.launchSafe(
            LoadTicketJob(
                detailViewModel,
                ticketId)
        )
    }

    /**
     * Sends the typed text and the view model's pending attachments for ticketId. The result goes
     * to DetailObserver selector 8.
     */
    fun sendComment() {
        detailViewModel.liveData2.observe(this, DetailObserver(this, 8))
        val comment = binding.actionReason.text.toString()
        val files = detailViewModel.getAttachmentList()
        detailViewModel.launchSafe(SendCommentJob(detailViewModel, ticketId, comment, files))
    }

    /**
     * A non-empty path becomes the download URL, and its last segment, capitalised, becomes the
     * file name. For example, /docs/report.pdf gives Report.pdf. An empty path reuses the stored
     * values. The download starts only when both are set, with a CTL-BEARER header from the stored
     * token, or an empty header when there is none.
     */
    fun setAuthorizationHeader(filePath: String?) {
        if (!TextUtils.isEmpty(filePath)) {
            downloadUrl = filePath
            val fileName = filePath!!.substring(filePath.lastIndexOf('/') + 1)
            downloadFileName = fileName.substring(0, 1).uppercase(Locale.getDefault()) + fileName.substring(1)
        }
        val encryptedToken = PrefsUtil.getPreference("5v4629NQhg")
        val accessToken: String? = if (TextUtils.isEmpty(encryptedToken)) {
            null
        } else {
            TokenCipher.decrypt(encryptedToken, false)
        }
        val authToken = if (!TextUtils.isEmpty(accessToken)) "CTL-BEARER $accessToken" else ""
        if (!TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(downloadFileName)) {
            startDownload("Authorization", authToken)
        }
    }

    /**
     * Chooses how to show a file. An existing local non-image file opens in an external app. A
     * non-image on a non-generic ticket asks the user to download it first. Everything else goes
     * to the file viewer or the media preview. An empty path does nothing, and the later branches
     * need ticket to be non-null.
     */
    fun openFile(path: String?, mode: Int, attachment: AttachmentDomainDao?) {
        if (!TextUtils.isEmpty(path)) {
            if (!FileUtils.isImageFile(path) && !path!!.contains("http", false) && File(path).exists()) {
                val context = requireContext()
                FileUtils.openFile(context, path, context.getString(UtilsR.string.open_file_with))
            } else if (!ticket!!.isGenericType && !FileUtils.isImageFile(path)) {
                if (path != null) {
                    val builder = AlertDialog.Builder(requireContext(), BaseR.style.FendadorAlertDialog)
                    builder.setMessage(getString(R.string.you_must_download_for_view))
                    builder.setCancelable(false)
                    // The positive button hands the path to DialogActionListener with selector 1.
                    // The dialog can only be closed through its buttons.
                    builder.setPositiveButton(getString(R.string.download), DialogActionListener(this, path, builder, 1))
                    builder.setNegativeButton(getString(R.string.no), DialogDismissClickListener(builder, 3))
                    val dialog: Dialog = builder.create()
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                }
            } else {
                // Generic tickets opened in a mode other than 0 or 1 go to the file viewer. The
                // attachment JSON is stored under ATTACHMENT_DAO_KEY first, and the mode is
                // written into the feature URI. Without an attachment nothing opens.
                if (mode != 1 && mode != 0 && ticket!!.isGenericType) {
                    if (attachment != null) {
                        PrefsUtil.putPreference(FileViewerFragment.ATTACHMENT_DAO_KEY, ValdevelApp.gson.toJson(attachment))
                        val uri = Uri.parse(ValdevelApp.application.getString(R.string.feature_fileviewer, mode))
                        BaseFragment.openUri(this, uri)
                    }
                } else {
                    val encryptedToken = PrefsUtil.getPreference("5v4629NQhg")
                    var accessToken: String? = null
                    if (!TextUtils.isEmpty(encryptedToken)) {
                        accessToken = TokenCipher.decrypt(encryptedToken, false)
                    }
                    val authToken = if (!TextUtils.isEmpty(accessToken)) "CTL-BEARER $accessToken" else ""
                    // The preview gets the path and the attachment's own file path, falling back
                    // to the path, plus the same bearer header used for downloads.
                    val filePath = attachment?.filePath ?: path
                    showMediaPreview(
                        path,
                        filePath,
                        mode,
                        DetailMyRequestAction(this, 13),
                        DetailMyRequestAction(this, 14),
                        authToken
                    )
                }
            }
        }
    }

    /**
     * After a load error the ticket is handed back and the screen closes at once. Inside a
     * BaseAppActivity the activity decides whether to collapse first or run DetailMyRequestAction
     * selector 1. Otherwise an open comment form is only closed, and a second back press saves and
     * leaves.
     */
    open fun handleBackPressed() {
        if (hasLoadError) {
            saveTicketAndFinish()
        } else if (activity is BaseAppActivity) {
            (activity as BaseAppActivity).collapseOrRun(DetailMyRequestAction(this, 1))
        } else {
            if (binding.actionForm.visibility == View.VISIBLE) {
                binding.actionForm.visibility = View.GONE
                resetCommentInput()
            } else {
                resetCommentInput()
                saveTicketAndFinish()
            }
        }
    }

    fun initObservers() {
    }

    /** Loads the ticket's history and shows it in the history sheet (DetailObserver 11). */
    fun loadHistory() {
        detailViewModel.historyLiveData.observe(this, DetailObserver(this, 11))
        detailViewModel.launchSafe(LoadHistoriesLambda(detailViewModel, ticketId))
    }

    companion object {
        /**
         * Returns null only when the ticket's form has a type 16 element among its elements or
         * officerElements. A null ticket, a ticket without a form, or a form with no such element
         * all return the no_attachments string. For example, a form whose only type 16 element is
         * an officer element yields null, and updateAttachmentTitle then sets no title.
         */
        fun emptyAttachmentLabel(ticket: TicketDomainDao?): String? {
            if (ticket != null) {
                val formBuilderResult = ticket.formBuilderResult
                val label: String?
                if (formBuilderResult != null) {
                    // Element type 16 holds file attachments
                    val hasAttachmentElement = formBuilderResult.elements.lastOrNull { it.type == 16 } != null
                    val officerAttachment = formBuilderResult.officerElements.lastOrNull { it.type == 16 }
                    label = if (officerAttachment != null || hasAttachmentElement) {
                        null
                    } else {
                        ValdevelApp.application.getString(R.string.no_attachments)
                    }
                } else {
                    label = ValdevelApp.application.getString(R.string.no_attachments)
                }
                // label is non-empty exactly when no attachment element was found, so this
                // re-reads the same string rather than returning label.
                return if (!TextUtils.isEmpty(label)) {
                    ValdevelApp.application.getString(R.string.no_attachments)
                } else {
                    null
                }
            }
            return ValdevelApp.application.getString(R.string.no_attachments)
        }
    }
}
