/*
 * Loads the request form and its ticket attachments for request type id, then publishes them
 * through vm.sessionResult and vm.attachmentsLive. It shows loading and renews the session when
 * needed; a failed renewal produces an unknown-error Failure instead of a fetch. On success, a
 * form stored under PRIVARA_FORMDAO replaces the server form, and values from the previously saved
 * form are copied onto it by elementId. The response flags are then set on it before it is saved.
 * Local file path and send status are kept for attachments already known. FormBuilderLoader wraps
 * the whole load as a suspend lambda.
 */
package app.externaldata

import android.text.TextUtils
import app.text.StringUtils
import app.config2.PrefsUtil
import app.form.upload.FormBuilderAttachmentType
import ticket.TicketRepository
import ticket.toResult
import ticket.refreshSession
import ticket.refreshProfile
import auth.network.AuthService
import app.errors.ErrorMessages
import app.firestore.HeaderFactory
import com.valdevel.component_base_domain.HttpError
import org.koin.java.KoinJavaComponent
import app.state.ErrorEvent
import app.state.ValueHolder
import app.formbuilder.ui.FormWidgetUtils
import co.id.valdevel.domain_garrodor.data.FormBuilderAttachmentDomainDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.domain_form_builder.data.LocationResultDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import formbuilder.ElementDefaultValues
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import coroutine.CoroutineLauncher
import session.SessionStore
import ticket.TicketApi
import usecase.ApiClient2

suspend fun loadFormBuilder(
    vm: CreateMyRequestViewModel,
    id: Int,
    isOfficerRequest: Boolean
) {
    StringUtils.showLoading(vm.sessionResult)
    delay(100L)
    val repo = (vm.useCase as ApiClient2).repository as TicketRepository
    val authService = KoinJavaComponent.get<AuthService>(AuthService::class.java)
    // Starts true; the session renewal below may clear it, which decides whether the fetch runs or
    // the error path is taken.
    val coroutineContext = Ref.BooleanRef()
    coroutineContext.element = true
    // Renewal is tried only when the access token and session id differ (case-sensitive) and the
    // user is logged in or a guest. In every other case the flag stays true and the fetch runs.
    if (!SessionStore.accessToken().equals(
            SessionStore.sessionId(),
            ignoreCase = false
        )
    ) {
        if (SessionStore.isLoggedIn() || SessionStore.isGuest()) {
            val finalParentCoroutineContext = coroutineContext
            finalParentCoroutineContext.element = authService.refreshSession()
        }
    }
    val resultBuilder = if (coroutineContext.element) {
        authService.refreshProfile()
        val url = TicketApi.formBuilderAttachmentUrl(id)
        val user = SessionStore.currentUser()
        // Without an officer record and outside an officer request, the fetch goes straight
        // through repo.execute. Otherwise it goes through repo.fetchWithCache, keyed by the URL
        // and the FormBuilderAttachmentType type.
        if (user?.officerDomainDao == null && !isOfficerRequest) {
            repo.execute { toResult(repo.apiService.getFormBuilderAttachment(url, HeaderFactory.createHeaders(SessionStore.getUserId()))) }
        } else {
            repo.fetchWithCache(
                url,
                FormBuilderAttachmentType().type
            ) { toResult(repo.apiService.getFormBuilderAttachment(url, HeaderFactory.createHeaders(SessionStore.getUserId()))) }
        }
    } else {
        // Reached only when the session could not be renewed: the unknown-error result.
        Failure(HttpError(Throwable(ErrorMessages.unknownErrorMessage())))
    }
    if (resultBuilder is Success) {
        val data = resultBuilder.data as FormBuilderAttachmentDomainDao
        val savedFormBuilder = vm.getSavedFormBuilder()
        // A form stored by the source-data screen is read once and takes precedence over the server form
        val privaRaJson = PrefsUtil.getPreference("PRIVARA_FORMDAO")
        PrefsUtil.removePreference("PRIVARA_FORMDAO")
        val formDaoFromPrivaRa =
            privaRaJson?.let {
                // Malformed JSON yields null, and the elvis below then falls back to the server
                // form, just as when nothing was stored.
                try {
                    ValdevelApp.gson.fromJson(
                        it,
                        FormBuilderDomainDao::class.java
                    )
                } catch (e: Exception) {
                    null
                }
            } ?: data.formBuilder
        // maxAttachments holds the days a request stays open: QueueDaysLoader reads it as the
        // number of queue days to offer.
        vm.maxAttachments = data.numberOfDaysOpen
        // Merging needs both forms. A server element with no saved element of the same elementId
        // keeps its server state.
        if (savedFormBuilder != null && formDaoFromPrivaRa != null) {
            for (item in formDaoFromPrivaRa.elements) {
                val saved = savedFormBuilder.elements.firstOrNull { it.elementId == item.elementId } ?: continue
                // && binds tighter than ||, so types 13 and 14 always copy the group result. Type
                // 11 copies it only when its default values are unsupported; a supported type 11
                // falls through to the plain-value branch.
                if (item.type == 11 && !ElementDefaultValues.isSupported(item.type, item.subType) || item.type == 13 || item.type == 14) {
                    item.groupBuilderResult = saved.groupBuilderResult
                } else if (item.type == 12 && !ElementDefaultValues.isSupported(item.type, item.subType)) {
                    // The saved group's elements are collected into a new list and handed with the
                    // server group builder to GroupBuilderMergeLambda. If the saved element has no
                    // group builder, the list stays empty.
                    val groupResultList = ArrayList<ElementDomainDao>()
                    saved.groupBuilder?.let { groupResultList.addAll(it.elements) }
                    item.groupBuilder?.let {
                        CoroutineLauncher.launch(GroupBuilderMergeLambda(it, groupResultList))
                    }
                } else {
                    // The attachment is replaced only when the saved one exists. The element
                    // result is always overwritten, even with null.
                    saved.attachmentDomainDao?.let { item.attachmentDomainDao = it }
                    item.elementResult = saved.elementResult
                    if (item.elementResult != null) {
                        if (item.type == 9) {
                            // Type 9 stores a location as JSON; lat goes to vm.altitude and lng to
                            // vm.longitudeAlt.
                            val locationResult = ValdevelApp.gson.fromJson(
                                item.elementResult?.value,
                                LocationResultDomainDao::class.java
                            )
                            // A null parse result leaves vm.altitude and vm.longitudeAlt as they
                            // were.
                            if (locationResult != null) {
                                vm.altitude = locationResult.lat
                                vm.longitudeAlt = locationResult.lng
                            }
                        } else if (item.type == 10) {
                            try {
                                val result = ValdevelApp.gson.fromJson(
                                    item.elementResult?.value,
                                    LocationResultDomainDao::class.java
                                )
                                // Only results with a non-empty placeId are stored, keyed by the
                                // widget key. Any parse exception is swallowed, so that element
                                // adds no entry.
                                if (result != null && !TextUtils.isEmpty(result.placeId)) {
                                    val key = FormWidgetUtils.widgetKey(item)
                                    vm.opdFilterMap[key] = LocationResultDomainDao(
                                        key,
                                        result.lat,
                                        result.lng,
                                        result.placeId,
                                        result.placeName
                                    )
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
        }
        // These flags come from the current response even when the form came from preferences. A
        // null form skips this and is saved as null.
        formDaoFromPrivaRa?.apply {
            queryPrivaRa = data.queryPrivaRa
            isOnlineDrafting = data.isDrafting
            categoryType = data.categoryType
            isCetakSumdat = data.isCetakSumdat
            isAddSumdat = data.isAddSumdat
            isEditSumdat = data.isEditSumdat
        }
        vm.saveFormBuilder(formDaoFromPrivaRa)
        val attachments = data.ticketFileAttachment
        // Ids are compared as strings, so 5 and "5" match. A matched server attachment keeps the
        // local filePath and sendStatus; unmatched ones keep the server values.
        if (vm.getAttachments().size > 0) {
            for (attachment in attachments) {
                val balanceStock = vm.getAttachments().firstOrNull {
                    ("" + attachment.attachmentId) == ("" + it.attachmentId)
                }
                if (balanceStock != null) {
                    attachment.filePath = balanceStock.filePath
                    attachment.sendStatus = balanceStock.sendStatus
                }
            }
        }
        // Attachments are posted before sessionResult.
        vm.attachmentsLive.value = attachments
        vm.sessionResult.value = ValueHolder(data)
    }
    // The unknown-error result from a failed renewal also ends up here. NoConnection only hides
    // loading and posts no error.
    if (resultBuilder is Failure) vm.sessionResult.value = ErrorEvent(resultBuilder.httpError.throwable)
    if (resultBuilder is NoConnection) StringUtils.hideLoading(vm.sessionResult)
}

/** The form-loading job the request form launches: [loadFormBuilder] for request type [id]. */
class FormBuilderLoader(
    private val vm: CreateMyRequestViewModel,
    private val id: Int,
    private val isOfficerRequest: Boolean
) : suspend () -> Unit {
    override suspend fun invoke() = loadFormBuilder(vm, id, isOfficerRequest)
}
