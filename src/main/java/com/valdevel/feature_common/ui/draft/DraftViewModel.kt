package com.valdevel.feature_common.ui.draft

import com.valdevel.component_base_feature.BaseViewModel

import common.DraftRepository

import app.config2.CoroutineContexts
import app.config2.LiveEventSource

import kotlin.coroutines.CoroutineContext

class DraftViewModel(private val useCase: DraftRepository) : BaseViewModel() {

    override val context: CoroutineContext
        get() = CoroutineContexts().dispatcher()

    /**
     * Shared by reference with the fragment's adapter, so replace contents in place instead of
     * reassigning.
     */
    val items = ArrayList<Any>()

    val events = LiveEventSource<Any>()

}
