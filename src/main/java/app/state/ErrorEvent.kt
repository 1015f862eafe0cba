package app.state

/**
 * Screen state posted when a request failed; handlers show the throwable's message.
 */
class ErrorEvent(val throwable: Throwable?) : BaseActionHolder()
