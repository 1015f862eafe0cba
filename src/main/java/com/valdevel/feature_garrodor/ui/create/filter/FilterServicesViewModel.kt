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

	companion object
}
