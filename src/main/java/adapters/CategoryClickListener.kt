package adapters

/** A screen whose list rows (e.g. [app.garrodor.adapter.TicketAdapter]) open their item. */
interface CategoryClickListener
