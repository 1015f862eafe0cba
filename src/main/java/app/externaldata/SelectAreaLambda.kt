/*
 * Finds the local government that matches kabupatenKotaId, stores it with the other selection
 * values on the view model, and then launches CreateQueueTicketLambda to create the ticket. The
 * list comes from taxUtilsUseCase.getApplicationModules for the local-government endpoint, with
 * forceRefresh as its last argument. Errors go to submitResult: a default error when no entry
 * matches, the request's throwable on failure, and the no-connection state when offline. Two
 * closed-service messages also clear cached preferences for the service's schedule.
 */
package app.externaldata

import android.text.TextUtils
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderResultDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import app.endpoints.ApiEndpoints
import app.text.StringUtils
import app.errors.ErrorMessages
import app.config2.PrefsUtil
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import app.state.ErrorEvent

class SelectAreaLambda(
    private val viewModel: CreateMyRequestViewModel,
    private val forceRefresh: Boolean,
    private val regionCode: String?,
    private val addressDetail: String?,
    private val serviceId: Int,
    private val timeSlotId: Long,
    private val kabupatenKotaId: Int,
    private val sessionId: Int,
    private val formResult: FormBuilderResultDomainDao?,
    private val queueId: Int?,
    private val requestType: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        val result7 = viewModel.taxUtilsUseCase.getApplicationModules(false, ApiEndpoints.localGovtEndpoint, forceRefresh)
        when (result7) {
            is Success -> {
                val localGovtList = result7.data as List<LocalGovtDomainDao>
                val list2 = ArrayList<LocalGovtDomainDao>()
                val iterator = localGovtList.iterator()
                while (iterator.hasNext()) {
                    val localGovt = iterator.next()
                    // Only exact id matches are kept; when several entries match, the first one in
                    // the returned order is used.
                    if (localGovt.kabupatenKotaId == kabupatenKotaId) {
                        list2.add(localGovt)
                    }
                }
                if (list2.size > 0) {
                    val selectedGovt = list2[0]
                    // ValidateRequestLambda later checks these values and saves them as a
                    // favorite, so they are set before the ticket lambda is launched.
                    viewModel.selectedCategoryName = regionCode
                    viewModel.selectedOpdName = selectedGovt.name
                    viewModel.selectedOpdId = selectedGovt.kabupatenKotaId
                    viewModel.selectedDate = addressDetail
                    viewModel.selectedSessionId = serviceId
                    // The arguments are remapped: timeSlotId becomes slotId, kabupatenKotaId
                    // becomes dayId, serviceId becomes kind and requestType becomes mode, so a
                    // requestType of 0 saves a draft; description is always null.
                    viewModel.launchRequest(
                        CreateQueueTicketLambda(
                            viewModel = viewModel,
                            slotId = timeSlotId,
                            dayId = kabupatenKotaId,
                            sessionId = sessionId,
                            kind = serviceId,
                            description = null,
                            formResult = formResult,
                            queueId = queueId,
                            mode = requestType
                        )
                    )
                } else {
                    viewModel.submitResult.postValue(ErrorEvent(Throwable(ErrorMessages.defaultErrorMessage())))
                }
            }
            is Failure -> {
                // A null or empty message skips the cache cleanup, but the error is still posted;
                // the message match is case-sensitive, because contains is called with ignoreCase
                // false.
                result7.httpError.throwable?.message?.let { err ->
                    if (!TextUtils.isEmpty(err)) {
                        // Service is closed: drop the cached schedule of this service
                        if (err.contains("Maaf layanan sedang libur", false) || err.contains("Layanan di luar jam operasional", false)) {
                            PrefsUtil.removePreferencesContaining(ApiEndpoints.buildServiceScheduleUrl(serviceId))
                        }
                    }
                }
                viewModel.submitResult.postValue(ErrorEvent(result7.httpError.throwable))
            }
            is NoConnection -> {
                StringUtils.postNoConnection(viewModel.submitResult)
            }
        }
    }
}
