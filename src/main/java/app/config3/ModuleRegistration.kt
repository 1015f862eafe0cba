package app.config3

import app.locator.ServiceLocator
import app.blog.data.BlogServiceHolder
import repository.OperationalHourRepository
import org.koin.core.module.Module

/**
 * Koin declarations: [OperationalHourRepository] is provided as a factory of [BlogServiceHolder].
 */
object ModuleRegistration : (Module) -> Unit {
    /**
     * A factory is used, so every injection gets a new BlogServiceHolder; a ServiceLocator must
     * already be declared in the graph.
     */
    override fun invoke(m: Module) {
        m.factory<OperationalHourRepository> { BlogServiceHolder(get<ServiceLocator>()) }
    }
}
