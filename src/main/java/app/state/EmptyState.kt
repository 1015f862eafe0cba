package app.state

/**
 * Screen state posted when a request found no connection; handlers hide the loading view and show
 * the no-connection view.
 */
class EmptyState : BaseActionHolder()
