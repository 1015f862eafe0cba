package id.fendador.miterio.background;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.google.firebase.messaging.FirebaseMessagingService;
import id.fendador.miterio.fcm.FCMService;
import org.robolectric.Robolectric;

/**
 * Push input made by the tests: FCMService started from the manifest with a messaging-event
 * intent, as the messaging client starts it for each delivered message.
 */
final class Push {

  /** A data message whose "body" is the app's notice JSON. */
  void message(String body) {
    deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("body", body));
  }

  void deliver(Intent intent) {
    Robolectric.buildService(FCMService.class, intent).create().startCommand(0, 1);
    shadowOf(Looper.getMainLooper()).idle();
  }

  static String notice(int type, String title, String message, String targetUrl) {
    return "{\"id\":77,\"type\":" + type + ",\"title\":\"" + title + "\",\"message\":\"" + message
        + "\",\"targetUrl\":\"" + targetUrl + "\",\"createdAt\":0}";
  }
}
