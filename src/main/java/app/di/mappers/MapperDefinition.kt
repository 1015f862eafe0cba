package app.di.mappers

import app.wrap.DraftRepository
import app.wrap.RetributionProvider
import draft.data.DraftFavoriteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Factory definition: creates a RetributionProvider from the ConfigRepository bean (the draft/favourite repository).
val retributionProviderDefinition: (Scope, ParametersHolder) -> DraftRepository = { scope, _ ->
    RetributionProvider(scope.get<DraftFavoriteRepository>(DraftFavoriteRepository::class, null, null))
}
