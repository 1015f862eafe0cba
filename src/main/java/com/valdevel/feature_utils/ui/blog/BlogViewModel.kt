/*
 * Holds the state shared by the blog screens: the item lists, the category list, and the LiveData
 * sources that the fragments observe for pages, loading and save results. provideContext returns
 * the default context from CoroutineContexts. loadPage builds visible pages by appending slices of
 * allItems to loadedItems.
 */
package com.valdevel.feature_utils.ui.blog

import androidx.lifecycle.MutableLiveData
import com.valdevel.component_base_feature.BaseViewModel
import com.valdevel.domain_utils.data.BlogCategoryDomainDao
import com.valdevel.domain_utils.data.BlogDomainDao
import app.config2.CoroutineContexts
import app.config2.LiveEventSource
import repository.OperationalHourRepository
import app.state.BaseActionHolder
import app.state.ValueHolder
import kotlin.coroutines.CoroutineContext

class BlogViewModel(val taxUtilsUseCase: OperationalHourRepository) : BaseViewModel() {

    val pagesLiveData = MutableLiveData<ValueHolder<ArrayList<BlogDomainDao>>>()
    val items = ArrayList<BlogDomainDao>()
    val allItems = ArrayList<BlogDomainDao>()
    val loadedItems = ArrayList<BlogDomainDao>()
    val loadingEvent = LiveEventSource<BaseActionHolder>()
    val categories = ArrayList<BlogCategoryDomainDao>()
    val saveResult = LiveEventSource<BaseActionHolder>()
    override fun provideContext(): CoroutineContext {
        return CoroutineContexts().defaultContext
    }

    /**
     * Appends up to 25 items from allItems, starting at currentCount, to loadedItems and then
     * posts the whole list. For example, with 60 items and currentCount 50, next is 75, so the
     * slice runs from 50 until 60. When currentCount is not below items.size nothing is appended,
     * but the unchanged list is still posted.
     */
    fun loadPage(currentCount: Int) {
        val size = items.size
        if (currentCount < size) {
            // next page holds at most 25 items
            val next = currentCount + 25
            loadedItems.addAll(allItems.subList(currentCount, if (allItems.size <= next) allItems.size else next))
        }

        pagesLiveData.postValue(ValueHolder(loadedItems))
    }
}
