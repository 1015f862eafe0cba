/*
 * Sends pushes of several types through Push and checks what each one produces. A notice shows a
 * notification whose deep link starts at the navigation graph, and a notice with an empty title
 * and message shows nothing. Shown notices are also passed to a registered in-app relay. Two types
 * are stored whole in preferences, while call types start the video-call service with a state
 * action. A new token is kept in preferences. A notice for the user's own request opens that
 * request's detail in a fresh activity.
 */
package id.fendador.miterio.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.core.content.ContextCompat;
import app.config2.PrefsUtil;
import app.res.StringArrayToken;
import com.valdevel.component_notif.NotificationBroadcastReceiver;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import id.fendador.miterio.fcm.InstallerVideoCallService;
import id.fendador.miterio.requests.CatalogueSteps;
import id.fendador.miterio.tracking.TicketSteps;
import id.fendador.miterio.ui.AppActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Push messages handled by type, and the in-app relay that hears of each shown notice. */
public class PushMessageTest extends AppTest {

  /**
   * Extra keys under which the Navigation library stores a deep link's destination ids and
   * arguments in its intent.
   */
  private static final String DEEP_LINK_IDS = "android-support-nav:controller:deepLinkIds";
  private static final String DEEP_LINK_ARGS = "android-support-nav:controller:deepLinkArgs";

  /**
   * Fails unless exactly one notification is showing, so each check sees only the notice it sent.
   */
  private static Notification onlyNotification() {
    NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    List<Notification> all = shadowOf(nm).getAllNotifications();
    assertEquals(1, all.size());
    return all.get(0);
  }

  private static int[] deepLinkIds(Notification n) {
    // The intent the notification's PendingIntent would start, as the shadow saved it.
    Intent opened = shadowOf(n.contentIntent).getSavedIntent();
    return opened.getIntArrayExtra(DEEP_LINK_IDS);
  }

  @Test
  public void aNoticeOpensTheSplashAndReachesTheOpenScreensAndAnEmptyOneShowsNothing() throws Exception {
    try (AppRun run = AppRun.start()) {
      Push push = new Push();
      // Empty title and message: no notification may be shown, which the count of 0 below
      // confirms.
      push.message(Push.notice(0, "", "", "https://govportal.example/citizen/pelayanan-detail/5"));
      NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
      assertEquals(0, shadowOf(nm).size());

      // the home, detail and notification screens register the in-app relay like this
      List<String> heard = new ArrayList<>();
      NotificationBroadcastReceiver relay = new NotificationBroadcastReceiver();
      relay.listener = (StringArrayToken) heard::add;
      Context app = RuntimeEnvironment.getApplication();
      // Registered for the action named in resources, so it hears what the app broadcasts for each
      // shown notice.
      ContextCompat.registerReceiver(app, relay, new IntentFilter(app.getString(R.string.notification_broadcast_receiver)), ContextCompat.RECEIVER_EXPORTED);

      push.message(Push.notice(0, "Info", "Jadwal layanan berubah", "https://portal.example/berita/9"));
      int[] ids = deepLinkIds(onlyNotification());
      // the splash is the graph's start destination, so the link names the graph itself
      assertEquals(R.id.navigation_installer, ids[ids.length - 1]);
      // The relay heard exactly this notice, with its JSON as the string.
      assertEquals(1, heard.size());
      assertTrue(heard.get(0).contains("\"title\":\"Info\""));
    }
  }

  @Test
  public void updateNoticesAreStoredCallsGoToTheCallServiceAndANewTokenIsKept() throws Exception {
    try (AppRun run = AppRun.start()) {
      Push push = new Push();
      String update = Push.notice(76, "Pembaruan", "Versi baru tersedia", "");
      push.message(update);
      // Type 76 is kept as the full notice JSON under UPDATE_APK rather than shown.
      assertEquals(update, PrefsUtil.getDefaultPreference("UPDATE_APK"));
      String down = Push.notice(86, "Pemeliharaan", "Layanan dihentikan sementara", "");
      push.message(down);
      // Type 86 is kept the same way under FORCE_DOWN.
      assertEquals(down, PrefsUtil.getDefaultPreference("FORCE_DOWN"));
      // Neither of these types started a service.
      assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

      push.message(Push.notice(80, "Panggilan", "Petugas memanggil", run.backend.baseUrl() + "vcall/room/77"));
      Intent standby = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
      // Type 80 starts InstallerVideoCallService with the standby action.
      assertEquals(InstallerVideoCallService.class.getName(), standby.getComponent().getClassName());
      assertEquals("VCALL_STATE_STANDBY", standby.getAction());
      // The notice JSON travels in pass_data, so its targetUrl reaches the service.
      assertTrue(standby.getStringExtra("pass_data").contains("vcall/room/77"));

      push.message(Push.notice(81, "Panggilan", "Ditolak", ""));
      // Type 81 starts the same service with the reject action.
      assertEquals("VCALL_STATE_REJECT", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());

      push.newToken("token-baru-1");
      // The token handed to the service is stored under FCM_ID.
      assertEquals("token-baru-1", PrefsUtil.getDefaultPreference("FCM_ID"));
    }
  }

  /** The notice of the user's own request: its notification opens the request's detail, which stays. */
  @Test
  public void aTicketNoticeOpensThatRequestsDetail() throws Exception {
    try (AppRun run = AppRun.start()) {
      // Creates a real request on the backend through the shared steps, so its ticket id exists
      // for the detail screen.
      int ticketId = TicketSteps.newRequest(run, CatalogueSteps.INSTANCE.storeTokens(run), null).get("ticketId").getAsInt();
      // The targetUrl carries the ticket id, followed by a trailing slash.
      new Push().message(Push.notice(0, "Permohonan", "Permohonan telah diproses", "https://test.govportal.example/citizen/pelayanan-detail/" + ticketId + "/"));
      // A separate activity is built from the notification's intent, as a tap on it would start.
      ActivityController<AppActivity> opened = Robolectric.buildActivity(AppActivity.class, shadowOf(onlyNotification().contentIntent).getSavedIntent()).setup();
      // The condition never holds, so this only lets 6 s pass for the splash to move on and the
      // detail to load.
      run.waitFor(() -> false, Duration.ofSeconds(6));
      // The nav controller of the fr_holder host in the newly opened activity.
      NavController nav = ((NavHostFragment) opened.get().getSupportFragmentManager().findFragmentById(R.id.fr_holder)).getNavController();
      assertEquals(R.id.detailMyRequestFragment, nav.getCurrentDestination().getId());
      // The detail opened for the same ticket, passed as pass_ticket_id.
      assertEquals(ticketId, nav.getCurrentBackStackEntry().getArguments().getInt("pass_ticket_id"));
      // The extra activity is taken down here because AppRun does not manage it.
      opened.pause().stop().destroy();
    }
  }
}
