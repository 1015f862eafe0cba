/*
 * Adapts fragment state handlers to the (ViewState) -> Unit function type so a state stream can
 * call them. Four classes forward to handleCategoryState on CompaniesFragment or
 * CompanyDetailFragment, and the last forwards to handleState below. handleState shows the banner
 * while loading and hides it for each other listed state. It marks the list empty for EmptyState
 * and ErrorEvent and non-empty when a value arrives.
 */
package app.valredex

import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import app.state.BaseActionHolder as ViewState
import com.valdevel.feature_garrodor.ui.valredex.CompaniesFragment
import com.valdevel.feature_garrodor.ui.valredex.CompanyDetailFragment
import com.valdevel.feature_garrodor.ui.valredex.ValreDexFragment

class CategoryStateObserver(private val fragment: CompaniesFragment) : (ViewState) -> Unit {
    override fun invoke(state: ViewState) {
        fragment.handleCategoryState(state)
    }
}

class CategoryStateObserverAlt(private val fragment: CompaniesFragment) : (ViewState) -> Unit {
    override fun invoke(state: ViewState) {
        fragment.handleCategoryState(state)
    }
}

class CategoryStateObserverCopy(private val fragment: CompanyDetailFragment) : (ViewState) -> Unit {
    override fun invoke(state: ViewState) {
        fragment.handleCategoryState(state)
    }
}

class CategoryStateObserverCopy2(private val fragment: CompanyDetailFragment) : (ViewState) -> Unit {
    override fun invoke(state: ViewState) {
        fragment.handleCategoryState(state)
    }
}

class CategoryStateObserverCopy3(private val fragment: ValreDexFragment) : (ViewState) -> Unit {
    override fun invoke(state: ViewState) {
        fragment.handleState(state)
    }
}

internal fun ValreDexFragment.handleState(state: ViewState) {
    // A state that matches none of the four branches has no effect. LoadingState leaves the empty
    // flag as it was.
    when (state) {
        is LoadingState -> {
            showBanner()
        }

        is EmptyState -> {
            updateEmptyState(true)
            hideBanner()
        }

        is ErrorEvent -> {
            updateEmptyState(true)
            hideBanner()
        }

        is ValueHolder<*> -> {
            updateEmptyState(false)
            hideBanner()
        }
    }
}
