/*
 * View model for the request history screen. It holds the loaded requests and the LiveData its
 * fragment observes, and it provides the IO coroutine context for its work.
 */
package com.valdevel.feature_garrodor.ui.myrequest

import androidx.lifecycle.MutableLiveData
import com.valdevel.component_base_feature.BaseViewModel
import app.config2.CoroutineContexts
import app.config2.LiveEventSource
import usecase.ApiClient
import kotlin.coroutines.CoroutineContext

class MyRequestViewModel(
    val useCase: ApiClient
) : BaseViewModel() {

    val requestsLiveData = MutableLiveData<Any>()
    /**
     * Read by the fragment to choose between the list and the empty layout.
     */
    val requests = ArrayList<Any>()

    init {
        LiveEventSource<Any>()
    }

    val liveEvent = LiveEventSource<Any>()

    override fun provideContext(): CoroutineContext = CoroutineContexts().ioContext
}
