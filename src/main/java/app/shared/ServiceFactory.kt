package app.shared

import app.api.MembershipUserSync
import app.api.UserApiService
import auth.network.AuthService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Definition lambdas used by the dependency modules.
 */
object ServiceFactory {

    // AuthService created through the Retrofit instance resolved from the scope
    val FIRST_FACTORY = { scope: Scope, _: ParametersHolder ->
        val client: Retrofit = scope.get()
        client.create(AuthService::class.java)
    }

    // UserApiService factory
    val SECOND_FACTORY = { s: Scope, _: ParametersHolder ->
        UserApiService(s.get<AuthService>())
    }

    // MembershipUserSync factory
    val THIRD_FACTORY = { s: Scope, _: ParametersHolder ->
        MembershipUserSync(s.get<AuthService>())
    }
}
