package id.fendador.miterio.fcm

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import app.videocall.VideoCallLauncher
import com.valdevel.feature_vcall.ui.VideoCallActivity

/**
 * Video call screen of the installer app.
 *
 * Ending the call tells [InstallerVideoCallService] to shut down.
 */
class InstallerVideoCallActivity : VideoCallActivity() {

    override fun stopCallService() {
        // Stop the installer call service
        val intent = Intent(this, InstallerVideoCallService::class.java)
        // The same destroy action is sent from all three end hooks, so the service may receive it
        // more than once.
        intent.action = "VCALL_STATE_DESTROY"
        startService(intent)
    }

    override fun onCallStopped() {
        val intent = Intent(this, InstallerVideoCallService::class.java)
        intent.action = "VCALL_STATE_DESTROY"
        startService(intent)
    }

    override fun onCallEnded() {
        // Ensure call service is also cleaned up
        val intent = Intent(this, InstallerVideoCallService::class.java)
        intent.action = "VCALL_STATE_DESTROY"
        startService(intent)

        // When the device is locked or the screen is off, close the whole task; otherwise only this activity.
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val isLocked = keyguardManager.isKeyguardLocked
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager

        // On a locked or dark screen, the whole task is closed so that no app screen stays behind
        // the lock screen; when unlocked, only this activity is finished.
        if (isLocked || !powerManager.isInteractive) {
            finishAffinity()
            finishAndRemoveTask()
        } else {
            finish()
        }
    }

    // ── Used by InstallerVideoCallService to launch this activity ──
    companion object : VideoCallLauncher()
}
