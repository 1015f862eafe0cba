/*
 * Opens the inbox and activity destinations by deep link and reads their RecyclerViews: six
 * adapter items each, fixed texts on screen, and the unread mark's visibility on the first two
 * inbox rows.
 */
package id.fendador.miterio.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import org.junit.Test;

/** Inbox and activity lists: placeholders that show six fixed rows, as their code builds them. */
public class InboxActivityTest extends AppTest {

  @Test
  public void bothListsShowTheirSixPlaceholderRows() throws Exception {
    try (AppRun run = AppRun.start()) {
      Screens.openAfterSplash(run, "miterio://feature_user_inbox");
      assertEquals(R.id.inboxFragment, run.nav().getCurrentDestination().getId());
      RecyclerView inbox = run.activity().findViewById(R.id.recycler_view);
      // The adapter's item count is used rather than the child count, because a RecyclerView only
      // lays out the rows that fit on screen.
      assertEquals(6, inbox.getAdapter().getItemCount());
      String text = run.screenText();
      assertTrue(text.contains("test 0") && text.contains("Feb 14 2020 . 08:59"));
      // even rows carry the unread mark
      assertEquals(View.VISIBLE, inbox.getChildAt(0).findViewById(R.id.iv_inbox_unread).getVisibility());
      assertEquals(View.GONE, inbox.getChildAt(1).findViewById(R.id.iv_inbox_unread).getVisibility());

      // The app is already past the splash, so the second screen is opened directly instead of
      // through Screens.openAfterSplash.
      run.open("miterio://feature_user_activity");
      assertEquals(R.id.activityFragment, run.nav().getCurrentDestination().getId());
      RecyclerView activities = run.activity().findViewById(R.id.recycler_view);
      assertEquals(6, activities.getAdapter().getItemCount());
      text = run.screenText();
      assertTrue(text.contains("INV-123456-Hotel-789") && text.contains("Gagal") && text.contains("Berhasil"));
    }
  }
}
