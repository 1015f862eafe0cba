package app.state

/** Action button of an error sheet: like the no-connection sheet's retry, it closes the sheet, then runs the action. */
typealias SheetActionClickListener = RetryClickListener
