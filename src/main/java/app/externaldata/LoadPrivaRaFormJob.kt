/*
 * Requests data-source forms for a field of the form being built and stores a trimmed copy in the
 * saved form builder. Before the call it merges officer elements into the builder's elements. It
 * also parses the builder's queryPrivaRa JSON into two id lists, element ids and element-detail
 * ids. After a successful getPrivaRa call with element ids present, each returned form keeps only
 * the listed elements, gets a text description of its answers and may have its details trimmed.
 * The forms then replace or extend the builder's sumberDatas. formState carries loading, then the
 * data or an error.
 */
package app.externaldata

import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.AdditionalConfigPrivaRaDomainDao
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.domain_form_builder.data.PrivaRaRulesDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import com.google.android.gms.maps.model.LatLng
import app.config2.PrefsUtil
import app.text.StringUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import app.resources3.StringResources
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import usecase.getPrivaRa

/**
 * elementList, query, location and radius go straight to getPrivaRa; replaceExisting decides
 * whether filtered forms replace or extend the saved sumberDatas.
 */
class LoadPrivaRaFormJob(
    private val viewModel: CreateMyRequestViewModel,
    private val location: LatLng?,
    private val formId: Int,
    private val elementId: Int,
    private val elementList: ArrayList<PrivaRaRulesDomainDao>,
    private val query: String?,
    private val radius: Double?,
    private val replaceExisting: Boolean
) {
    suspend fun execute() {
        val formBuilder = viewModel.getSavedFormBuilder()
        // With no saved builder the owner id falls back to 0 and queryData is null, so no filter
        // lists are built.
        val ownerServiceId = formBuilder?.formId ?: 0
        val queryData = formBuilder?.queryPrivaRa
        formBuilder?.apply {
            val allElements = elements
            // Only officer elements whose elementId is not already present are added, so ids [1,2]
            // plus officer ids [2,3] give [1,2,3].
            allElements.addAll(officerElements.filterNot { o -> allElements.any { it.elementId == o.elementId } })
            elements = allElements
            // Saved before the request, so the getSavedFormBuilder call after it sees the merged
            // elements.
            viewModel.saveFormBuilder(formBuilder)
        }

        // Both lists are filled sorted by id, and that order becomes the order of the kept
        // elements and details below.
        val list1 = arrayListOf<Int>()
        val list2 = arrayListOf<Int>()
        try {
            queryData?.let {
                val config = ValdevelApp.gson.fromJson(
                    it,
                    AdditionalConfigPrivaRaDomainDao::class.java
                )

                config?.addtionalConfig?.apply {
                    val elementIds = elements.sortedBy { it.id }.map { it.id }
                    list1.addAll(elementIds)

                    val elementDetailIds = elementDetails.sortedBy { it.id }.map { it.id }
                    list2.addAll(elementDetailIds)
                }
            }
        } catch (_: Exception) {

        }

        viewModel.formState.postValue(LoadingState())
        delay(100L)
        val result = viewModel.useCase.getPrivaRa(
            ownerServiceId,
            formId,
            elementId,
            queryData,
            elementList,
            query,
            location?.latitude,
            location?.longitude,
            radius
        )
        when (result) {
            is Success -> {
                // Read again after the request so the builder saved above is the one that gets
                // updated.
                val savedFormBuilder = viewModel.getSavedFormBuilder()
                // With both lists empty the saved builder is left as it is and only the result is
                // posted.
                if (list1.isNotEmpty() || list2.isNotEmpty()) {
                    val filteredSumberDatas = arrayListOf<FormBuilderDomainDao>()
                    runBlocking {
                        (result.data as List<FormBuilderDomainDao>).forEach {
                            // Copies of each form's elements with its officer elements appended
                            // form the lookup pools, so both kinds can be matched by elementId.
                            val filterElements =
                                arrayListOf<ElementDomainDao>().apply { addAll(it.elements.map { f -> f.copy() }) }
                            val filterElementDetails =
                                arrayListOf<ElementDomainDao>().apply { addAll(it.elements.map { f -> f.copy() }) }
                            val filterOfficerElements =
                                arrayListOf<ElementDomainDao>().apply { addAll(it.officerElements.map { f -> f.copy() }) }
                            val filterOfficerElementDetails =
                                arrayListOf<ElementDomainDao>().apply { addAll(it.officerElements.map { f -> f.copy() }) }

                            filterElements.addAll(filterOfficerElements)
                            filterElementDetails.addAll(filterOfficerElementDetails)

                            // Forms are collected only when list1 has ids; with only list2 filled,
                            // filteredSumberDatas stays empty.
                            if (list1.isNotEmpty()) {
                                val newElements = arrayListOf<ElementDomainDao>().apply {
                                    // Rebuilds elements in list1 order, taking the last pool entry
                                    // per id and dropping ids with no match: list1 [1,3,5] over
                                    // pool ids [1,3,3] gives element 1 and the second 3.
                                    addAll(list1.map { id -> filterElements.lastOrNull { f -> f.elementId == id } }
                                        .filterNotNull())
                                }
                                it.elements = newElements
                                // Builds a "question : answer" summary, one line per answered element
                                var description = ""
                                runBlocking {
                                    // The values are the just-filtered elements plus the form's
                                    // officer elements; inside forEach below, it is each element,
                                    // not the form.
                                    val valueList =
                                        arrayListOf<ElementDomainDao>().apply { addAll(it.elements.map { f -> f.copy() }) }
                                        .apply {
                                            val filterValueOfficerElements =
                                                arrayListOf<ElementDomainDao>().apply {
                                                    addAll(
                                                        it.officerElements.map { f -> f.copy() })
                                                }
                                            addAll(filterValueOfficerElements)
                                        }
                                    valueList.forEach {
                                        it.elementResult?.let { result ->
                                            if (description.isNotEmpty()) {
                                                description += "\n"
                                            }
                                            val value = when (it.type) {
                                                // Types 10 and 9 show a fixed localized text in
                                                // place of the answer value.
                                                10, 9 -> ValdevelApp.application.getString(StringResources.location_exist)
                                                else -> result.value
                                            }
                                            description += "${result.question} : $value"
                                        } ?: if (it.type == 11) {
                                            it.groupBuilderResult?.let { groupResult ->
                                                if (description.isNotEmpty()) {
                                                    description += "\n"
                                                }
                                                val value = ValdevelApp.application.getString(
                                                    StringResources.there_are_x_data_exist,
                                                    groupResult.size
                                                )
                                                description += "${it.label} : $value"
                                            }
                                        } else null
                                    }
                                }
                                it.description = description
                                // Details are replaced only when list2 has ids; otherwise the form
                                // keeps the elementDetails it was returned with.
                                if (list2.isNotEmpty()) {
                                    val newElementDetails = arrayListOf<ElementDomainDao>().apply {
                                        addAll(list2.map { id -> filterElementDetails.lastOrNull { f -> f.elementId == id } }
                                            .filterNotNull())
                                    }
                                    it.elementDetails = newElementDetails
                                }
                                filteredSumberDatas.add(it)
                            }
                        }
                    }
                    // Only the first kept form's details are stored in preferences, serialized as
                    // JSON.
                    if (filteredSumberDatas.size > 0) {
                        PrefsUtil.putPreference(
                            "SUMBER_DATA_ELEMENTDETAIL",
                            ValdevelApp.gson.toJson(filteredSumberDatas[0].elementDetails)
                        )
                    }
                    savedFormBuilder?.apply {
                        // With replaceExisting, sumberDatas becomes the filtered list even when it
                        // is empty; otherwise only a non-empty filtered list is appended.
                        if (replaceExisting) {
                            sumberDatas = filteredSumberDatas
                        } else {
                            if (filteredSumberDatas.size > 0) {
                                val addedSumberDatas = sumberDatas
                                addedSumberDatas.addAll(filteredSumberDatas)
                                sumberDatas = addedSumberDatas
                            }
                        }
                        viewModel.saveFormBuilder(savedFormBuilder)
                    }
                }
                // The forms edited above are objects from result.data, so the posted data carries
                // their trimmed elements and descriptions.
                viewModel.formState.postValue(ValueHolder(result.data))
            }
            is Failure -> viewModel.formState.postValue(ErrorEvent(result.httpError.throwable))
            is NoConnection -> StringUtils.postNoConnection(viewModel.formState)
        }
    }
}
