/*
 * Implementers get each relayed call payload as one raw string to parse.
 */
package callevents

/**
 * Receives the call data relayed by VcallBroadcastReceiver (the pass_data extra, as JSON).
 */
interface CallEventListener {
    fun onCallDataReceived(data: String)
}
