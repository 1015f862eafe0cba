/*
 * Registers the common definitions with Koin by building each BeanDefinition by hand on the root
 * scope qualifier with a null qualifier, rather than through the single/factory DSL, so the file
 * suppresses visibility checks to reach Module internals. In databaseModule, CommonDatabase
 * becomes a singleton whose SingleInstanceFactory is saved in the module's mapping under its index
 * key. FavoriteDao and DraftDao are Kind.Factory definitions handed to
 * ClickTracker.registerFactory with the module and their index key, and serviceModule treats
 * DraftFavoriteRepository the same way. Both DAO lambdas fetch CommonDatabase from the scope, so
 * they resolve only where the database definition from databaseModule is loaded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di

import com.valdevel.data_common.database.CommonDatabase
import dao.DraftDao
import dao.FavoriteDao
import draft.data.DraftFavoriteRepository
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import tracking.ClickTracker

/**
 * Module declarations for the common definitions
 */
internal object ModuleInstaller {
    /**
     * Adds the database and its DAO definitions to the module
     */
    val databaseModule: Module.() -> Unit = {
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        val databaseBean = BeanDefinition(
            rootQualifier,
            CommonDatabase::class,
            null,
            DefinitionLambda.databaseDefinition,
            Kind.Singleton,
            emptyList()
        )
        val databaseKey = indexKey(databaseBean.primaryType, null, rootQualifier)
        val databaseFactory = SingleInstanceFactory(databaseBean)
        saveMapping(databaseKey, databaseFactory)
        // single definitions created at start are kept for eager creation
        if (_createdAtStart) {
            // Only the database factory is queued for eager creation; the DAO and repository
            // definitions are factories and are never added to eagerInstances here.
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
            indexKey(favoriteDaoBean.primaryType, null, rootQualifier)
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
            indexKey(draftDaoBean.primaryType, null, rootQualifier)
        )
        Pair(this, draftDaoFactory)
    }

    /**
     * Adds the repository definition to the module
     */
    val serviceModule: Module.() -> Unit = {
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        val repositoryBean = BeanDefinition(
            rootQualifier,
            DraftFavoriteRepository::class,
            null,
            DefinitionLambda.repositoryDefinition,
            Kind.Factory,
            emptyList()
        )
        val repositoryFactory = ClickTracker.registerFactory(
            repositoryBean,
            this,
            indexKey(repositoryBean.primaryType, null, rootQualifier)
        )
        Pair(this, repositoryFactory)
    }
}
