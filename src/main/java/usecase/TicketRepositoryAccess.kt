package usecase

import ticket.TicketRepository

/** The ticket repository the use case holds (see [ApiClient2]). */
val ApiClient.ticketRepository: TicketRepository
    get() = (this as ApiClient2).repository as TicketRepository
