package constant

import ticket.TicketApi

/** Status of the picked queue day (green in QueueDayAdapter; 4 is a closed day). */
const val checked = TicketApi.statusFive

/** statusAntrian of the picked queue session (green in QueueSessionAdapter). */
const val reserved = TicketApi.statusThree

/** statusAntrian of a session with quota left (0 is closed, 1 full). */
const val unReserved = TicketApi.statusTwo
