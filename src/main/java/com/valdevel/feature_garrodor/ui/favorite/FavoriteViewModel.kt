/*
 * Holds the favorites screen state: a plain list that the fragment reads directly, a LiveData for
 * results, an event source for loading state, and the two repositories. Its coroutines run on the
 * default context supplied by CoroutineContexts.
 */
package com.valdevel.feature_garrodor.ui.favorite

import androidx.lifecycle.MutableLiveData
import app.config2.CoroutineContexts
import app.config2.LiveEventSource
import draft.data.DraftFavoriteRepository
import repository.OperationalHourRepository
import com.valdevel.component_base_feature.BaseViewModel
import kotlin.coroutines.CoroutineContext

class FavoriteViewModel(
    val useCase: DraftFavoriteRepository,
    val taxUtilsUseCase: OperationalHourRepository
) : BaseViewModel() {
    /**
     * Not observable; changes to it only reach the screen when the fragment calls refreshList.
     */
    val favorites: ArrayList<Any> = ArrayList()
    val resultLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val loadingState: LiveEventSource<Any?> = LiveEventSource<Any?>()

    override fun provideContext(): CoroutineContext = CoroutineContexts().getDefaultContext()
}
