package app.detail.lambdas

/** Click on the bottom sheet's close icon of the service information map: the same as the list's. */
typealias MapIconClickListener = ListIconClickListener
