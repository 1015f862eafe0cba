package app.di.definitions2

import app.form.upload.TicketRepository
import app.formbuilder.network.FormBuilderApi
import app.params.ParametersHolder
import auth.network.AuthService
import network.ApiService
import resolver.ScopeResolver
import scope.Scope

// Singleton definition: creates the ApiService through the ScopeResolver taken from the scope.
val apiServiceDefinition: (Scope, ParametersHolder) -> ApiService = { scope, _ ->
    (scope.get(null, ScopeResolver::class, null) as ScopeResolver).create(ApiService::class.java)
}

// Factory definition: builds a TicketRepository from the ApiService, FormBuilderApi and AuthService beans.
val ticketRepositoryDefinition: (Scope, ParametersHolder) -> TicketRepository = { scope, _ ->
    TicketRepository(
        scope.get(null, ApiService::class, null) as ApiService,
        scope.get(null, FormBuilderApi::class, null) as FormBuilderApi,
        scope.get(null, AuthService::class, null) as AuthService
    )
}
