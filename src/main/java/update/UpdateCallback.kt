/*
 * Callback interface with three plain notifications and one that carries a boolean flag.
 */
package update

/** What the home hears back from its radio player and session: refresh, player released, logout, play state. */
interface UpdateCallback {
    fun onRefreshed()
    fun onPlayerReleased()
    fun onLogout()
    fun setAudioActionRegisteredListener(pause: Boolean)
}
