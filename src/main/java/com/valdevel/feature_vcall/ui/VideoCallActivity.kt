/*
 * Hosts a video call inside a WebView and drives it by injecting the page's commands. initViews
 * reads the call id, role and URL from the intent, registers the call broadcast receiver, wires
 * the three buttons and loads the page; releaseResources unregisters the receiver. hangUp marks
 * the call ended and stops the call service, while closeScreen cancels the pending timeout, stops
 * ExitService and ends the screen. A reject state arriving in onCallDataReceived closes the screen
 * without hanging up.
 */
package com.valdevel.feature_vcall.ui

import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.fileviewer.listeners.DialogButtonListener
import app.state.AlertDialogTheme
import app.ui.listeners.PageWebViewClient
import app.vcall.CallService
import app.vcall.listeners.HangUpClickListener
import app.vcall.listeners.ToggleCameraClickListener
import app.vcall.listeners.ToggleMuteClickListener
import app.resources2.StringResources
import callevents.CallEventListener
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.feature_vcall.broadcast.VcallBroadcastReceiver
import com.valdevel.feature_vcall.service.ExitService
import videocall.VideoCallBinding

/**
 * Video call screen: the call runs in a web page; the buttons inject the page's mute, camera and
 * hang-up commands. A rejection relayed by [VcallBroadcastReceiver] closes the screen.
 */
open class VideoCallActivity : BaseActivity(), CallEventListener {

    /**
     * Set in getContentLayout. initViews and the command methods read it, so they must run after
     * the layout is built or they throw UninitializedPropertyAccessException.
     */
    lateinit var binding: VideoCallBinding
    @JvmField var callId: String? = null
    @JvmField var role: String? = null
    /** [CALL_STATE_WAITING] until the call is hung up or rejected. */
    @JvmField var callState: Int = CALL_STATE_WAITING
    @JvmField val timeoutHandler = Handler(Looper.getMainLooper())
    /**
     * In this class only closeScreen reads it, removing it from timeoutHandler so a scheduled
     * timeout cannot run after the screen closes; null means nothing is pending.
     */
    @JvmField var timeoutRunnable: Runnable? = null
    private val callReceiver = VcallBroadcastReceiver()

    /** Ends the call service; the app's subclass names its service. */
    open fun stopCallService() {}

    /** The other side rejected the call. */
    open fun onCallStopped() {}

    /** The call is over: closes the screen. */
    open fun onCallEnded() {
        finish()
    }

    override fun initBeforeLayout() {
        // A call started from a dark or locked screen shows over the lock screen.
        if (intent.getIntExtra(EXTRA_RUN_MODE, RUN_MODE_FULL_APP) != RUN_MODE_FULL_APP &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // These two setters exist from API 27 onward, hence the version check. Without the
            // run-mode extra, the default keeps the normal window behaviour.
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
    }

    override fun getContentLayout(): RelativeLayout {
        binding = VideoCallBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        // A missing call id extra becomes the string "0", because the default 0 is converted to
        // text.
        callId = intent.getIntExtra(EXTRA_CALL_ID, 0).toString()
        role = intent.getStringExtra(EXTRA_ROLE)
        callReceiver.activity = this
        // Registered here and unregistered in releaseResources. The action string comes from
        // resources, and RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        ContextCompat.registerReceiver(
            this, callReceiver, IntentFilter(getString(StringResources.vcall_broadcast_receiver)),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        binding.btnMute.setOnClickListener(ToggleMuteClickListener(binding.btnMute, this))
        binding.btnCamera.setOnClickListener(ToggleCameraClickListener(binding.btnCamera, this))
        binding.btnHangUp.setOnClickListener(HangUpClickListener(binding.btnHangUp, this))
        binding.webView.settings.javaScriptEnabled = true
        // Lets the page start audio and video without a tap. The Chrome client grants exactly the
        // resources each page request lists, so the call can open camera and microphone.
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) = request.grant(request.resources)
        }
        binding.webView.webViewClient = PageWebViewClient(this, 5)
        binding.webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
        // Back asks first; its yes leaves the call as the hang-up button does.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val dialog = AlertDialog.Builder(this@VideoCallActivity, AlertDialogTheme.FendadorAlertDialog)
                dialog.setTitle(getString(StringResources.alert))
                    .setMessage(getString(StringResources.logout_message))
                    .setPositiveButton(getString(StringResources.yes), DialogButtonListener(4, dialog, this@VideoCallActivity))
                    .setNegativeButton(getString(StringResources.no), null)
                    .show()
            }
        })
    }

    /** The call page is up: the on-call keep-alive service runs while the call lasts. */
    fun onConferencePageLoaded() {
        startService(Intent(this, ExitService::class.java))
    }

    fun toggleMute() {
        binding.webView.evaluateJavascript("api.executeCommand('toggleAudio')", null)
    }

    fun hangUp() {
        binding.webView.evaluateJavascript("api.executeCommand('hangup')", null)
        // The state is set before the service stops, so a stopCallService override already sees
        // CALL_STATE_ENDED.
        callState = CALL_STATE_ENDED
        stopCallService()
    }

    fun closeScreen() {
        timeoutRunnable?.let { timeoutHandler.removeCallbacks(it) }
        stopService(Intent(this, ExitService::class.java))
        onCallEnded()
    }

    fun leaveCall() {
        // Order matters: the hang-up command reaches the page before the screen closes and the
        // WebView goes away.
        hangUp()
        closeScreen()
    }

    override fun onCallDataReceived(data: String) {
        // Any other data is ignored. A rejection skips hangUp, so no hang-up command is sent and
        // stopCallService is not called from this path.
        if (data == CallService.STATE_REJECT) {
            callState = CALL_STATE_REJECTED
            onCallStopped()
            closeScreen()
        }
    }

    override fun releaseResources() {
        // Pairs with the registration in initViews. Unregistering a receiver that is not
        // registered throws IllegalArgumentException, so this must run once and only after
        // initViews.
        unregisterReceiver(callReceiver)
    }

    companion object {
        const val RUN_MODE_FULL_APP = 1
        const val CALL_STATE_WAITING = 0
        const val CALL_STATE_ENDED = 1
        const val CALL_STATE_REJECTED = 2
        const val EXTRA_CALL_ID = "VCALL_ID"
        const val EXTRA_RUN_MODE = "VCALL_RUN_MODE"
        const val EXTRA_URL = "VCALL_URL"
        const val EXTRA_ROLE = "VCALL_ROLE"
    }
}
