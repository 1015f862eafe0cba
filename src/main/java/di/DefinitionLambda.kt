package di

import android.content.Context
import com.valdevel.data_common.database.CommonDatabase
import com.google.android.play.core.assetpacks.j1_2
import dao.DraftDao
import dao.FavoriteDao
import draft.data.DraftFavoriteRepository
import errors.DefinitionException
import app.params.ParametersHolder
import scopes.Scope

/**
 * Definition lambdas used by the common module declarations
 */
internal object DefinitionLambda {
    /**
     * Provides an instance of the [CommonDatabase]
     */
    internal val databaseDefinition: (Scope, ParametersHolder) -> CommonDatabase = { scope, _ ->
        val applicationContext: Context = try {
            // Context is resolved from the scope. Any failure is rethrown as DefinitionException,
            // so the message points at the missing androidContext() setup.
            scope.get(null, Context::class, null)
        } catch (e: Exception) {
            throw DefinitionException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
        }
        j1_2.j(
            applicationContext,
            CommonDatabase::class.java,
            "FENDADOR_COMMON_DB"
        ).apply {
            // The migration is added before build() so it applies to the database this builder
            // opens.
            addMigrations(SignatureConstants.migration)
        }.build()
    }

    /**
     * Provides an instance of the [FavoriteDao]
     */
    internal val scheduleDaoDefinition: (Scope, ParametersHolder) -> FavoriteDao = { scope, _ ->
        scope.get<CommonDatabase>(null, CommonDatabase::class, null).secondaryDao()
    }

    /**
     * Provides an instance of the [DraftDao]
     */
    internal val queueDaoDefinition: (Scope, ParametersHolder) -> DraftDao = { scope, _ ->
        scope.get<CommonDatabase>(null, CommonDatabase::class, null).primaryDao()
    }

    /**
     * Provides an instance of the [DraftFavoriteRepository]
     */
    internal val repositoryDefinition: (Scope, ParametersHolder) -> DraftFavoriteRepository = { _, _ ->
        DraftFavoriteRepository()
    }

}
