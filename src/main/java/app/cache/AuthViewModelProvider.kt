/*
 * A function object that, on every invoke, asks the given component's Koin container for a
 * CheckAuthViewModel using the stored qualifier and parameters.
 */
package app.cache

import com.valdevel.component_base_network.utils.CheckAuthViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AuthViewModelProvider(
    private val koin: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Any? =
        koin.getKoin().get(CheckAuthViewModel::class, qualifier, parameters)
}
