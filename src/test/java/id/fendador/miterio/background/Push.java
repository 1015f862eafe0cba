/*
 * Feeds push input into the app through the real firebase-messaging entry points. A message is
 * sent as a c2dm RECEIVE broadcast. The service start that the receiver queues is then taken from
 * the shadow and run by hand, and the helper waits until the service stops itself. A new token is
 * handed to the service through a registered binding. Both paths rely on the looper-polling
 * waitFor, because the library works on its own threads.
 */
package id.fendador.miterio.background;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import id.fendador.miterio.fcm.FCMService;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * Push input made by the tests, as Google's servers deliver it: a c2dm RECEIVE broadcast to
 * firebase-messaging's FirebaseInstanceIdReceiver, which queues the message and starts FCMService;
 * the test runs that start as Android would and waits until the service stops itself.
 */
final class Push {

  /** A high-priority data message whose "body" is the app's notice JSON. */
  void message(String body) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // no Play services here: the receiver's acknowledgement to them can't bind, as on such a device
    shadowOf(app).declareActionUnbindable("com.google.android.c2dm.intent.REGISTER");
    // The broadcast is limited to the app's package and marked foreground. The nanoTime-based
    // message id makes each call's message distinct.
    app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
        .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
        .putExtra("google.message_id", "0:" + System.nanoTime()).putExtra("body", body));
    ShadowApplication shadow = shadowOf(app);
    // The receiver hands the message on from another thread, so the started service is polled for.
    waitFor(() -> shadow.peekNextStartedService() != null);
    Intent started = shadow.getNextStartedService();
    // Fails the test if the receiver started anything other than FCMService.
    assertEquals(FCMService.class.getName(), started.getComponent().getClassName());
    // Running create and startCommand on the captured intent performs the start Android would.
    FCMService service = Robolectric.buildService(FCMService.class, started).create().startCommand(0, 1).get();
    // Returning only after stopSelf means the message's handling has finished before the caller
    // checks its effects.
    waitFor(() -> shadowOf(service).isStoppedBySelf());
  }

  /** A new token, handed on as FirebaseMessaging hands on one it gets: to FCMService, bound as Android binds it. */
  void newToken(String token) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The action used to find the messaging service, scoped to this package.
    Intent bind = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
    FCMService service = Robolectric.buildService(FCMService.class, bind).create().get();
    // Makes a later bindService with this intent reach the service built above, through its own
    // binder.
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, FCMService.class), service.onBind(bind));
    // Clears the processor's shared state so each call binds afresh.
    FcmBroadcastProcessor.reset();
    Task<Integer> handed = new FcmBroadcastProcessor(app).process(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token));
    // The task completes once the token has been handed to the service.
    waitFor(handed::isComplete);
  }

  /** The receiver and the service work on their own threads, as on a device. */
  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    // Polls every 5 ms for up to 10 s, idling the main looper each round so posted work runs. A
    // timeout does not throw; the caller's assertion then fails.
    for (long end = System.nanoTime() + 10_000_000_000L; !done.getAsBoolean() && System.nanoTime() < end; Thread.sleep(5)) {
      shadowOf(Looper.getMainLooper()).idle();
    }
    // A final idle runs anything posted just as the condition became true.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Values are inserted unescaped, so they must not contain quotes. The id is always 77 and
   * createdAt always 0.
   */
  static String notice(int type, String title, String message, String targetUrl) {
    return "{\"id\":77,\"type\":" + type + ",\"title\":\"" + title + "\",\"message\":\"" + message
        + "\",\"targetUrl\":\"" + targetUrl + "\",\"createdAt\":0}";
  }
}
