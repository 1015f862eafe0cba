package app.valredex

import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import k2.k_2
import keys.a_2
import app.util2.c_2

class CreateRequestViewModelFactory(
    private val owner: k_2,
    private val qualifier: a_2?,
    private val ownerProducer: Function0<*>?,
    private val parameters: Function0<*>?
) : () -> CreateMyRequestViewModel {
    /**
     * Same resolution as CreateRequestViewModelProvider: c_2.h with CreateMyRequestViewModel and
     * all four arguments.
     */
    override fun invoke(): CreateMyRequestViewModel =
        c_2.h(owner, qualifier, ownerProducer, CreateMyRequestViewModel::class, parameters)
}
