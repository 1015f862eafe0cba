package app.di.definitions2

import app.formbuilder.network.FormBuilderApi
import auth.network.AuthService
import network.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ticket.TicketRepository

// Singleton definition: creates the ApiService through the Retrofit taken from the scope.
val apiServiceDefinition: (Scope, ParametersHolder) -> ApiService = { scope, _ ->
    scope.get<Retrofit>().create(ApiService::class.java)
}

// Factory definition: builds a TicketRepository from the ApiService, FormBuilderApi and AuthService beans.
val ticketRepositoryDefinition: (Scope, ParametersHolder) -> TicketRepository = { scope, _ ->
    TicketRepository(
        scope.get<ApiService>(),
        scope.get<FormBuilderApi>(),
        scope.get<AuthService>()
    )
}
