package usecase

/**
 * The garrodor use case the ticket ViewModels are built with; its implementation, [ApiClient2],
 * holds the ticket repository the loaders call.
 */
interface ApiClient
