package com.valdevel.feature_garrodor.ui.publicAccess

import com.valdevel.component_base_feature.BaseViewModel
import kotlin.coroutines.CoroutineContext
import app.config2.CoroutineContexts
import app.config2.LiveEventSource
import app.state.BaseActionHolder
import usecase.ApiClient

/**
 * Holds the ticket search state. searchState is the event source the fragment observes, and
 * coroutines use the default CoroutineContexts context.
 */
class PublicSearchTicketViewModel(val useCase: ApiClient) : BaseViewModel() {
    override fun provideContext(): CoroutineContext = CoroutineContexts().getDefaultContext()

    val searchState = LiveEventSource<BaseActionHolder>()
}
