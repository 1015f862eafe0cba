/*
 * Holds an injected OperationalHourRepository, an items list and an events source on the
 * dispatcher from CoroutineContexts; it defines no loading methods.
 */
package com.valdevel.feature_common.ui.operational

import com.valdevel.component_base_feature.BaseViewModel

import app.config2.CoroutineContexts
import app.config2.LiveEventSource

import repository.OperationalHourRepository

import kotlin.coroutines.CoroutineContext

class DradaNexViewModel(val useCase: OperationalHourRepository) : BaseViewModel() {

    override fun provideContext(): CoroutineContext = CoroutineContexts().dispatcher()

    val items = ArrayList<Any>()

    val events = LiveEventSource<Any>()

}
