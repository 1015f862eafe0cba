package app.profile

import com.valdevel.data_common.database.CommonDatabase
import app.params.b_2

/** Lazy resolver for [CommonDatabase]. */
class CommonDatabaseLazy(
    private val scope: ik.a_2,
    private val qualifier: pk.a_2,
    private val parametersProvider: () -> b_2,
) : (() -> CommonDatabase) {
    /**
     * Resolves a new lookup on each call, passing the parameters provider and qualifier through to
     * Koin.
     */
    override fun invoke(): CommonDatabase =
        scope.getKoin().a.d.a(parametersProvider, CommonDatabase::class, qualifier)
}
