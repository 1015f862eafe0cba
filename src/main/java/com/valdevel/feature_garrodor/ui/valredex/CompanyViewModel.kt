/*
 * Keeps the loaded companies in memory and filters them without a network call. allCompanies holds
 * the full set and filteredList holds what the screen shows. Each filter pass emits LoadingState
 * on state, then a ValueHolder wrapping filteredList.
 */
package com.valdevel.feature_garrodor.ui.valredex

import android.text.TextUtils
import usecase.ApiClient
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.valdevel.component_base_feature.BaseViewModel
import app.config2.CoroutineContexts
import app.config2.LiveEventSource
import kotlin.coroutines.CoroutineContext
import app.state.LoadingState
import app.state.ValueHolder
import app.text.StringUtils

class CompanyViewModel(val useCase: ApiClient) : BaseViewModel() {
    override fun provideContext(): CoroutineContext = CoroutineContexts().dispatcher()

    val filteredList = ArrayList<CategoryDomainDao>()
    val allCompanies = ArrayList<CategoryDomainDao>()

    val state = LiveEventSource<app.state.BaseActionHolder>()

    /**
     * A null or empty query copies all of allCompanies. Otherwise an item matches, ignoring case,
     * when the query is a substring of its normalized name, description or opdName. So "bank"
     * matches a company named "Bank Central".
     */
    fun filter(query: String?) {
        state.setValue(LoadingState())

        filteredList.clear()

        if (!TextUtils.isEmpty(query)) {
            // Match the query against name, description and OPD name
            with(ArrayList<CategoryDomainDao>()) {
                allCompanies.forEach { item ->
                    if (StringUtils.normalize(item.name).contains("" + query, true)
                        || StringUtils.normalize(item.description).contains("" + query, true)
                        || StringUtils.normalize(item.opdName).contains("" + query, true)
                    ) {
                        add(item)
                    }
                }

                filteredList.addAll(this)
            }

        } else {
            filteredList.addAll(allCompanies)
        }

        state.setValue(ValueHolder(filteredList))
    }

}
