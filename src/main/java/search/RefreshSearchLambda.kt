/*
 * Wraps CustomPublicSearchTicketFragment.submitSearch as a no-argument callback;
 * PublicSearchStateHandler passes it to the no-internet sheet as the retry action.
 */
package search

import id.fendador.miterio.ui.search.CustomPublicSearchTicketFragment

/**
 * Retries the ticket search on the captured fragment, whatever the kind.
 */
class RefreshSearchLambda(
    val fragment: CustomPublicSearchTicketFragment,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Every branch of the nested when calls submitSearch, so the value of kind never changes
        // the result.
        when (kind) {
            0 -> when (kind) {
                0 -> fragment.submitSearch()
                else -> fragment.submitSearch()
            }
            else -> when (kind) {
                0 -> fragment.submitSearch()
                else -> fragment.submitSearch()
            }
        }
    }
}
