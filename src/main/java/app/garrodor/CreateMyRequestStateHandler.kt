/*
 * Applies loading, value, error and empty states to a CreateMyRequestFragment, and the constructor
 * index picks which of twelve branches handles them: indexes 0 to 10 each have a branch, and any
 * other index goes to the draft branch. An instance can be registered as a LiveData Observer or
 * called as a function, and both routes end in handleState. Each branch reads the payload, writes
 * results into fragment fields such as submitted, requestId and createTicket, and calls fragment
 * methods that show banners, sheets, toasts or navigate. Failure paths pass the fragment a
 * follow-up action object, and some share a Ref.BooleanRef with it so the object sees a flag set
 * here.
 */
package app.garrodor

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.AesCipher
import app.config2.PrefsUtil
import coroutine.CoroutineLauncher
import app.errors.ErrorMessages
import app.formbuilder.ui.SaveSpinnerOptionsCoroutine
import app.garrodor.adapter.QueueDayAdapter
import ticket.TicketApi
import dradanex.ui.DradaNexViewFactory
import com.valdevel.domain_utils.data.OperationHourDomainDao
import app.resources3.StringResources
import app.state.BaseActionHolder
import app.state.DrawableIds
import app.state.EmptyState
import app.state.ErrorEvent
import app.resources4.StringResources as FeatureRouteStringIds
import app.state.LoadingState
import app.state.ValueHolder
import app.text.StringUtils
import app.text.StringUtils2
import app.toast.ToastHelper
import co.id.valdevel.data_garrodor.data.DraftGarrodorDao
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import co.id.valdevel.domain_garrodor.data.CreateTicketDomainDao
import co.id.valdevel.domain_garrodor.data.DraftGarrodorDomainDao
import co.id.valdevel.domain_garrodor.data.FormBuilderAttachmentDomainDao
import com.valdevel.component_base_feature.BaseAppActivity
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_user.data.UserDomainDao
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment
import kotlin.jvm.internal.Ref

// Routes a view state to the CreateMyRequestFragment handler selected by the index.
class CreateMyRequestStateHandler(private val fragment: CreateMyRequestFragment, val _index: Int) : (BaseActionHolder) -> Unit, Observer<Any?> {
    /**
     * The value is cast unchecked, so a null or a value that is not a BaseActionHolder throws
     * instead of being ignored.
     */
    override fun onChanged(value: Any?) = handleState(value as BaseActionHolder)

    /**
     * This is the function-type entry point and behaves exactly like onChanged for a non-null
     * state.
     */
    override fun invoke(p1: BaseActionHolder) {
        handleState(p1)
    }

    /**
     * Each inner when is a statement, so a BaseActionHolder subtype other than the four listed
     * does nothing in any branch.
     */
    fun handleState(p1: BaseActionHolder) {
        val fragmentCreateMyRequest = fragment
        // The index is fixed at construction, so one instance always runs the same branch; callers
        // need a separate instance per data stream.
        when(_index) {
            0 -> when(p1) {
            is LoadingState -> {
            }
            is ValueHolder<*> -> {
                // The cast to List<ElementDomainDao> below is unchecked, so a wrong element type
                // only fails later, when an element is used.
                val data = p1.value as List<*>
                // The elements are saved only when the fragment has a form controller, but
                // submitExternalData runs either way, after the launch call returns.
                fragmentCreateMyRequest.formController?.let { controller: app.formbuilder.ui.FormElementRenderer ->
                    CoroutineLauncher.launchBlocking(ElementSaveCoroutine(data as List<com.valdevel.domain_form_builder.data.ElementDomainDao>, controller))
                }
                fragmentCreateMyRequest.submitExternalData()
            }
            is ErrorEvent -> {
            }
            is EmptyState -> {
            }
            }
            // Category load: the category's opdName becomes the draft title shown in the toolbar
            // before the options are observed.
            1 -> when(p1) {
            is LoadingState -> {
                fragmentCreateMyRequest.showBanner()
            }
            is ValueHolder<*> -> {
                fragmentCreateMyRequest.hideBanner()
                fragmentCreateMyRequest.category = p1.value as CategoryDomainDao
                // category was assigned on the line above, so the !! cannot fail here, although
                // opdName itself may still be null.
                fragmentCreateMyRequest.draftTitle = fragmentCreateMyRequest.category!!.opdName
                fragmentCreateMyRequest.queueType
                // The options menu is rebuilt only when the host activity is a BaseAppActivity.
                // Any other host, or no host, skips this step.
                if (fragmentCreateMyRequest.activity is BaseAppActivity) (fragmentCreateMyRequest.activity as BaseAppActivity).invalidateOptionsMenu()
                fragmentCreateMyRequest.showToolbar(fragmentCreateMyRequest.parentName, fragmentCreateMyRequest.draftTitle, 0)
                fragmentCreateMyRequest.observeOptions()
            }
            is ErrorEvent -> {
                fragmentCreateMyRequest.hideBanner()
                fragmentCreateMyRequest.submitted = true
                // Each CreateMyRequestActionRunner in this class gets a different number (1 to 10,
                // 12 and 13), so the number tells the runner which follow-up the sheet triggers.
                fragmentCreateMyRequest.showThrowableError(p1.throwable, CreateMyRequestActionRunner(fragmentCreateMyRequest, 7))
            }
            is EmptyState -> {
                fragmentCreateMyRequest.hideBanner()
                fragmentCreateMyRequest.submitted = true
                fragmentCreateMyRequest.showNoInternetSheet(CreateMyRequestActionRunner(fragmentCreateMyRequest, 8))
            }
            }
            // Attachment configuration load: a success resets submitted, shows the attachments and
            // then loads the form, so the form loads only after a successful fetch.
            2 -> when(p1) {
            is LoadingState -> {
                fragmentCreateMyRequest.showBanner()
            }
            is ValueHolder<*> -> {
                fragmentCreateMyRequest.hideBanner()
                fragmentCreateMyRequest.submitted = false
                // The list is first cleared with null, so the attachment list is rebuilt from
                // empty instead of being compared with whatever was shown before.
                fragmentCreateMyRequest.adapter.submitList(null)
                fragmentCreateMyRequest.adapter.submitList((p1.value as FormBuilderAttachmentDomainDao).ticketFileAttachment)
                fragmentCreateMyRequest.updateAttachmentVisibility()
                fragmentCreateMyRequest.loadForm()
            }
            is ErrorEvent -> {
                fragmentCreateMyRequest.hideBanner()
                val throwable = p1.throwable
                // A message that matches the session-expired pattern leads to a toast and the
                // login route. No error sheet or follow-up action is shown in that case.
                if (throwable != null && StringUtils.isMatchRegex(throwable.message, ErrorMessages.sessionExpiredMessage(), false)) {
                    Toast.makeText(ValdevelApp.application, ValdevelApp.application.getString(StringResources.error_message_session_expired), Toast.LENGTH_SHORT).show()
                    fragmentCreateMyRequest.tryOpenUri(fragmentCreateMyRequest.getString(FeatureRouteStringIds.feature_user_login))
                } else {
                    // The flag is a shared Ref so that ResetOnFalseAction, which receives the same
                    // object, reads the value decided here.
                    val showServiceAlert = Ref.BooleanRef()
                    throwable?.let { error ->
                        if (!TextUtils.isEmpty(error.message)) {
                            // The match ignores case. A message containing either fixed phrase
                            // sets the flag, and an empty or null message leaves it false.
                            if (StringUtils2.containsText(error.message, "Maaf layanan sedang libur", false) || StringUtils2.containsText(error.message, "Layanan di luar jam operasional", false)) {
                                showServiceAlert.element = true
                            }
                        }
                    }
                    fragmentCreateMyRequest.submitted = true
                    fragmentCreateMyRequest.showThrowableError(throwable, ResetOnFalseAction(showServiceAlert, fragmentCreateMyRequest))
                    if (showServiceAlert.element) {
                        // These views are fetched only after showThrowableError has been called. A
                        // null title view or action button simply skips that part.
                        val titleView = fragmentCreateMyRequest.getTitleView()
                        titleView?.let {
                            titleView.visibility = View.VISIBLE
                            var label = fragmentCreateMyRequest.getString(StringResources.operational_hour)
                            fragmentCreateMyRequest.createBinding.queueView?.let {
                                // The queue label replaces the default only when the queue view
                                // exists and queueType is positive. For example, queueType 0 keeps
                                // operational_hour, and queueType 2 with a queue view switches to
                                // queue_operational_hour.
                                if (fragmentCreateMyRequest.queueType > 0) {
                                    label = fragmentCreateMyRequest.getString(StringResources.queue_operational_hour)
                                }
                            }
                            titleView.text = label
                            titleView.setOnClickListener(DradaNexClickListener(titleView, fragmentCreateMyRequest))
                        }
                        val actionButton = fragmentCreateMyRequest.getActionButton()
                        actionButton?.let { actionButton.text = fragmentCreateMyRequest.getString(StringResources.close) }
                    }
                }
            }
            is EmptyState -> {
                fragmentCreateMyRequest.hideBanner()
                fragmentCreateMyRequest.submitted = true
                fragmentCreateMyRequest.showNoInternetSheet(CreateMyRequestActionRunner(fragmentCreateMyRequest, 1))
            }
            }
            // Spinner options: the list is saved only when a form controller exists. Loading,
            // error and empty states are ignored here, and the banner is not touched.
            3 -> when(p1) {
            is LoadingState -> {
            }
            is ValueHolder<*> -> {
                val data = p1.value as List<*>
                fragmentCreateMyRequest.formController?.let { controller: app.formbuilder.ui.FormElementRenderer ->
                    CoroutineLauncher.launchBlocking { SaveSpinnerOptionsCoroutine(data as List<com.valdevel.domain_form_builder.data.ElementDomainDao>, controller).execute() }
                }
            }
            is ErrorEvent -> {
            }
            is EmptyState -> {
            }
            }
            // Operation hours: a success shows a custom view built from the hours list. parentName
            // is asserted non-null, so a null name throws here.
            4 -> when(p1) {
            is LoadingState -> {
                fragmentCreateMyRequest.showBanner()
            }
            is ValueHolder<*> -> {
                fragmentCreateMyRequest.hideBanner()
                com.valdevel.component_base_feature.BaseAppFragment.showCustomView(fragmentCreateMyRequest, DradaNexViewFactory.inflateDradaNex(fragmentCreateMyRequest, fragmentCreateMyRequest.parentName!!, fragmentCreateMyRequest.queueType, p1.value as List<OperationHourDomainDao>))
                // hasPendingData is consumed once: it is cleared and submitted is set, and a later
                // state finds it false and skips this block.
                if (fragmentCreateMyRequest.hasPendingData) {
                    fragmentCreateMyRequest.hasPendingData = false
                    fragmentCreateMyRequest.submitted = true
                }
            }
            is ErrorEvent -> {
                fragmentCreateMyRequest.hideBanner()
                // An error or empty result shows a toast only when hasPendingData was set.
                // Otherwise only the banner is hidden, and the user gets no message.
                if (fragmentCreateMyRequest.hasPendingData) {
                    fragmentCreateMyRequest.hasPendingData = false
                    fragmentCreateMyRequest.submitted = true
                    ToastHelper.create(fragmentCreateMyRequest.requireContext(), Toast.LENGTH_SHORT, fragmentCreateMyRequest.getString(StringResources.error_message_data_not_found)).show()
                }
            }
            is EmptyState -> {
                fragmentCreateMyRequest.hideBanner()
                if (fragmentCreateMyRequest.hasPendingData) {
                    fragmentCreateMyRequest.hasPendingData = false
                    fragmentCreateMyRequest.submitted = true
                    ToastHelper.create(fragmentCreateMyRequest.requireContext(), Toast.LENGTH_SHORT, fragmentCreateMyRequest.getString(StringResources.error_message_connection_error)).show()
                }
            }
            }
            // Queue days: every non-loading path is gated on the queue view. If it is null,
            // nothing runs, including hiding the banner that the loading state showed.
            5 -> when(p1) {
            is LoadingState -> {
                fragmentCreateMyRequest.showBanner()
            }
            is ValueHolder<*> -> {
                val rootLayout = fragmentCreateMyRequest.createBinding.queueView
                rootLayout?.let { root ->
                    fragmentCreateMyRequest.submitted = false
                    fragmentCreateMyRequest.hideBanner()
                    root.visibility = View.VISIBLE
                    val options = fragmentCreateMyRequest.createRequestViewModel
                    // The days come from the view model's queueDays, not from the state's value,
                    // so the payload of this ValueHolder is not read.
                    val queueDays = options.queueDays
                    if (queueDays.isNotEmpty()) {
                        fragmentCreateMyRequest.createBinding.queueDayRecyclerView.layoutManager = LinearLayoutManager(fragmentCreateMyRequest.context, LinearLayoutManager.HORIZONTAL, false)
                        // A new horizontal QueueDayAdapter is created on every success, and it
                        // replaces any adapter set by an earlier success.
                        fragmentCreateMyRequest.createBinding.queueDayRecyclerView.adapter = QueueDayAdapter(queueDays, CreateRequestActionLambda(fragmentCreateMyRequest, 1))
                        fragmentCreateMyRequest.createBinding.queueDayRecyclerView.adapter!!.notifyDataSetChanged()
                        fragmentCreateMyRequest.createBinding.queueRecyclerView.adapter?.notifyDataSetChanged()
                        // The first day whose status equals TicketApi.statusAvailable decides the
                        // outcome. For days with statuses [other, statusAvailable], the second day
                        // is found and observeDetail runs. If no day matches, the closed-service
                        // sheet with runner 13 is shown.
                        val availableDay = queueDays.firstOrNull { it.status == TicketApi.statusAvailable }
                        if (availableDay == null) {
                            fragmentCreateMyRequest.submitted = true
                            fragmentCreateMyRequest.showErrorSheetWithAction(DrawableIds.img_action_failed, fragmentCreateMyRequest.getString(FeatureRouteStringIds.sorry), fragmentCreateMyRequest.getString(FeatureRouteStringIds.service_is_currently_closed), fragmentCreateMyRequest.getString(FeatureRouteStringIds.close), CreateMyRequestActionRunner(fragmentCreateMyRequest, 13))
                        } else {
                            fragmentCreateMyRequest.observeDetail()
                        }
                    } else {
                        // An empty day list counts as a failure: it shows the generic error
                        // message with runner 12 and does not call observeDetail.
                        fragmentCreateMyRequest.submitted = true
                        fragmentCreateMyRequest.showErrorMessage(null, CreateMyRequestActionRunner(fragmentCreateMyRequest, 12))
                    }
                }
            }
            is ErrorEvent -> {
                val rootLayout = fragmentCreateMyRequest.createBinding.queueView
                rootLayout?.let {
                    fragmentCreateMyRequest.hideBanner()
                    it.visibility = View.GONE
                    fragmentCreateMyRequest.submitted = true
                    val throwable = p1.throwable
                    // The normalized message must equal the holiday resource string exactly. If it
                    // does, a new Throwable carrying service_is_currently_closed is shown. Any
                    // other message, including a null throwable, gets the not-found toast plus the
                    // generic error.
                    if (throwable != null && StringUtils.normalize(throwable.message) == fragmentCreateMyRequest.getString(StringResources.holiday)) {
                        fragmentCreateMyRequest.showThrowableError(Throwable(fragmentCreateMyRequest.getString(StringResources.service_is_currently_closed)), CreateMyRequestActionRunner(fragmentCreateMyRequest, 3))
                    } else {
                        ToastHelper.create(fragmentCreateMyRequest.requireContext(), Toast.LENGTH_SHORT, fragmentCreateMyRequest.getString(StringResources.error_message_data_not_found)).show()
                        fragmentCreateMyRequest.showErrorMessage(null, CreateMyRequestActionRunner(fragmentCreateMyRequest, 4))
                    }
                }
            }
            is EmptyState -> {
                val rootLayout = fragmentCreateMyRequest.createBinding.queueView
                rootLayout?.let {
                    fragmentCreateMyRequest.hideBanner()
                    it.visibility = View.GONE
                    fragmentCreateMyRequest.submitted = true
                    fragmentCreateMyRequest.showNoInternetSheet(CreateMyRequestActionRunner(fragmentCreateMyRequest, 5))
                }
            }
            }
            // Queue sessions: setupQueueSessions runs on success, error and empty alike, so the
            // session UI is refreshed even when the fetch fails.
            6 -> when(p1) {
            is LoadingState -> {
                fragmentCreateMyRequest.showBanner()
            }
            is ValueHolder<*> -> {
                fragmentCreateMyRequest.submitted = false
                fragmentCreateMyRequest.hideBanner()
                fragmentCreateMyRequest.setupQueueSessions()
            }
            is ErrorEvent -> {
                fragmentCreateMyRequest.hideBanner()
                fragmentCreateMyRequest.setupQueueSessions()
                ToastHelper.create(fragmentCreateMyRequest.requireContext(), Toast.LENGTH_SHORT, fragmentCreateMyRequest.getString(StringResources.error_message_data_not_found)).show()
                fragmentCreateMyRequest.submitted = true
                fragmentCreateMyRequest.showErrorMessage(null, CreateMyRequestActionRunner(fragmentCreateMyRequest, 9))
            }
            is EmptyState -> {
                fragmentCreateMyRequest.hideBanner()
                fragmentCreateMyRequest.setupQueueSessions()
                fragmentCreateMyRequest.submitted = true
                fragmentCreateMyRequest.showNoInternetSheet(CreateMyRequestActionRunner(fragmentCreateMyRequest, 10))
            }
            }
            // Any outcome of this request, success or failure, ends by hiding the banner and
            // navigating home.
            7 -> when(p1) {
            is LoadingState -> {
                fragmentCreateMyRequest.showBanner()
            }
            is ValueHolder<*> -> {
                fragmentCreateMyRequest.hideBanner()
                fragmentCreateMyRequest.navigateToHome()
            }
            is ErrorEvent -> {
                fragmentCreateMyRequest.hideBanner()
                fragmentCreateMyRequest.navigateToHome()
            }
            is EmptyState -> {
                fragmentCreateMyRequest.hideBanner()
                fragmentCreateMyRequest.navigateToHome()
            }
            }
            // Ticket submission: a success response can still carry isSuccess false. In that case
            // only clearMessage runs, and submitted and requestId are left unchanged.
            8 -> when(p1) {
            is LoadingState -> {
                fragmentCreateMyRequest.showBanner()
            }
            is ValueHolder<*> -> {
                fragmentCreateMyRequest.hideBanner()
                val data = p1.value as CreateTicketDomainDao
                if (data.isSuccess) {
                    fragmentCreateMyRequest.submitted = true
                    fragmentCreateMyRequest.requestId = data.ticketId
                    // Cached preferences whose keys contain tickets/search are removed, so earlier
                    // ticket search results are not reused after a new ticket exists.
                    PrefsUtil.removePreferencesContaining("tickets/search")
                    fragmentCreateMyRequest.showSuccessSheet(fragmentCreateMyRequest.getString(StringResources.congrats), fragmentCreateMyRequest.getString(StringResources.request_service_success))
                } else {
                    fragmentCreateMyRequest.clearMessage()
                }
            }
            is ErrorEvent -> {
                fragmentCreateMyRequest.hideBanner()
                fragmentCreateMyRequest.submitted = true
                var throwable = p1.throwable
                if (throwable != null && StringUtils.isMatchRegex(throwable.message, ErrorMessages.sessionExpiredMessage(), false)) {
                    Toast.makeText(ValdevelApp.application, ValdevelApp.application.getString(StringResources.error_message_session_expired), Toast.LENGTH_SHORT).show()
                    // The stored user is read by decrypting a stored preference and parsing it as
                    // JSON. Any exception, or an empty preference, yields null instead of failing.
                    val currentUserId = try {
                        val id = PrefsUtil.getPreference("0xQ8rhWAn")
                        if (!TextUtils.isEmpty(id)) AesCipher().decrypt(id, false) else null
                    } catch (e: Exception) {
                        null
                    }
                    val currentUser = try {
                        if (!TextUtils.isEmpty(currentUserId)) ValdevelApp.gson.fromJson(currentUserId, UserDomainDao::class.java) else null
                    } catch (e: Exception) {
                        null
                    }
                    // A missing user, or a user without an officer record, is sent to one login
                    // route. Only a user with an officer record goes to the feature_user_login
                    // route.
                    if (currentUser?.officerDomainDao == null) {
                        fragmentCreateMyRequest.tryOpenUri(ValdevelApp.application.getString(FeatureRouteStringIds.smartgov_lite_gov_feature_login))
                    } else {
                        fragmentCreateMyRequest.tryOpenUri(ValdevelApp.application.getString(FeatureRouteStringIds.feature_user_login))
                    }
                } else {
                    val hasFile = Ref.BooleanRef()
                    if (throwable != null) {
                        try {
                            // On failure the error message may carry a CreateTicketDomainDao as
                            // JSON; if it parses, the ticket exists and the failure is treated as
                            // a file-attachment failure. If parsing throws, or an empty message
                            // parses to null, the original throwable is kept and hasFile stays
                            // false.
                            fragmentCreateMyRequest.createTicket = ValdevelApp.gson.fromJson(throwable.message, CreateTicketDomainDao::class.java) as CreateTicketDomainDao?
                            if (fragmentCreateMyRequest.createTicket != null) {
                                hasFile.element = true
                                fragmentCreateMyRequest.requestId = fragmentCreateMyRequest.createTicket!!.ticketId
                                PrefsUtil.removePreferencesContaining("tickets/search")
                                throwable = Throwable(message = fragmentCreateMyRequest.getString(StringResources.data_was_send_but_file_failed))
                            }
                        } catch (e: Exception) {
                        }
                    }
                    // FlagSaveAction receives the same hasFile Ref, so it sees whether the ticket
                    // was created despite the error.
                    fragmentCreateMyRequest.showThrowableError(throwable, FlagSaveAction(hasFile, fragmentCreateMyRequest))
                    // When the ticket exists, the title view becomes a resend-file control with a
                    // retry listener, and the action button is relabelled close with its own
                    // listener.
                    if (hasFile.element) {
                        val titleView = fragmentCreateMyRequest.getTitleView()
                        titleView?.let {
                            titleView.visibility = View.VISIBLE
                            titleView.text = "${fragmentCreateMyRequest.getString(StringResources.resend)} ${fragmentCreateMyRequest.getString(StringResources.file)}"
                            titleView.setOnClickListener(CreateRequestRetryClickListener(titleView, fragmentCreateMyRequest))
                        }
                        val actionButton = fragmentCreateMyRequest.getActionButton()
                        actionButton?.let {
                            actionButton.text = fragmentCreateMyRequest.getString(StringResources.close)
                            actionButton.setOnClickListener(CreateRequestActionClickListener(actionButton, fragmentCreateMyRequest))
                        }
                    }
                }
            }
            is EmptyState -> {
                // Unlike the other empty branches, this one does not set submitted before showing
                // the no-internet sheet with runner 2.
                fragmentCreateMyRequest.hideBanner()
                fragmentCreateMyRequest.showNoInternetSheet(CreateMyRequestActionRunner(fragmentCreateMyRequest, 2))
            }
            }
            // File resend: a success stores the returned ticket, marks the request submitted and
            // shows the same success sheet as a successful submission.
            9 -> when(p1) {
            is LoadingState -> {
                fragmentCreateMyRequest.showBanner()
            }
            is ValueHolder<*> -> {
                fragmentCreateMyRequest.hideBanner()
                fragmentCreateMyRequest.createTicket = p1.value as CreateTicketDomainDao
                fragmentCreateMyRequest.submitted = true
                fragmentCreateMyRequest.requestId = fragmentCreateMyRequest.createTicket!!.ticketId
                PrefsUtil.removePreferencesContaining("tickets/search")
                fragmentCreateMyRequest.showSuccessSheet(fragmentCreateMyRequest.getString(StringResources.congrats), fragmentCreateMyRequest.getString(StringResources.request_service_success))
            }
            is ErrorEvent -> {
                fragmentCreateMyRequest.submitted = true
                fragmentCreateMyRequest.hideBanner()
                val throwable = p1.throwable
                var hasFile = Ref.BooleanRef()
                throwable?.let { error ->
                    try {
                        // A null or unparsable message skips the assignment. createTicket then
                        // keeps whatever value it already held.
                        fragmentCreateMyRequest.createTicket = ValdevelApp.gson.fromJson(error.message, CreateTicketDomainDao::class.java) as CreateTicketDomainDao?
                    } catch (e: Exception) {
                    }
                }
                // The flag is decided from the fragment field after the parse attempt, not from
                // the parse result. A ticket stored by an earlier success or parse therefore also
                // sets it when this message does not parse.
                if (fragmentCreateMyRequest.createTicket != null) hasFile.element = true
                // When the flag is set, the user sees the data-sent-but-file-failed message
                // instead of the server's error. Otherwise the original throwable, possibly null,
                // is passed on.
                fragmentCreateMyRequest.showThrowableError(if (hasFile.element) {
                    Throwable(message = fragmentCreateMyRequest.getString(StringResources.data_was_send_but_file_failed))
                } else {
                    throwable
                }, FlagSearchAction(hasFile, fragmentCreateMyRequest))
                // This mirrors the index 8 error path, but uses SearchClickListener and
                // CreateRequestResetClickListener as the title and button listeners, and
                // FlagSearchAction shares the flag.
                if (hasFile.element) {
                    val titleView = fragmentCreateMyRequest.getTitleView()
                    titleView?.let {
                        titleView.visibility = View.VISIBLE
                        titleView.text = "${fragmentCreateMyRequest.getString(StringResources.resend)} ${fragmentCreateMyRequest.getString(StringResources.file)}"
                        titleView.setOnClickListener(SearchClickListener(titleView, fragmentCreateMyRequest))
                    }
                    val actionButton = fragmentCreateMyRequest.getActionButton()
                    actionButton?.let {
                        actionButton.text = fragmentCreateMyRequest.getString(StringResources.close)
                        actionButton.setOnClickListener(CreateRequestResetClickListener(actionButton, fragmentCreateMyRequest))
                    }
                }
            }
            is EmptyState -> {
                // Like index 8, the empty case here leaves submitted unchanged and only offers the
                // no-internet sheet with runner 6.
                fragmentCreateMyRequest.hideBanner()
                fragmentCreateMyRequest.showNoInternetSheet(CreateMyRequestActionRunner(fragmentCreateMyRequest, 6))
            }
            }
            // Same handling as index 7: every outcome hides the banner and navigates home.
            10 -> when(p1) {
            is LoadingState -> {
                fragmentCreateMyRequest.showBanner()
            }
            is ValueHolder<*> -> {
                fragmentCreateMyRequest.hideBanner()
                fragmentCreateMyRequest.navigateToHome()
            }
            is ErrorEvent -> {
                fragmentCreateMyRequest.hideBanner()
                fragmentCreateMyRequest.navigateToHome()
            }
            is EmptyState -> {
                fragmentCreateMyRequest.hideBanner()
                fragmentCreateMyRequest.navigateToHome()
            }
            }
            else -> when(p1) {
            is LoadingState -> {
                fragmentCreateMyRequest.showBanner()
            }
            is ValueHolder<*> -> {
                fragmentCreateMyRequest.hideBanner()
                val data = p1.value as DraftGarrodorDomainDao
                // The draft's service id and name are copied only when a draft record exists.
                // serviceId, the toolbar and the request load below run in every case.
                if (data.draftDomainDao != null) {
                    fragmentCreateMyRequest.dataId = data.draftDomainDao!!.serviceId
                    fragmentCreateMyRequest.parentName = data.draftDomainDao!!.serviceName
                    try {
                        // The draft's data field is parsed as JSON. Any exception from the parse
                        // or from toInt is swallowed. If chainTrxId was already set when toInt
                        // throws, ticketId keeps its old value while chainTrxId holds the new one.
                        val draft = ValdevelApp.gson.fromJson(data.draftDomainDao!!.data, DraftGarrodorDao::class.java) as DraftGarrodorDao
                        // chainTrxId and ticketId are updated only when the draft names a previous
                        // ticket, so a draft without one keeps the fragment's current values.
                        draft.prevTicketId?.let {
                            fragmentCreateMyRequest.chainTrxId = draft.chainId
                            fragmentCreateMyRequest.ticketId = it.toInt()
                        }
                    } catch (e: Exception) {
                    }
                }
                // serviceId is assigned before loadRequestData, so the load that follows sees this
                // draft's dinasId.
                fragmentCreateMyRequest.serviceId = data.dinasId
                fragmentCreateMyRequest.showToolbarForDetail()
                fragmentCreateMyRequest.loadRequestData()
            }
            is ErrorEvent -> {
                // Error and empty results only hide the banner. No message is shown, and no data
                // is loaded.
                fragmentCreateMyRequest.hideBanner()
            }
            is EmptyState -> {
                fragmentCreateMyRequest.hideBanner()
            }
            }
        }
    }
}
