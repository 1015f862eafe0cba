/*
 * Checks the blog list screen reached by its deep link. The posts shown come from the backend for
 * the stored area, with drafts left out. BlogViewModel pages its item list into the adapter 25
 * posts at a time. openAfterSplash is shared with the other blog and site-page tests so that each
 * opens its screen only after the splash has handed over.
 */
package id.fendador.miterio.blog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.config2.PrefsUtil;
import com.valdevel.domain_utils.data.BlogDomainDao;
import com.valdevel.feature_utils.ui.blog.BlogFragment;
import com.valdevel.feature_utils.ui.blog.BlogViewModel;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import org.junit.Test;

/** The blog list, opened by its deep link, shows the published posts of the selected area's request. */
public class BlogListTest extends AppTest {


  /** Lets the splash route on to the intro (so it cannot replace the screen later), then opens the link. */
  static void openAfterSplash(AppRun run, String uri) throws InterruptedException {
    // The wait's result is ignored: if the intro does not arrive within six seconds the link is
    // opened anyway, and a later splash navigation could then replace the linked screen.
    run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.CustomIntroFragment, Duration.ofSeconds(6));
    run.open(uri);
  }

  @Test
  public void theListShowsPublishedPostsAndNotDrafts() throws Exception {
    try (AppRun run = AppRun.start()) {
      PrefsUtil.putPreference("SELECTED_AREA", "{\"kabupatenKotaId\":3201,\"name\":\"Bogor\"}");
      openAfterSplash(run, run.activity().getString(R.string.feature_tax_utils_blog));
      assertEquals(R.id.blogFragment, run.nav().getCurrentDestination().getId());

      // The screen text is the failure message, so a timeout shows what the list held.
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("Libur pelayanan akhir tahun"), Duration.ofSeconds(10)));
      // the area's posts of every category; the unpublished draft is not listed
      assertTrue(run.screenText().contains("Cara mengajukan Kartu Keluarga"));
      assertTrue(!run.screenText().contains("Rancangan pengumuman"));
    }
  }

  /** Paging: the list shows the fetched posts 25 at a time; each further page appends the next 25. */
  @Test
  public void pagesAppendTwentyFivePostsAtATime() throws Exception {
    try (AppRun run = AppRun.start()) {
      PrefsUtil.putPreference("SELECTED_AREA", "{\"kabupatenKotaId\":3201}");
      openAfterSplash(run, run.activity().getString(R.string.feature_tax_utils_blog));
      BlogFragment screen = (BlogFragment) run.screen();
      BlogViewModel viewModel = screen.getViewModel();
      // Waiting for the two posts the backend returns for area 3201 makes sure the network load
      // has finished before the lists are replaced, so it cannot overwrite them afterwards.
      assertTrue(run.waitFor(() -> screen.getAdapter().getItemCount() == 2, Duration.ofSeconds(10)));

      // All three lists are emptied; items and allItems are then refilled with 60 posts while
      // loadedItems starts empty, so paging begins from nothing.
      viewModel.getItems().clear();
      viewModel.getAllItems().clear();
      viewModel.getLoadedItems().clear();
      for (int i = 1; i <= 60; i++) {
        BlogDomainDao post = new BlogDomainDao();
        post.setId(i);
        post.setTitle("Tulisan " + i);
        viewModel.getItems().add(post);
        viewModel.getAllItems().add(post);
      }
      // Traced offsets: loadPage(0) shows posts 1 to 25 (25 items), loadPage(25) adds 26 to 50 (50
      // items), and loadPage(50) adds the remaining 10 (60 items).
      viewModel.loadPage(0);
      run.idle();
      assertEquals(25, screen.getAdapter().getItemCount());
      viewModel.loadPage(screen.getAdapter().getItemCount());
      viewModel.loadPage(50);
      run.idle();
      assertEquals(60, screen.getAdapter().getItemCount());
      // past the end nothing more is added
      viewModel.loadPage(60);
      run.idle();
      assertEquals(60, screen.getAdapter().getItemCount());
    }
  }
}
