/*
 * Drives the scanner screen under Robolectric with a title extra and checks that the title is
 * shown. It then feeds a made-up QR decode straight into the decoder's registered callback, with
 * no camera involved. Last, it checks that the activity set RESULT_OK with the decoded text in its
 * result intent. The whole test runs inside an AppRun, so the app's test setup is in place while
 * the activity lives.
 */
package id.fendador.miterio.background;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.valdevel.component_barcode.ScannerActivity;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import java.lang.reflect.Field;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The barcode/QR scanner: opened with its title, it returns the decoded text. */
public class ScannerTest extends AppTest {

  @Test
  public void aDecodedCodeIsReturnedToTheCaller() throws Exception {
    try (AppRun run = AppRun.start()) {
      // The title string put in the extra is the same one compared with the title view just below.
      Intent open = new Intent(run.activity(), ScannerActivity.class)
          .putExtra(ScannerActivity.TITLE_EXTRA, "Pindai tiket");
      ActivityController<ScannerActivity> scan = Robolectric.buildActivity(ScannerActivity.class, open).setup();
      ScannerActivity screen = scan.get();
      assertEquals("Pindai tiket", screen.binding.tvBarcodeTitle.getText().toString());

      // the camera decoder hands its result to the callback the activity registered
      BarcodeView view = screen.binding.barcodeScanner.getBarcodeView();
      // The callback the activity registered is held in a private field of BarcodeView, so
      // reflection reaches it and no preview frames are needed; if the field is absent,
      // getDeclaredField throws NoSuchFieldException.
      Field f = BarcodeView.class.getDeclaredField("callback");
      f.setAccessible(true);
      ((BarcodeCallback) f.get(view)).barcodeResult(
          new BarcodeResult(new Result("TIKET-123", null, null, BarcodeFormat.QR_CODE), null));

      // The result is read from the activity's shadow, because here no caller activity exists to
      // receive it.
      assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
      assertEquals("TIKET-123", Shadows.shadowOf(screen).getResultIntent().getStringExtra(ScannerActivity.RESULT_EXTRA));
    }
  }
}
