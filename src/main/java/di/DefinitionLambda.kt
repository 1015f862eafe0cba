package di

import android.content.Context
import com.valdevel.data_common.database.CommonDatabase
import androidx.room.Room
import dao.DraftDao
import dao.FavoriteDao
import draft.data.DraftFavoriteRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition lambdas used by the common module declarations
 */
internal object DefinitionLambda {
    /**
     * Provides an instance of the [CommonDatabase]
     */
    internal val databaseDefinition: (Scope, ParametersHolder) -> CommonDatabase = { scope, _ ->
        // Koin's androidContext(): fails with a message pointing at the missing androidContext() setup.
        val applicationContext: Context = scope.androidContext()
        Room.databaseBuilder(
            applicationContext,
            CommonDatabase::class.java,
            "FENDADOR_COMMON_DB"
        ).apply {
            // The migration is added before build() so it applies to the database this builder
            // opens.
            addMigrations(DraftSchemas.draftMigration)
        }.build()
    }

    /**
     * Provides an instance of the [FavoriteDao]
     */
    internal val scheduleDaoDefinition: (Scope, ParametersHolder) -> FavoriteDao = { scope, _ ->
        scope.get<CommonDatabase>().favoriteDao()
    }

    /**
     * Provides an instance of the [DraftDao]
     */
    internal val queueDaoDefinition: (Scope, ParametersHolder) -> DraftDao = { scope, _ ->
        scope.get<CommonDatabase>().draftDao()
    }

    /**
     * Provides an instance of the [DraftFavoriteRepository]
     */
    internal val repositoryDefinition: (Scope, ParametersHolder) -> DraftFavoriteRepository = { _, _ ->
        DraftFavoriteRepository()
    }

}
