package com.valdevel.feature_garrodor.ui.create.filter

import co.id.valdevel.domain_garrodor.data.OpdDomainDao
import com.valdevel.component_base_feature.BaseViewModel
import app.config2.CoroutineContexts
import app.config2.LiveEventSource
import kotlin.coroutines.CoroutineContext
import usecase.ApiClient

class FilterServicesViewModel(
	private val useCase: ApiClient
) : BaseViewModel() {
    /**
     * Stays 0 until a saved area is read by a fragment's onStart.
     */
    var kabupatenKotaId: Int = 0
    var areaName: String? = null
    val regencyList = ArrayList<OpdDomainDao>()
    val districtList = ArrayList<OpdDomainDao>()
    val villageList = ArrayList<OpdDomainDao>()
    val serviceList = ArrayList<OpdDomainDao>()
    val selectionEvent = LiveEventSource<Int>()
    /**
     * Starts at level 1, the top of the filter chain.
     */
    var selectedLevel = 1

	override fun provideContext(): CoroutineContext = CoroutineContexts().getDefaultContext()

	/** The client the level loads go through (FilterServicesLoadCoroutine). */
	val apiClient: ApiClient
		get() = useCase

	/** Load state of the level being loaded: loading, its OPDs, an error or no connection. */
	val state = LiveEventSource<Any>()

	/** The level the last load was for (1 to 4). */
	var selectedFilterType: Int
		get() = selectedLevel
		set(value) { selectedLevel = value }

	// The four levels under the names the loader and its state handler use: the OPD groups of
	// the area, then three levels of units below.
	val kelurahanList: ArrayList<OpdDomainDao> get() = regencyList
	val rtList: ArrayList<OpdDomainDao> get() = districtList
	val rwList: ArrayList<OpdDomainDao> get() = villageList
	val opdList: ArrayList<OpdDomainDao> get() = serviceList

	companion object
}
