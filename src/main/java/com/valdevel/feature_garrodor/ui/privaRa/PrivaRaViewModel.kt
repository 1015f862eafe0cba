/*
 * Holds what the data-source screens share during a session: the use case that fetches rows, the
 * loaded form items, the user's selected results and the event source the list screen observes.
 * Coroutines run on CoroutineContexts' default context.
 */
package com.valdevel.feature_garrodor.ui.privaRa

import usecase.ApiClient
import com.valdevel.component_base_feature.BaseViewModel
import com.valdevel.data_form_builder.data.FormBuilderResultDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import app.config2.CoroutineContexts
import app.config2.LiveEventSource
import kotlin.coroutines.CoroutineContext

class PrivaRaViewModel(useCase: ApiClient) : BaseViewModel() {
    val useCase: ApiClient = useCase
    val dataCache = LiveEventSource<Any>()
    val formItems: ArrayList<FormBuilderDomainDao> = ArrayList()
    val selectedResults: ArrayList<FormBuilderResultDao> = ArrayList()

    override fun provideContext(): CoroutineContext {
        return CoroutineContexts().getDefaultContext()
    }
}
