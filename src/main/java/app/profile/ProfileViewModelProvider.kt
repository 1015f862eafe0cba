/*
 * Acts as a no-argument function that forwards its stored qualifier, parameters and both
 * producers, plus the ProfileViewModel class, to se.c_2.h.
 */
package app.profile

import com.valdevel.feature_user.ui.profile.ProfileViewModel

class ProfileViewModelProvider(
    private val qualifier: k2.k_2,
    private val parameters: pk.a_2,
    private val ownerProducer: () -> Any?,
    private val parametersProducer: () -> Any?
) : () -> Any? {
    override fun invoke(): Any? = se.c_2.h(
        qualifier,
        parameters,
        ownerProducer,
        ProfileViewModel::class,
        parametersProducer)
}
