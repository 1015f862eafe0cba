/*
 * Opens the FAQ and the terms screens through their deep links once the splash is done. Each must
 * land on its navigation destination, load the portal page in its WebView, and show its own title
 * in the screen text. No area or sign-in is set first, so both pages must open without either.
 */
package id.fendador.miterio.blog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.valdevel.feature_utils.ui.faq.FaqFragment;
import com.valdevel.feature_utils.ui.termCondition.TermConditionFragment;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import org.junit.Test;

/** The FAQ and the terms open as the portal's pages under their own titles. */
public class SitePagesTest extends AppTest {

  @Test
  public void faqOpensThePortalsFaqPage() throws Exception {
    try (AppRun run = AppRun.start()) {
      BlogListTest.openAfterSplash(run, run.activity().getString(R.string.feature_tax_utils_faq));
      assertEquals(R.id.faqFragment, run.nav().getCurrentDestination().getId());
      // The shadow records the last loadUrl call, so this checks the address requested, not the
      // page content.
      assertEquals("https://portal.example/faq", shadowOf(((FaqFragment) run.screen()).getBinding().webView).getLastLoadedUrl());
      assertTrue(run.screenText(), run.screenText().contains("FAQ"));
    }
  }

  @Test
  public void termsOpenThePortalsTermsPage() throws Exception {
    try (AppRun run = AppRun.start()) {
      BlogListTest.openAfterSplash(run, run.activity().getString(R.string.feature_tax_utils_term_and_condition));
      assertEquals(R.id.termConditionFragment, run.nav().getCurrentDestination().getId());
      assertEquals("https://portal.example/term-and-condition",
          shadowOf(((TermConditionFragment) run.screen()).getBinding().webView).getLastLoadedUrl());
      // The screen text is the failure message so that a missing title shows what was on screen.
      assertTrue(run.screenText(), run.screenText().contains("Syarat dan Ketentuan"));
    }
  }
}
