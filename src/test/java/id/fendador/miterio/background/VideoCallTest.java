/*
 * Follows an incoming video call under Robolectric. A push starts InstallerVideoCallService, and
 * the activity that service starts is built by hand as the call screen. Its WebView page is marked
 * finished by hand, and button clicks or a back-dialog answer are checked through the JavaScript
 * last evaluated on that page. Robolectric only records started services and activities, so the
 * helpers pop them in order from the application shadow's queues and run them; each test must
 * consume every intent it expects before reading the next one. A second push with an empty page
 * address closes an already open call screen.
 */
package id.fendador.miterio.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import androidx.appcompat.app.AlertDialog;
import com.valdevel.feature_vcall.service.ExitService;
import com.valdevel.feature_vcall.ui.VideoCallActivity;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import id.fendador.miterio.fcm.InstallerVideoCallActivity;
import id.fendador.miterio.fcm.InstallerVideoCallService;
import id.fendador.miterio.home.HomeSignedInTest;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * The incoming video call and the call-data relay: a call push starts the call service, the
 * service opens the call screen on the stand-in's call page, the buttons inject the page commands,
 * and a rejection push reaches the open screen through VcallBroadcastReceiver. Each call comes over
 * a signed-in user's home, which is still signed in once the call screen has closed; Back on the
 * call screen asks before leaving the call.
 */
public class VideoCallTest extends AppTest {

  /**
   * The shadow of the test application; the app's startService, stopService and startActivity
   * calls land in its queues.
   */
  private static ShadowApplication app() {
    return shadowOf(RuntimeEnvironment.getApplication());
  }

  /** Runs the service intent the app started, as Android would. */
  private static void runStartedService() {
    // Takes the oldest queued service intent, so it must be the one the push just produced; an
    // earlier unread intent would fail the class check.
    Intent started = app().getNextStartedService();
    assertEquals(InstallerVideoCallService.class.getName(), started.getComponent().getClassName());
    // The create then startCommand sequence, with flags 0 and start id 1, mirrors the system
    // delivering the intent; the main looper is idled afterwards so work the service posted runs
    // before the caller reads the queues.
    Robolectric.buildService(InstallerVideoCallService.class, started).create().startCommand(0, 1);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Push of a call, the service run, and the call screen it opened in front of the app's screen,
   * with its page loaded.
   */
  private static ActivityController<InstallerVideoCallActivity> incomingCall(AppRun run, String pageUrl) throws Exception {
    // The fourth argument is the page address that the call screen later loads; the title and text
    // are only notice content.
    new Push().message(Push.notice(80, "Panggilan video", "Petugas memanggil", pageUrl));
    runStartedService();
    Intent opened = app().getNextStartedActivity();
    assertEquals(InstallerVideoCallActivity.class.getName(), opened.getComponent().getClassName());
    // The app's activity is paused before the call screen is set up and stopped after it, the
    // order Android uses when a new activity covers the current one.
    run.controller.pause();
    ActivityController<InstallerVideoCallActivity> call = Robolectric.buildActivity(InstallerVideoCallActivity.class, opened).setup();
    run.controller.stop();
    WebView web = call.get().binding.webView;
    assertEquals(pageUrl, shadowOf(web).getLastLoadedUrl());
    // Robolectric never finishes a load by itself, so onPageFinished is called by hand; the
    // screen's page-ready work, such as starting the on-call service, runs only after this.
    shadowOf(web).getWebViewClient().onPageFinished(web, pageUrl);
    return call;
  }

  /** The call has ended in [state]: the call service is told to end it, and the on-call service is stopped. */
  private static void callEnded(ActivityController<InstallerVideoCallActivity> call, int state) {
    // Each queue read pops one entry, so the first service started after the call must carry the
    // destroy action and the first stopped service must be ExitService.
    assertEquals(state, call.get().callState);
    assertEquals("VCALL_STATE_DESTROY", app().getNextStartedService().getAction());
    assertEquals(ExitService.class.getName(), app().getNextStoppedService().getComponent().getClassName());
  }

  /** The call screen has closed: the app's screen comes back in front, its home still signed in. */
  private static void homeStillSignedIn(AppRun run, ActivityController<InstallerVideoCallActivity> call) {
    assertTrue(call.get().isFinishing());
    // The call screen is paused before the app's activity is restarted and resumed, and only then
    // stopped and destroyed, matching the lifecycle when a finishing activity uncovers the one
    // beneath it.
    call.pause();
    run.controller.restart().resume();
    call.stop().destroy();
    run.idle();
    String text = run.screenText();
    // The screen text is the failure message so a mismatch shows what was on screen; "Keluar"
    // present and "Masuk" absent mark the signed-in home.
    assertTrue(text, text.startsWith("B\n") && text.contains("Keluar") && !text.contains("Masuk"));
  }

  @Test
  public void aCallOpensThePageTheButtonsDriveItAndHangingUpEndsTheCall() throws Exception {
    try (AppRun run = AppRun.start()) {
      HomeSignedInTest.signedInHome(run);
      String pageUrl = run.backend.baseUrl() + "vcall/room/77";
      // Fetching the room page directly first confirms that the served page defines the
      // executeCommand API the buttons call.
      try (InputStream in = new URL(pageUrl).openStream()) {
        assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("executeCommand"));
      }
      ActivityController<InstallerVideoCallActivity> call = incomingCall(run, pageUrl);
      InstallerVideoCallActivity screen = call.get();
      // The call id is the last path segment of the page address: room/77 gives "77".
      assertEquals("77", screen.callId);
      assertEquals(VideoCallActivity.CALL_STATE_WAITING, screen.callState);
      // the call page's client keeps the call's id while the call lasts
      assertEquals("77", app.config2.PrefsUtil.getDefaultPreference("INCOMING_VCALL_ID"));
      // the page is up: the on-call keep-alive service is started and shows its notice
      Intent onCall = app().getNextStartedService();
      assertEquals(ExitService.class.getName(), onCall.getComponent().getClassName());
      // The service is run by hand so its foreground notification id can be read from its shadow
      // and then looked up in NotificationManager.
      ServiceController<ExitService> exit = Robolectric.buildService(ExitService.class, onCall).create().startCommand(0, 1);
      NotificationManager notices = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
      int notice = shadowOf(exit.get()).getLastForegroundNotificationId();
      assertEquals(RuntimeEnvironment.getApplication().getString(R.string.oncall),
          shadowOf(notices).getNotification(notice).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

      // Only the latest evaluated script is visible, so each click is checked before the next one.
      screen.binding.btnMute.performClick();
      assertEquals("api.executeCommand('toggleAudio')", shadowOf(screen.binding.webView).getLastEvaluatedJavascript());
      screen.binding.btnCamera.performClick();
      assertEquals("api.executeCommand('toggleCamera')", shadowOf(screen.binding.webView).getLastEvaluatedJavascript());
      screen.binding.btnHangUp.performClick();
      assertEquals("api.executeCommand('hangup')", shadowOf(screen.binding.webView).getLastEvaluatedJavascript());
      assertTrue(screen.isFinishing());
      // the call is over: the on-call service is stopped and its notice goes
      callEnded(call, VideoCallActivity.CALL_STATE_ENDED);
      // Robolectric does not act on the stop request, so the service is destroyed by hand before
      // the notice is checked gone.
      exit.destroy();
      assertNull(shadowOf(notices).getNotification(notice));
      homeStillSignedIn(run, call);
    }
  }

  @Test
  public void aRejectionPushClosesTheOpenCallScreen() throws Exception {
    try (AppRun run = AppRun.start()) {
      HomeSignedInTest.signedInHome(run);
      ActivityController<InstallerVideoCallActivity> call = incomingCall(run, run.backend.baseUrl() + "vcall/room/78");
      // Intents queued while the call opened, ExitService's start among them, are dropped so that
      // callEnded's next started service is the destroy request caused by the rejection.
      app().clearStartedServices();

      // This push has id 81 and an empty page address; the service it starts must reach the call
      // screen that is already open.
      new Push().message(Push.notice(81, "Panggilan video", "Ditolak", ""));
      runStartedService();

      assertTrue(call.get().isFinishing());
      callEnded(call, VideoCallActivity.CALL_STATE_REJECTED);
      homeStillSignedIn(run, call);
    }
  }

  /** Back on the call screen asks first; its yes ends the call as hanging up does. */
  @Test
  public void backAsksAndItsYesEndsTheCall() throws Exception {
    try (AppRun run = AppRun.start()) {
      HomeSignedInTest.signedInHome(run);
      ActivityController<InstallerVideoCallActivity> call = incomingCall(run, run.backend.baseUrl() + "vcall/room/79");
      // The ExitService start that was queued when the page finished is run here so that its
      // notice can be checked gone at the end.
      ServiceController<ExitService> exit = Robolectric.buildService(ExitService.class, app().getNextStartedService()).create().startCommand(0, 1);
      int notice = shadowOf(exit.get()).getLastForegroundNotificationId();

      // Back goes through the OnBackPressedDispatcher, so a callback the screen registered shows
      // the dialog instead of finishing.
      call.get().getOnBackPressedDispatcher().onBackPressed();
      assertFalse(call.get().isFinishing());
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      // Idling lets the work posted by the dialog's positive button run before the state and
      // queues are checked.
      run.idle();
      callEnded(call, VideoCallActivity.CALL_STATE_ENDED);
      exit.destroy();
      assertNull(shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(notice));
      // During a call this preference holds the room id; once the call ends it must be cleared.
      assertNull(app.config2.PrefsUtil.getDefaultPreference("INCOMING_VCALL_ID"));
      homeStillSignedIn(run, call);
    }
  }
}
