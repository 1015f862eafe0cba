package app.shared

import app.api.MembershipUserSync
import app.api.UserApiService
import auth.network.AuthService

/**
 * Definition lambdas used by the dependency modules.
 */
object ServiceFactory {

    // AuthService created through the tk.b1_2 instance resolved from the scope
    val FIRST_FACTORY = { scope: rk.c_2, _: ok.b_2 ->
        val client: tk.b1_2 = scope.a(null, tk.b1_2::class, null)
        client.b(AuthService::class.java)
    }

    // UserApiService factory
    val SECOND_FACTORY = { s: rk.c_2, _: ok.b_2 ->
        UserApiService(s.a(null, AuthService::class, null))
    }

    // MembershipUserSync factory
    val THIRD_FACTORY = { s: rk.c_2, _: ok.b_2 ->
        MembershipUserSync(s.a(null, AuthService::class, null))
    }
}
