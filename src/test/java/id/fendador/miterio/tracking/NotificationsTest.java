/*
 * Checks the notifications screen against the test backend's stored notices. Each test signs in
 * with storeTokens, which also fills the token field used by the test's own calls. It then files a
 * request so that the backend creates a notice, may change the ticket's status to add more, and
 * then opens the list. The helpers notices and post read and change notices directly on the
 * backend, so the screen can be compared with the server's state, including read flags and
 * deletions.
 */
package id.fendador.miterio.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import app.config2.PrefsUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import id.fendador.miterio.requests.CatalogueSteps;
import java.time.Duration;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Test;

/** The notifications list, reached by its deep link (the home bell's), on the stand-in's notifications. */
public class NotificationsTest extends AppTest {

  /**
   * A client separate from the app's, used only for the test's direct calls to the backend.
   */
  private final OkHttpClient http = new OkHttpClient();
  /**
   * Null until a test signs in; call adds the Authorization header only when this is set.
   */
  private String token;

  private JsonObject call(Request.Builder request) throws Exception {
    if (token != null) request.header("Authorization", "CTL-BEARER " + token);
    return TicketSteps.call(http, request.build());
  }

  /** Signs the citizen in as the app stores a login, and has the stand-in make one request (its notice follows). */
  private JsonObject signInAndRequest(AppRun run) throws Exception {
    token = CatalogueSteps.INSTANCE.storeTokens(run);
    return TicketSteps.newRequest(run, token, "Izin usaha warung");
  }

  private JsonArray notices(AppRun run) throws Exception {
    // Asks for up to 100 notices from offset 0, so every notice these tests create fits in one
    // answer. The first test shows that index n here is the same notice as position n on the
    // screen.
    return call(new Request.Builder().url(run.backend.baseUrl() + "notifications/citizen?offset=0&limit=100")).getAsJsonArray("data");
  }

  /** Lets the splash hand over (it moves on by itself), then opens the list as the home bell does. */
  private static void openList(AppRun run) throws InterruptedException {
    run.waitFor(() -> run.nav().getCurrentDestination().getId() != R.id.splashFragment, Duration.ofSeconds(10));
    run.open("miterio://feature_garrodor_my_notif");
  }

  private static RecyclerView list(AppRun run) {
    return run.activity().findViewById(R.id.rv_task);
  }

  @Test
  public void theListShowsTheNoticeAndATapMarksItReadAndOpensItsRequest() throws Exception {
    try (AppRun run = AppRun.start()) {
      JsonObject created = signInAndRequest(run);
      String number = created.get("ticketNumber").getAsString();
      // Each status change adds a notice on the backend, so the list holds two notices; the test
      // works on the one at position 1.
      run.backend.setTicketStatus(created.get("ticketId").getAsInt(), 1, "diproses");
      openList(run);
      assertEquals(R.id.myNotificationFragment, run.nav().getCurrentDestination().getId());
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("berhasil dibuat dengan nomor " + number), Duration.ofSeconds(15)));
      // Read from the backend before the tap so that its unread Status 0 and its Link can be
      // compared with what the tap changes.
      JsonObject notice = notices(run).get(1).getAsJsonObject();
      assertEquals(0, notice.get("Status").getAsInt());

      list(run).findViewHolderForAdapterPosition(1).itemView.performClick();
      assertTrue(run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.detailMyRequestFragment, Duration.ofSeconds(10)));
      // The tap stores the notice's Link under the CURRENT_PAGE preference, so the two must match.
      assertEquals(notice.get("Link").getAsString(), PrefsUtil.getPreference("CURRENT_PAGE"));
      assertEquals(created.get("ticketId").getAsInt(), run.nav().getCurrentBackStackEntry().getArguments().getInt("pass_ticket_id"));
      // Only the tapped notice becomes read (Status 1) and the other stays 0, so marking as read
      // applies to one notice, not to the whole list.
      assertEquals(1, notices(run).get(1).getAsJsonObject().get("Status").getAsInt());
      assertEquals(0, notices(run).get(0).getAsJsonObject().get("Status").getAsInt());
    }
  }

  @Test
  public void pagesOfThirtyAndTheNextIsAppendedAtTheEndOfTheList() throws Exception {
    try (AppRun run = AppRun.start()) {
      int ticketId = signInAndRequest(run).get("ticketId").getAsInt();
      // One creation notice plus 30 status changes gives 31 notices, one more than a page, so the
      // first load shows 30 and the last one needs a second page.
      for (int i = 0; i < 30; i++) run.backend.setTicketStatus(ticketId, 1, "langkah " + i);
      openList(run);
      assertTrue(run.waitFor(() -> list(run).getAdapter() != null && list(run).getAdapter().getItemCount() == 30, Duration.ofSeconds(15)));
      // A condition that never holds turns waitFor into a fixed 500 ms pause, which gives any
      // extra load time to happen before the count is checked again.
      run.waitFor(() -> false, Duration.ofMillis(500));
      assertEquals(30, list(run).getAdapter().getItemCount());

      // Scrolling far past the end reaches the last row, which loads the next page; a count of 31
      // shows that the page was appended rather than replacing the list.
      list(run).scrollBy(0, 100000);
      assertTrue(run.waitFor(() -> list(run).getAdapter().getItemCount() == 31, Duration.ofSeconds(10)));
    }
  }

  private void post(AppRun run, String path, int notificationId) throws Exception {
    call(new Request.Builder().url(run.backend.baseUrl() + path)
        .post(new okhttp3.FormBody.Builder().add("notification_id", "" + notificationId).build()));
  }

  private static int iconOf(AppRun run, int position) {
    android.widget.ImageView icon = list(run).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_isread);
    // Robolectric records which resource a drawable was created from, so icons are compared by
    // resource id.
    return org.robolectric.Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId();
  }

  @Test
  public void readNoticesShowTheReadIconAndUnreadOnesTheUnreadIcon() throws Exception {
    try (AppRun run = AppRun.start()) {
      int ticketId = signInAndRequest(run).get("ticketId").getAsInt();
      run.backend.setTicketStatus(ticketId, 1, "diproses");
      // The notice at position 1 is marked read on the backend before the list opens, so the first
      // load must already show both icon states.
      post(run, "notifications/read", notices(run).get(1).getAsJsonObject().get("Id").getAsInt());
      openList(run);
      assertTrue(run.waitFor(() -> list(run).getAdapter() != null && list(run).getAdapter().getItemCount() == 2, Duration.ofSeconds(15)));
      assertEquals(R.drawable.ic_message_unread, iconOf(run, 0));
      assertEquals(R.drawable.ic_message_read, iconOf(run, 1));
    }
  }

  @Test
  public void aNoticeTheServerNoLongerHasShowsItsErrorAndOpensNothing() throws Exception {
    try (AppRun run = AppRun.start()) {
      signInAndRequest(run);
      openList(run);
      assertTrue(run.waitFor(() -> list(run).getAdapter() != null && list(run).getAdapter().getItemCount() == 1, Duration.ofSeconds(15)));
      JsonObject notice = notices(run).get(0).getAsJsonObject();
      String link = notice.get("Link").getAsString();
      // Deleted after the list has loaded, so the row is still on screen while the server no
      // longer has it.
      post(run, "notifications/delete", notice.get("Id").getAsInt());

      list(run).findViewHolderForAdapterPosition(0).itemView.performClick();
      assertTrue(run.waitFor(() -> run.activity().findViewById(R.id.tv_bottom_sheet_title).isShown(), Duration.ofSeconds(10)));
      assertEquals("Notifikasi tidak ditemukan", ((android.widget.TextView) run.activity().findViewById(R.id.tv_bottom_sheet_detail)).getText().toString());
      assertEquals(R.id.myNotificationFragment, run.nav().getCurrentDestination().getId());
      // A failed lookup must not store the link.
      assertTrue(!link.equals(PrefsUtil.getPreference("CURRENT_PAGE")));
    }
  }

  @Test
  public void withNoNoticesTheListSaysNothingWasFound() throws Exception {
    try (AppRun run = AppRun.start()) {
      // Signs in without filing a request, so the backend holds no notices for this user.
      token = CatalogueSteps.INSTANCE.storeTokens(run);
      openList(run);
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("Data tidak ditemukan"), Duration.ofSeconds(15)));
      assertTrue(!list(run).isShown());
    }
  }

  @Test
  public void aPushRelayedInTheAppReloadsTheList() throws Exception {
    try (AppRun run = AppRun.start()) {
      int ticketId = signInAndRequest(run).get("ticketId").getAsInt();
      openList(run);
      assertTrue(run.waitFor(() -> list(run).getAdapter() != null && list(run).getAdapter().getItemCount() == 1, Duration.ofSeconds(15)));

      run.backend.setTicketStatus(ticketId, 2, "disetujui");
      // Sends the in-app broadcast that a relayed push uses; a null second argument is enough for
      // the list to reload, as the grown count shows.
      app.res.NotifBroadcaster.INSTANCE.sendNotifBroadcast(run.activity(), null);
      assertTrue(run.screenText(), run.waitFor(() -> list(run).getAdapter().getItemCount() == 2, Duration.ofSeconds(10)));
    }
  }
}
