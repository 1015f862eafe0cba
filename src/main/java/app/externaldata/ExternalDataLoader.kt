/*
 * Starts one concurrent fetch through the view model for each address level that qualifies, and
 * adds every other level to the shared unresolved list. Each level's label picks a category
 * (Provinsi, Kabupaten, Kecamatan or Desa). That category is passed to fetchExternalData along
 * with the level's id, the element and the same unresolved list. The results come back once every
 * fetch has finished.
 */
package app.externaldata

import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.feature_garrodor.ui.create.ExternalDataViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking

class ExternalDataLoader(
    private val levels: ArrayList<ElementDomainDao>,
    private val ids: ArrayList<Int?>,
    private val unresolved: ArrayList<ElementDomainDao>,
    private val viewModel: ExternalDataViewModel
) {

    /**
     * This is a member extension, so callers need both a loader and a CoroutineScope in context.
     * ids must hold at least as many entries as levels, or ids[index] throws.
     */
    suspend fun CoroutineScope.load(): List<Any?> {
        val tasks = arrayListOf<Deferred<Any?>>()

        for (index in 0 until levels.size) {
            // Each iteration runs its body in place; the async calls belong to the outer
            // scope, so the fetches run concurrently.
            run {
                val elementId = ids[index]
                val elementDomainDao = levels[index]
                var shouldFetch = true
                // A level whose label is null keeps this default and is fetched even when its id
                // is null.
                var label = "Provinsi"

                // Levels below the province are only fetched when an id is known
                val elementLabel = elementDomainDao.label
                if (elementLabel != null) {
                    // The checks run top to bottom, so a label containing both "Provinsi" and
                    // "Kabupaten" counts as Provinsi.
                    when {
                        elementLabel.contains("Provinsi") -> {
                            label = "Provinsi"
                        }

                        elementLabel.contains("Kabupaten") -> {
                            label = "Kabupaten"
                            if (elementId == null) {
                                shouldFetch = false
                            }
                        }

                        elementLabel.contains("Kecamatan") -> {
                            label = "Kecamatan"
                            if (elementId == null) {
                                shouldFetch = false
                            }
                        }

                        else -> {
                            // Any non-null label matching none of the checks above is treated as
                            // the village level.
                            label = "Desa"
                            if (elementId == null) {
                                shouldFetch = false
                            }
                        }
                    }
                }

                if (shouldFetch) {
                    tasks.add(
                        async {
                            viewModel.fetchExternalData(
                                label,
                                elementId,
                                elementDomainDao,
                                unresolved
                            )
                        }
                    )
                } else {
                    unresolved.add(elementDomainDao)
                }
            }
        }

        // Results follow the order in which fetches were started, and skipped levels leave no
        // entry. For example, with three levels where only the first two fetch, the list has two
        // elements. If one fetch fails, awaitAll throws.
        return tasks.awaitAll()
    }
}
