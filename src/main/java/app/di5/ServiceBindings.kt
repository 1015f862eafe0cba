/*
 * Supplies the instances behind the Koin definitions in ModuleDefinitions. Each shared object is a
 * two-argument provider that Koin calls with the resolving scope and parameters. Variants 0, 2 and
 * 4 turn the scope's Retrofit into an implementation of a service interface. Variants 1, 3 and 5
 * fetch the matching service from the same scope and wrap it in a repository, so each repository
 * needs its service, and through it a Retrofit definition, to resolve.
 */
package app.di5

import app.fileviewer.di.FileViewerModule as ReportConfigRepositoryImpl
import app.fileviewer.di.TaxReportRepository as TaxObjectRepositoryImpl
import app.fileviewer.di.TaxRemoteDataSource as TaxReportRepositoryImpl
import kotlin.jvm.internal.Lambda
import retrofit2.Retrofit
import app.tax.networking.ReportConfigService
import app.tax.networking.TaxObjectsService
import app.tax.networking.TaxReportService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Instance providers for the service and repository definitions, one per [variant].
 */
class ServiceBindings(@JvmField val variant: Int) : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {

    /**
     * Every lookup uses scope.get with no qualifier and no parameters. If the scope has no
     * definition for the requested type, Koin throws, and the repository variants fail the same
     * way when their service or its Retrofit is missing. Any value outside 0 to 4 is handled as
     * variant 5.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        when (variant) {
            0 -> {
                // The service is created from the factory, checked and returned as the instance.
                val service = checkNotNull(
                    (scope.get<Retrofit>(Retrofit::class, null, null) as Retrofit).create(ReportConfigService::class.java)
                )
                return service
            }
            1 -> {
                // The resolved service is checked and passed on; the repository is built
                // with it.
                val service = checkNotNull(scope.get<ReportConfigService>(ReportConfigService::class, null, null))
                return ReportConfigRepositoryImpl(service)
            }
            2 -> {
                // Retrofit.create returns a generated implementation of the interface; the cast
                // only restates its type.
                return (scope.get<Retrofit>(Retrofit::class, null, null) as Retrofit)
                    .create(TaxReportService::class.java) as TaxReportService
            }
            3 -> {
                val service = scope.get<TaxReportService>(TaxReportService::class, null, null) as TaxReportService
                // Builds a new repository object around the resolved service on every call of this
                // branch.
                return TaxReportRepositoryImpl(service)
            }
            4 -> {
                return (scope.get<Retrofit>(Retrofit::class, null, null) as Retrofit)
                    .create(TaxObjectsService::class.java) as TaxObjectsService
            }
            else -> {
                val service = scope.get<TaxObjectsService>(TaxObjectsService::class, null, null) as TaxObjectsService
                return TaxObjectRepositoryImpl(service)
            }
        }
    }

    /**
     * The names match the ModuleDefinitions companion, and each object there reads the one of the
     * same name here.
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
