package app.valredex

import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import k2.k_2
import keys.a_2
import app.util2.c_2

class CreateRequestViewModelProvider(
    private val owner: k_2,
    private val qualifier: a_2?,
    private val ownerProducer: Function0<*>?,
    private val parameters: Function0<*>?
) : () -> CreateMyRequestViewModel {
    /**
     * Resolves CreateMyRequestViewModel via c_2.h, forwarding all four arguments as given.
     */
    override fun invoke(): CreateMyRequestViewModel =
        c_2.h(owner, qualifier, ownerProducer, CreateMyRequestViewModel::class, parameters)
}
