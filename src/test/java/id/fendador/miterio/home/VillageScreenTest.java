/*
 * Opens the village directory from the started home screen and waits for the view model to fill
 * from the feed. Then it types the first village's name into search and submits it with Enter. The
 * view model keeps every village in getNewsList and the filtered result in getMenuList, and the
 * search must leave a shorter list that is still not empty.
 */
package id.fendador.miterio.home;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import app.config2.PrefsUtil;
import com.valdevel.domain_miterio.data.MiteRioDesaDomainDao;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import id.fendador.miterio.databinding.FragmentVillageBinding;
import id.fendador.miterio.ui.village.VillageFragment;
import java.time.Duration;
import org.junit.Test;

/** The village directory: every village of the feed, and a search that narrows the list. */
public class VillageScreenTest extends AppTest {

  @Test
  public void theDirectoryListsTheVillagesAndSearchNarrowsThem() throws Exception {
    try (AppRun run = RegionalPagesTest.started()) {
      run.open(run.activity().getString(R.string.feature_miterio_village));
      assertTrue(run.screen() instanceof VillageFragment);
      VillageFragment village = (VillageFragment) run.screen();
      // More than one village is required, because a search over a single village could never
      // shrink the list.
      assertTrue(run.waitFor(() -> village.getViewModel().getNewsList().size() > 1, Duration.ofSeconds(10)));
      MiteRioDesaDomainDao first = village.getViewModel().getNewsList().get(0);
      assertTrue(run.waitFor(() -> run.screenText().contains(first.getName()), Duration.ofSeconds(5)));

      FragmentVillageBinding binding = FragmentVillageBinding.bind(village.requireView());
      binding.search.setText(first.getName());
      // Only a key-down Enter is dispatched; that event alone must start the search.
      binding.search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
      // At least one match must remain, because the query is the first village's own name.
      assertTrue(run.waitFor(() -> village.getViewModel().getMenuList().size() >= 1
          && village.getViewModel().getMenuList().size() < village.getViewModel().getNewsList().size(), Duration.ofSeconds(10)));
    }
  }
}
