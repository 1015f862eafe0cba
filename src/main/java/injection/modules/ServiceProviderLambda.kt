package injection.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ticket.TicketRepository
import usecase.ApiClient2

object ServiceProviderLambda : (Scope, ParametersHolder) -> ApiClient2 {
    /**
     * Builds a new client around the ticket repository resolved from the same scope, with no qualifier.
     */
    override fun invoke(s: Scope, p: ParametersHolder): ApiClient2 =
        ApiClient2(s.get(TicketRepository::class, null, null))
}
