package app.di.mappers

import app.params.ParametersHolder
import config.ConfigRepository
import retribution.RetributionProvider
import retribution.RetributionProviderImpl
import scope.Scope

// Factory definition: creates a RetributionProvider from the ConfigRepository bean.
val retributionProviderDefinition: (Scope, ParametersHolder) -> RetributionProvider = { scope, _ ->
    RetributionProviderImpl(scope.get(null, ConfigRepository::class, null) as ConfigRepository)
}
