package com.valdevel.feature_garrodor.ui.create

import com.valdevel.component_base_feature.BaseViewModel
import com.valdevel.domain_form_builder.data.ElementDomainDao

import wrappers.ExternalDataRepository

import app.config2.CoroutineContexts
import app.config2.LiveEventSource

import kotlin.coroutines.CoroutineContext

import java.util.ArrayList

class ExternalDataViewModel(private val formBuilderUseCase: ExternalDataRepository): BaseViewModel() {

	override fun provideContext(): CoroutineContext = CoroutineContexts().dispatcher()

	var isLoading = false
	var isSaved = false

	val selectedIds = ArrayList<Int?>()

	val selectedElements = ArrayList<ElementDomainDao>()

	val selectedState = LiveEventSource<Any>()

	val elements = ArrayList<ElementDomainDao>()

	val elementsState = LiveEventSource<Any>()

	/**
	 * Ignores an element whose elementId is already selected, so selectedIds and selectedElements
	 * stay the same length and in the same order.
	 */
	fun addSelectedElement(id: Int?, obj: ElementDomainDao) {
		val found = selectedElements.findLast {it.elementId == obj.elementId}
		if(found == null) {
			selectedIds.add(id)
			selectedElements.add(obj)
		}
	}

	/**
	 * Adds only elements with an elementId not already in the list.
	 */
	fun addElement(obj: ElementDomainDao) {
		val found = elements.findLast {it.elementId == obj.elementId}
		if(found == null) {
			elements.add(obj)
		}
	}

}
