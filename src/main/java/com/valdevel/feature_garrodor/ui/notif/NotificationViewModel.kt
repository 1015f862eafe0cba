/*
 * Holds the notification screen's data: the fetched items, plus two LiveData streams that the
 * fragment observes for state and messages. Coroutines started through BaseViewModel run in the
 * default context from CoroutineContexts.
 */
package com.valdevel.feature_garrodor.ui.notif

import androidx.lifecycle.MutableLiveData
import co.id.valdevel.domain_garrodor.data.NotificationDomainDao as NotificationDomain
import com.valdevel.component_base_feature.BaseViewModel
import app.state.BaseActionHolder as ViewState
import kotlin.coroutines.CoroutineContext
import app.config2.CoroutineContexts
import usecase.ApiClient

class NotificationViewModel(
    val useCase: ApiClient,
) : BaseViewModel() {
    /**
     * The reference is fixed but the contents change. NotificationFragment reads the size to
     * choose between the list and the empty view.
     */
    val notifications: ArrayList<NotificationDomain> = ArrayList()
    val stateLiveData: MutableLiveData<ViewState> = MutableLiveData()
    val messageLiveData: MutableLiveData<ViewState> = MutableLiveData()

    override fun provideContext(): CoroutineContext = CoroutineContexts().getDefaultContext()
}
