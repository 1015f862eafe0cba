package app.di5

import common.CommonUtils
import data.ReportConfigRepositoryImpl
import data.TaxObjectRepositoryImpl
import data.TaxReportRepositoryImpl
import kotlin.jvm.internal.Lambda
import network.ServiceFactory
import app.tax.networking.ReportConfigService
import app.tax.networking.TaxObjectsService
import app.tax.networking.TaxReportService
import app.params.ParametersHolder
import scopes.Scope

/**
 * Instance providers for the service and repository definitions, one per [variant].
 */
class ServiceBindings(@JvmField val variant: Int) : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {

    /**
     * Each variant answers one definition; the scope resolves dependencies, and params are not
     * read by any variant.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        when (variant) {
            0 -> {
                // The service is only created and checked; this definition yields no instance.
                CommonUtils.checkValue(
                    (scope.get(null, ServiceFactory::class, null) as ServiceFactory).create(ReportConfigService::class.java)
                )
                return null
            }
            1 -> {
                // The resolved service is only checked, never passed on; the repository is built
                // with null.
                CommonUtils.checkValue(scope.get(null, ReportConfigService::class, null))
                return ReportConfigRepositoryImpl(null)
            }
            2 -> {
                // Each call creates a new service from the factory; the singleton kind in the
                // module definition keeps that to one per scope.
                return (scope.get(null, ServiceFactory::class, null) as ServiceFactory)
                    .create(TaxReportService::class.java) as TaxReportService
            }
            3 -> {
                val service = scope.get(null, TaxReportService::class, null) as TaxReportService
                return TaxReportRepositoryImpl(service)
            }
            4 -> {
                return (scope.get(null, ServiceFactory::class, null) as ServiceFactory)
                    .create(TaxObjectsService::class.java) as TaxObjectsService
            }
            else -> {
                // Every variant above 4 falls through here, not just 5.
                val service = scope.get(null, TaxObjectsService::class, null) as TaxObjectsService
                return TaxObjectRepositoryImpl(service)
            }
        }
    }

    /**
     * Indices must match the when branches above; ModuleDefinitions pairs each of these with the
     * same index.
     */
    companion object {
        @JvmField
        val reportConfigService = ServiceBindings(0)

        @JvmField
        val reportConfigRepository = ServiceBindings(1)

        @JvmField
        val taxReportService = ServiceBindings(2)

        @JvmField
        val taxReportRepository = ServiceBindings(3)

        @JvmField
        val taxObjectsService = ServiceBindings(4)

        @JvmField
        val taxObjectRepository = ServiceBindings(5)
    }
}
