/*
 * Implementers receive the relayed text, which may be null.
 */
package app.res

/**
 * Listener of NotificationBroadcastReceiver: gets the relayed notice (pass_data JSON, or "").
 */
interface StringArrayToken {
    fun onDataReceived(data: String?)
}
