package com.valdevel.feature_common.ui.draft

import com.valdevel.component_base_feature.BaseViewModel

import draft.data.DraftFavoriteRepository
import app.draft.LoadDraftsAction

import app.config2.CoroutineContexts
import app.config2.LiveEventSource

import kotlin.coroutines.CoroutineContext

class DraftViewModel(val useCase: DraftFavoriteRepository) : BaseViewModel() {

    override fun provideContext(): CoroutineContext = CoroutineContexts().dispatcher()

    /**
     * Shared by reference with the fragment's adapter, so replace contents in place instead of
     * reassigning.
     */
    val items = ArrayList<Any>()

    val events = LiveEventSource<Any>()

    /** Loads the next page of the area's drafts matching [query]; [clear] starts again from the first page. */
    fun loadDrafts(query: CharSequence?, clear: Boolean) = launchSafe { LoadDraftsAction(query, clear, this).invoke() }

}
