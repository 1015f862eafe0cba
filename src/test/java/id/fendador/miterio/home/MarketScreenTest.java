/*
 * Opens the market screen by its deep link and checks that its filter spinner drives the prices
 * held in its view model.
 */
package id.fendador.miterio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.config2.PrefsUtil;
import com.valdevel.domain_miterio.data.MiteRioCommodityItemDomainDao;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import id.fendador.miterio.ui.market.MarketFragment;
import java.time.Duration;
import org.junit.Test;

/** Market prices: the markets screen lists the markets; choosing one shows its own prices. */
public class MarketScreenTest extends AppTest {

  @Test
  public void theMarketsFilterThePrices() throws Exception {
    try (AppRun run = RegionalPagesTest.started()) {
      run.open(run.activity().getString(R.string.feature_miterio_market));
      assertTrue(run.waitFor(() -> run.screen() instanceof MarketFragment, Duration.ofSeconds(5)));
      MarketFragment market = (MarketFragment) run.screen();
      // Twenty seconds, twice most waits, for the spinner's three entries and the drawn prices
      // together.
      assertTrue(run.waitFor(() -> market.getBinding().filterSpinner.getCount() == 3 && run.screenText().contains("Harga per"), Duration.ofSeconds(20)));
      assertEquals("Pasar Citeureup", market.getBinding().filterSpinner.getItemAtPosition(2));

      // Position 2 is chosen, and every item that follows must carry market id 2.
      market.getBinding().filterSpinner.setSelection(2);
      // isEmpty is checked first because allMatch on an empty list is true.
      assertTrue(run.waitFor(() -> !market.getViewModel().getOpdList().isEmpty()
          && market.getViewModel().getOpdList().stream().allMatch(i -> i.getPasar_id() == 2), Duration.ofSeconds(20)));
      MiteRioCommodityItemDomainDao item = market.getViewModel().getOpdList().get(0);
      // The first item's commodity name must be drawn, tying the view model's list to the screen.
      assertTrue(run.screenText(), run.screenText().contains(item.getNamakomoditas()));
    }
  }
}
