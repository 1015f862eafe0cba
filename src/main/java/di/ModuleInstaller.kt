package di

import com.valdevel.data_common.database.CommonDatabase
import com.google.gson.internal.d_2
import dao.DraftDao
import dao.FavoriteDao
import definition.BeanDefinition
import definition.Kind
import domain.ConfigRepository
import instance.SingleFactory
import app.registry.ModuleRegistry
import registry.Scopes
import tracking.ClickTracker

/**
 * Module declarations for the common definitions
 */
internal object ModuleInstaller {
    /**
     * Adds the database and its DAO definitions to the module
     */
    internal val databaseModule: ModuleRegistry.() -> Unit = {
        val rootQualifier = Scopes.rootScopeQualifier
        val databaseBean = BeanDefinition(
            rootQualifier,
            CommonDatabase::class,
            null,
            DefinitionLambda.databaseDefinition,
            Kind.Singleton,
            emptyList()
        )
        val databaseKey = d_2.n(databaseBean.primaryType, null, rootQualifier)
        val databaseFactory = SingleFactory(databaseBean)
        ModuleRegistry.saveMapping(this, databaseKey, databaseFactory)
        // single definitions created at start are kept for eager creation
        if (createdAtStart) {
            // Only the database is a singleton here, and it is queued for eager creation when the
            // module is created at start. The DAOs and the repository are factories, so each
            // lookup asks the shared database for its DAO again and builds a new repository. All
            // of them are keyed by primary type under the root scope qualifier, with no extra
            // qualifier.
            eagerInstances.add(databaseFactory)
        }
        Pair(this, databaseFactory)

        val favoriteDaoBean = BeanDefinition(
            rootQualifier,
            FavoriteDao::class,
            null,
            DefinitionLambda.scheduleDaoDefinition,
            Kind.Factory,
            emptyList()
        )
        val favoriteDaoFactory = ClickTracker.registerFactory(
            favoriteDaoBean,
            this,
            d_2.n(favoriteDaoBean.primaryType, null, rootQualifier)
        )
        Pair(this, favoriteDaoFactory)

        val draftDaoBean = BeanDefinition(
            rootQualifier,
            DraftDao::class,
            null,
            DefinitionLambda.queueDaoDefinition,
            Kind.Factory,
            emptyList()
        )
        val draftDaoFactory = ClickTracker.registerFactory(
            draftDaoBean,
            this,
            d_2.n(draftDaoBean.primaryType, null, rootQualifier)
        )
        Pair(this, draftDaoFactory)
    }

    /**
     * Adds the repository definition to the module
     */
    internal val serviceModule: ModuleRegistry.() -> Unit = {
        val rootQualifier = Scopes.rootScopeQualifier
        val repositoryBean = BeanDefinition(
            rootQualifier,
            ConfigRepository::class,
            null,
            DefinitionLambda.repositoryDefinition,
            Kind.Factory,
            emptyList()
        )
        val repositoryFactory = ClickTracker.registerFactory(
            repositoryBean,
            this,
            d_2.n(repositoryBean.primaryType, null, rootQualifier)
        )
        Pair(this, repositoryFactory)
    }
}
