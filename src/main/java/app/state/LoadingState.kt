package app.state

/**
 * Screen state posted while a request runs; handlers show the loading view.
 */
class LoadingState : BaseActionHolder()
