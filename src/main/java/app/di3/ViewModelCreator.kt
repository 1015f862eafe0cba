package app.di3

import com.valdevel.feature_common.ui.draft.DraftViewModel
import com.valdevel.feature_common.ui.operational.DradaNexViewModel
import draft.DraftRepository
import app.params.ParametersHolder
import repository.OperationalHourRepository
import scope.Scope

/**
 * One creator class serves both view models; kind 0 builds the draft model and any other value
 * builds the operational hour model.
 */
class ViewModelCreator (val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    companion object {
        val draftCreator = ViewModelCreator(kind = 0)
        val operationalCreator = ViewModelCreator(kind = 1)
    }

    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        // Each invocation resolves the repository from the given scope and builds a new view
        // model; the parameters are not used.
        0 -> DraftViewModel(scope.get(null, DraftRepository::class, null))
        else -> DradaNexViewModel(scope.get(null, OperationalHourRepository::class, null))
    }
}
