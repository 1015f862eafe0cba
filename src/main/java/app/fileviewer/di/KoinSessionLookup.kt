package app.fileviewer.di

import a6.ScopedService
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.Qualifier as KoinQualifier

/**
 * Resolves a [ScopedService] from Koin each time it is invoked.
 */
internal class KoinSessionLookup(
    private val koin: KoinComponent,
    private val qualifier: KoinQualifier?,
    private val parameters: (() -> Any?)?,
) : () -> Any? {

    /**
     * Resolves on every call, so nothing is cached between invocations.
     */
    override fun invoke(): Any? = koin.getKoin().get<ScopedService>(qualifier, parameters)
}
