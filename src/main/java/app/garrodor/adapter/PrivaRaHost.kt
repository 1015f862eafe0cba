package app.garrodor.adapter

/** The screen a DataSourceListAdapter's rows report to (PrivaRaFragment: a row picked or opened). */
interface PrivaRaHost
