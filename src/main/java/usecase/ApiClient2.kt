package usecase

/**
 * The one [ApiClient]: the loaders cast to it and call its repository (a ticket.TicketRepository).
 */
class ApiClient2(val repository: Any) : ApiClient
