package app.repository

/**
 * The session repository the network module binds next to [com.valdevel.component_base_network.utils.CheckAuthViewModel]
 * (a new instance per resolution); it takes nothing from the scope.
 */
class NetworkRepository
