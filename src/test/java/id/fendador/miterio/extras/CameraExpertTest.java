package id.fendador.miterio.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.config2.PrefsUtil;
import app.files.FileUtils;
import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_form_builder.data.AttachmentDomainDao;
import com.valdevel.feature_garrodor.ui.fileViewer.FileViewerFragment;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.annotation.Config;
import stubs.pdf.PdfDocumentStandIn;

/** Photos taken with the camera on the camera-expert screen come back to the caller as one PDF. */
public class CameraExpertTest extends AppTest {

  /** The caller (a request attachment in the file viewer, whose new version is taken with the camera), then the camera-expert screen. */
  private static FileViewerFragment openFromTheFileViewer(AppRun run) throws Exception {
    shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    PrefsUtil.putPreference("SELECTED_AREA", "{\"kabupatenKotaId\":1,\"name\":\"Kota Contoh\"}");
    run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.CustomIntroFragment, Duration.ofSeconds(5));   // the splash is done
    AttachmentDomainDao attachment = new AttachmentDomainDao();
    attachment.setFilePath(run.backend.baseUrl() + "files/1/izin.pdf");
    attachment.setTypeName("Surat Izin");
    PrefsUtil.putPreference(FileViewerFragment.ATTACHMENT_DAO_KEY, ValdevelApp.gson.toJson(attachment));
    run.open("miterio://feature_fileviewer/2");
    FileViewerFragment caller = (FileViewerFragment) run.screen();
    run.open("miterio://feature_camera_expert");
    return caller;
  }

  // A single photo is returned as it is.
  @Test
  public void thePhotoLeftAfterARemovalIsReturnedToTheCaller() throws Exception {
    try (AppRun run = AppRun.start()) {
      FileViewerFragment caller = openFromTheFileViewer(run);
      run.screen().requireView().performClick();
      run.idle();
      assertTrue(run.screenText().contains("Silakan pilih foto terlebih dahulu"));
      run.activity().collapseBottomSheet();   // the user swipes the message away
      run.idle();

      takePhoto(run, 400, 300);
      String second = takePhoto(run, 300, 400);
      RecyclerView grid = run.activity().findViewById(R.id.recyclerView);
      assertEquals(3, grid.getAdapter().getItemCount());
      grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_close).performClick();   // the first photo goes
      run.idle();
      assertEquals(2, grid.getAdapter().getItemCount());

      run.screen().requireView().performClick();
      run.idle();
      assertEquals(R.id.fileViewerFragment, run.nav().getCurrentDestination().getId());
      assertEquals(second, caller.resultPath);
    }
  }

  /** Several photos become one PDF, a page a photo (PdfDocument's native half: stubs/pdf/PdfDocumentStandIn). */
  @Test
  @Config(shadows = PdfDocumentStandIn.class)
  public void twoPhotosAreReturnedAsOnePdfOfTwoPages() throws Exception {
    try (AppRun run = AppRun.start()) {
      FileViewerFragment caller = openFromTheFileViewer(run);
      takePhoto(run, 400, 300);
      takePhoto(run, 300, 400);
      run.screen().requireView().performClick();
      run.idle();
      assertEquals(R.id.fileViewerFragment, run.nav().getCurrentDestination().getId());
      assertTrue(caller.resultPath, caller.resultPath.endsWith(".pdf"));
      String pdf = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(caller.resultPath)), java.nio.charset.StandardCharsets.ISO_8859_1);
      assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("/Count 2") && pdf.contains("[0 0 400 300]") && pdf.contains("[0 0 300 400]"));
    }
  }

  // A plain file stands where the export folder goes: the user is told, and the app does not crash.
  @Test
  public void anExportFolderThatCannotBeMadeIsReported() throws Exception {
    try (AppRun run = AppRun.start()) {
      openFromTheFileViewer(run);
      takePhoto(run, 400, 300);
      takePhoto(run, 300, 400);
      File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), run.activity().getString(R.string.app_name));
      folder.getParentFile().mkdirs();
      assertTrue(folder.createNewFile());
      run.screen().requireView().performClick();
      run.idle();
      assertEquals(R.id.cameraExpertFragment, run.nav().getCurrentDestination().getId());
      assertTrue(run.screenText().contains("Terjadi kesalahan"));
    }
  }

  /** The add tile, the sheet's camera choice, then the camera app's answer: a JPEG in the file the app handed it. */
  private static String takePhoto(AppRun run, int width, int height) throws Exception {
    RecyclerView grid = run.activity().findViewById(R.id.recyclerView);
    grid.findViewHolderForAdapterPosition(0).itemView.performClick();
    run.idle();
    run.activity().findViewById(R.id.ll_pick_media_camera).performClick();
    run.idle();
    Intent capture = shadowOf(run.activity()).getNextStartedActivityForResult().intent;
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
    Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    photo.eraseColor(Color.BLUE);
    String path = PrefsUtil.getPreference(FileUtils.CAPTURE_FILE_KEY);
    try (FileOutputStream out = new FileOutputStream(path)) {
      photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    shadowOf(run.activity()).receiveResult(capture, Activity.RESULT_OK, null);
    run.idle();
    return path;
  }
}
