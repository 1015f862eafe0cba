/*
 * Starts the on-call keep-alive service and the notification listener under Robolectric. The
 * on-call service must show a foreground notice. When its task is removed, it must clear the
 * stored incoming-call id and kill the app's process. The notification listener, once created,
 * must leave its own component enabled in the package manager.
 */
package id.fendador.miterio.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import app.config2.PrefsUtil;
import com.valdevel.feature_vcall.service.ExitService;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import id.fendador.miterio.fcm.NotificationListener;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowProcess;

/** The on-call keep-alive service and the notification-listener keep-alive. */
public class OnCallAndListenerTest extends AppTest {

  @Test
  public void theOnCallServiceShowsItsNoticeAndClearsTheCallWhenTheTaskIsRemoved() throws Exception {
    try (AppRun run = AppRun.start()) {
      // Stored before the service starts so there is an id for the task removal to clear.
      PrefsUtil.putDefaultPreference("INCOMING_VCALL_ID", "77");
      // create then startCommand with flags 0 and start id 1 runs the service's start as Android
      // would.
      ServiceController<ExitService> exit = Robolectric.buildService(ExitService.class).create().startCommand(0, 1);
      // The start must have put the service in the foreground with this notice.
      Notification shown = shadowOf(exit.get()).getLastForegroundNotification();
      assertEquals(RuntimeEnvironment.getApplication().getString(R.string.oncall),
          shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

      // Mimics the user removing the app's task from the recent list.
      exit.get().onTaskRemoved(new Intent());
      assertNull(PrefsUtil.getDefaultPreference("INCOMING_VCALL_ID"));
      // ShadowProcess records the kill of the test's own pid instead of ending the test JVM.
      assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
  }

  @Test
  public void theListenerTurnsItselfBackOnWhenCreated() throws Exception {
    try (AppRun run = AppRun.start()) {
      ComponentName listener = new ComponentName(RuntimeEnvironment.getApplication(), NotificationListener.class);
      // Creating the service is all that is needed for it to set its own component state.
      Robolectric.buildService(NotificationListener.class).create();
      assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
          RuntimeEnvironment.getApplication().getPackageManager().getComponentEnabledSetting(listener));
    }
  }
}
