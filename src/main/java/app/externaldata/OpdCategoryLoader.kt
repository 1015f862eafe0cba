/*
 * Fetches the categories for region keldaId through fetchCategories. It filters them, refills
 * viewModel.allCategories and viewModel.categoryList with the same items, then calls
 * viewModel.filterCategories. With clearCache, cached preference entries are first removed when
 * their keys contain the category URL, the attachment form-builder path, the service-schedule path
 * or the tax service-type URL. Filtering runs in order: opdType, root level, id list, then payment
 * tax codes. Failure posts an error event, and NoConnection only hides loading.
 */
package app.externaldata

import android.text.TextUtils
import app.text.StringUtils
import app.config2.PrefsUtil
import app.endpoints.ApiEndpoints
import app.config4.AppConstants
import app.resources3.StringResources
import app.state.ErrorEvent
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import co.id.valdevel.domain_garrodor.data.OpdDomainDao
import codes.TaxCodeMapper
import com.valdevel.core.ValdevelApp
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import kotlinx.coroutines.delay
import app.request.fetchCategories
import ticket.TicketApi

suspend fun loadOpdCategories(
    viewModel: CreateMyRequestViewModel,
    clearCache: Boolean,
    keldaId: Int,
    allowedParendIds: OpdDomainDao?,
    keldaTaxId: Int?,
    isRedBlock: Boolean,
    isRedOpd: Boolean,
    includeShadowRecords: Boolean,
    deletedIdsTemp: Boolean,
    hiddenParendIds: List<Int>,
    opdCode: String?,
    redFeature: String?
) {
    StringUtils.showLoading(viewModel.categoryResult)
    delay(100L)
    if (clearCache) {
        val keldaUrlApi = TicketApi.ticketCategoriesUrl(keldaId)
        PrefsUtil.removePreferencesContaining(keldaUrlApi)
        val redKeldaAttachmentUrl = "/ticket-attachment-configuration-form-builder"
        PrefsUtil.removePreferencesContaining(redKeldaAttachmentUrl)
        val serviceScheduleUrl = ApiEndpoints.serviceScheduleUrlPath
        PrefsUtil.removePreferencesContaining(serviceScheduleUrl)
        val targetTop = AppConstants.VALUE_TEN
        val prefUrlTarget = PrefsUtil.getPreference("URL_TARGET_FENDADOR_API")
        val apiTarget = if (TextUtils.isEmpty(prefUrlTarget)) {
            // Default API host chosen by build flavor
            val baseUrl = if ("prod" == "dev") {
                "https://testapi.service.example/"
            } else if ("prod" == "demo") {
                "https://demo.api.service.example/"
            } else {
                "https://api.service.example/"
            }
            baseUrl
        } else {
            prefUrlTarget
        }
        // For keldaId 12 the fragment removed is host + "revenue/tax/" + AppConstants.VALUE_TEN +
        // "/kabupaten-kota/12/permohonan-pelayanan/jenis-pelayanan".
        PrefsUtil.removePreferencesContaining(apiTarget + "revenue/tax/" + targetTop + "/kabupaten-kota/" + keldaId + "/permohonan-pelayanan/jenis-pelayanan")
    }
    // Without allowedParendIds, no parent region id is passed to fetchCategories.
    val prefKeldaId = if (allowedParendIds != null) allowedParendIds.opdKabupatenKotaId else null
    val repo = viewModel.useCase
    val result = fetchCategories(
        repo,
        keldaId,
        prefKeldaId,
        keldaTaxId,
        isRedBlock,
        isRedOpd
    )
    if (result is Success) {
        val categories = result.data as List<CategoryDomainDao>
        val listBlueprint = ArrayList<CategoryDomainDao>()
        // With includeShadowRecords only categories of opdType 7 go on; otherwise all do.
        if (includeShadowRecords) {
            listBlueprint.addAll(categories.filter { it.opdType == 7 })
        } else {
            listBlueprint.addAll(categories)
        }
        // Both lists are emptied before refilling, so each successful call replaces the categories
        // rather than appending. listCatBefore and filteredRoot are the view model's own lists.
        viewModel.allCategories.clear()
        val listCatBefore = viewModel.categoryList
        listCatBefore.clear()
        val filteredByLevel = ArrayList<CategoryDomainDao>()
        val allCategories = ArrayList<CategoryDomainDao>()
        // deletedIdsTemp keeps every level; otherwise only categories with opdParendId 0 remain.
        if (deletedIdsTemp) {
            allCategories.addAll(listBlueprint)
        } else {
            allCategories.addAll(listBlueprint.filter { it.opdParendId == 0 })
        }
        // A non-empty hiddenParendIds keeps only categories whose id it contains. For example, [3,
        // 8] keeps ids 3 and 8, while an empty list keeps everything.
        if (hiddenParendIds.isNotEmpty()) {
            filteredByLevel.addAll(allCategories.filter { hiddenParendIds.contains(it.id) })
        } else {
            filteredByLevel.addAll(allCategories)
        }
        val filteredRoot = viewModel.allCategories
        // A null or blank opdCode applies no code filter. The payment string keeps only the four
        // tax codes. Any other code keeps everything except those four. Codes are compared after
        // TaxCodeMapper.toApiCode.
        if (opdCode == null || opdCode.isBlank() || opdCode.length == 0) {
            filteredRoot.addAll(filteredByLevel)
            listCatBefore.addAll(filteredByLevel)
        } else if (opdCode == ValdevelApp.application.getString(StringResources.payment)) {
            for (category in filteredByLevel) {
                val code = TaxCodeMapper.toApiCode(category.code)
                if (code == ApiEndpoints.taxCode010201 || code == ApiEndpoints.taxCode010202 || code == ApiEndpoints.taxCode010203 || code == ApiEndpoints.taxCode010204) {
                    filteredRoot.add(category)
                    listCatBefore.add(category)
                }
            }
        } else {
            for (category in filteredByLevel) {
                val code = TaxCodeMapper.toApiCode(category.code)
                if (code != ApiEndpoints.taxCode010201 && code != ApiEndpoints.taxCode010202 && code != ApiEndpoints.taxCode010203 && code != ApiEndpoints.taxCode010204) {
                    filteredRoot.add(category)
                    listCatBefore.add(category)
                }
            }
        }
        // filterCategories runs only after both lists hold the filtered categories.
        viewModel.filterCategories(redFeature, allowedParendIds)
    }
    // categoryResult gets an error event here. NoConnection below only hides the loading state.
    if (result is Failure) {
        viewModel.categoryResult.value = ErrorEvent(result.httpError.throwable)
    }
    if (result is NoConnection) {
        StringUtils.hideLoading(viewModel.categoryResult)
    }
}
