package id.fendador.miterio.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import org.junit.Test;

/** C11: the public ticket search, without login, from the home search button's deep link. */
public class PublicSearchTicketTest extends AppTest {

  @Test
  public void anUnknownTicketNumberIsReportedNotFound() throws Exception {
    try (AppRun run = AppRun.start()) {
      run.open("miterio://feature_miterio_search_ticket");
      assertEquals(R.id.customPublicSearchTicketFragment, run.nav().getCurrentDestination().getId());

      ((EditText) run.activity().findViewById(R.id.et_ticket)).setText("TKT-0000-0000-00000000");
      String captcha = ((TextView) run.activity().findViewById(R.id.tv_captcha)).getText().toString();
      ((EditText) run.activity().findViewById(R.id.et_captcha)).setText(captcha);
      run.activity().findViewById(R.id.btn_search).performClick();

      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("Nomor tiket tidak ditemukan"), Duration.ofSeconds(10)));
    }
  }
}
