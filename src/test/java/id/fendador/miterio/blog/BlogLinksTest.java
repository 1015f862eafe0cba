package id.fendador.miterio.blog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The blog, FAQ and terms screens are reached by their feature_tax_utils_* links: each link, built
 * from the app's own string as its callers build it, leads to its screen in the running program's graph.
 */
@RunWith(RobolectricTestRunner.class)
public class BlogLinksTest {

  @Test
  public void eachBlogLinkLeadsToItsScreen() throws Exception {
    try (AppRun run = AppRun.start()) {
      NavGraph graph = run.nav().getGraph();
      assertEquals(R.id.blogFragment, target(graph, run.activity().getString(R.string.feature_tax_utils_blog)));
      assertEquals(R.id.createBlogFragment, target(graph, run.activity().getString(R.string.feature_tax_utils_create_blog)));
      assertEquals(R.id.updateBlogFragment, target(graph, run.activity().getString(R.string.feature_tax_utils_update_blog)));
      // as BlogClickListener builds it: the post's id and title
      assertEquals(R.id.blogDetailFragment,
          target(graph, run.activity().getString(R.string.feature_tax_utils_blog_detail, 12, "Tips Pajak")));
      assertEquals(R.id.faqFragment, target(graph, run.activity().getString(R.string.feature_tax_utils_faq)));
      assertEquals(R.id.termConditionFragment,
          target(graph, run.activity().getString(R.string.feature_tax_utils_term_and_condition)));
    }
  }

  /** The blog-graph screen whose deep link matches, once the program's whole graph accepts the link. */
  private static int target(NavGraph graph, String uri) {
    assertTrue(uri, graph.hasDeepLink(Uri.parse(uri)));
    NavGraph blog = (NavGraph) graph.findNode(R.id.nav_blog);
    for (NavDestination d : blog) {
      if (d.hasDeepLink(Uri.parse(uri))) return d.getId();
    }
    return 0;
  }
}
