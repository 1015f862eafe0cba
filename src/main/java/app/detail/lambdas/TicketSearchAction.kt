package app.detail.lambdas

import app.config2.PrefsUtil

/**
 * Action whose kind 2 hands the ticket search path to [PathHandler]; the other kinds do nothing.
 */
class TicketSearchAction : () -> Unit {

    /** Selects which action this instance runs. */
    @JvmField val kind: Int

    constructor(key: Int) {
        kind = key
    }

    override fun invoke() = performAction()

    fun performAction() {
        // Only kind 2 has an effect; every other value, including those outside 0 to 7, returns
        // without doing anything.
        when (kind) {
            2 -> PrefsUtil.removePreferencesContaining("tickets/search")
            else -> {}
        }
    }

    /**
     * Shared instances for kinds 0 to 7, so callers need not allocate a new action for each kind.
     */
    companion object {
        @JvmField val noOp = TicketSearchAction(0)

        @JvmField val ignored = TicketSearchAction(1)

        @JvmField val searchTickets = TicketSearchAction(2)

        @JvmField val emptyAction = TicketSearchAction(3)

        @JvmField val idleAction = TicketSearchAction(4)

        @JvmField val silentAction = TicketSearchAction(5)

        @JvmField val blankAction = TicketSearchAction(6)

        @JvmField val restingAction = TicketSearchAction(7)
    }
}
