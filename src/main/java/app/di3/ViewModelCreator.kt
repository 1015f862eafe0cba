/*
 * Supplies the Koin factory lambda for two view models, choosing by kind and resolving each
 * repository from the given scope. Kind 0 builds a DraftViewModel and any other kind builds a
 * DradaNexViewModel; params is not read.
 */
package app.di3

import com.valdevel.feature_common.ui.draft.DraftViewModel
import com.valdevel.feature_common.ui.operational.DradaNexViewModel
import draft.data.DraftFavoriteRepository
import org.koin.core.parameter.ParametersHolder
import repository.OperationalHourRepository
import org.koin.core.scope.Scope

class ViewModelCreator (val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    companion object {
        val draftCreator = ViewModelCreator(kind = 0)
        val operationalCreator = ViewModelCreator(kind = 1)
    }

    /**
     * Any kind other than 0 falls to the operational branch, not only 1.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        0 -> DraftViewModel(scope.get(DraftFavoriteRepository::class, null, null))
        else -> DradaNexViewModel(scope.get(OperationalHourRepository::class, null, null))
    }
}
