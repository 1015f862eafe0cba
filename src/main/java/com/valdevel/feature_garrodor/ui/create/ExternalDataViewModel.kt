/*
 * Collects a form's external-data elements. elements and selectedElements both skip an element
 * whose elementId is already present, and selectedIds grows in step with selectedElements.
 * fetchExternalData runs LoadElementOptionsLambda inside a coroutine scope and returns only when
 * that work has finished.
 */
package com.valdevel.feature_garrodor.ui.create

import com.valdevel.component_base_feature.BaseViewModel
import com.valdevel.domain_form_builder.data.ElementDomainDao

import wrappers.ExternalDataRepository

import app.config2.CoroutineContexts
import app.config2.LiveEventSource

import kotlin.coroutines.CoroutineContext

import java.util.ArrayList

class ExternalDataViewModel(val formBuilderUseCase: ExternalDataRepository): BaseViewModel() {

	override fun provideContext(): CoroutineContext = CoroutineContexts().dispatcher()

	var isLoading = false
	@JvmField var isSaved = false

	val selectedIds = ArrayList<Int?>()

	val selectedElements = ArrayList<ElementDomainDao>()

	val selectedState = LiveEventSource<Any>()

	@JvmField val elements = ArrayList<ElementDomainDao>()

	@JvmField val elementsState = LiveEventSource<Any>()

	fun addSelectedElement(id: Int?, obj: ElementDomainDao) {
		// If an element with the same elementId is already selected, neither the id nor the
		// element is added, so the two lists stay aligned by index.
		val found = selectedElements.findLast {it.elementId == obj.elementId}
		if(found == null) {
			selectedIds.add(id)
			selectedElements.add(obj)
		}
	}

	fun addElement(obj: ElementDomainDao) {
		val found = elements.findLast {it.elementId == obj.elementId}
		if(found == null) {
			elements.add(obj)
		}
	}


	// ---- the request form's region dropdowns ----

	/**
	 * Loads the options of the region level [label] (Provinsi, Kabupaten, Kecamatan, Desa) under the
	 * chosen [parentId] into [element] and appends it to [loaded] (LoadElementOptionsLambda).
	 */
	suspend fun fetchExternalData(label: String?, parentId: Int?, element: ElementDomainDao, loaded: ArrayList<ElementDomainDao>) {
		// The label is passed to the lambda in a mutable holder.
		val labelRef = kotlin.jvm.internal.Ref.ObjectRef<String?>()
		labelRef.element = label
		// coroutineScope suspends until every coroutine started inside it completes.
		kotlinx.coroutines.coroutineScope { app.externaldata.LoadElementOptionsLambda(this@ExternalDataViewModel, labelRef, parentId, element, loaded).invoke(this) }
	}
}
