package app.valredex

import com.valdevel.feature_garrodor.ui.valredex.CompanyViewModel
import k2.k_2
import keys.a_2
import app.util2.c_2

class CompanyViewModelProvider(
    private val owner: k_2,
    private val qualifier: a_2?,
    private val ownerProducer: Function0<*>?,
    private val parameters: Function0<*>?
) : () -> CompanyViewModel {
    /**
     * All four arguments go to c_2.h unchanged, with CompanyViewModel as the type.
     */
    override fun invoke(): CompanyViewModel = c_2.h(owner, qualifier, ownerProducer, CompanyViewModel::class, parameters)
}
