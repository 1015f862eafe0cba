package app.form.upload

import drafts.DraftDao

// resolves DraftDao through the Koin component
class KoinLazyProvider(
    private val koinComponent: ik.a_2,
    private val qualifier: pk.a_2,
    private val parameters: () -> Any?,
): () -> DraftDao {

    override fun invoke(): DraftDao {
        // Each call resolves DraftDao again with the given qualifier and parameters.
        return koinComponent.getKoin().a.d.a<DraftDao>(parameters, DraftDao::class, qualifier)
    }
}
