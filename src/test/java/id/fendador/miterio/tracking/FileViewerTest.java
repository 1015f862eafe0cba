package id.fendador.miterio.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.DownloadManager;
import android.view.View;
import android.widget.TextView;
import app.config2.PrefsUtil;
import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_form_builder.data.AttachmentDomainDao;
import com.valdevel.feature_garrodor.ui.fileViewer.FileViewerFragment;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import id.fendador.miterio.requests.CatalogueSteps;
import org.junit.Test;
import org.robolectric.Shadows;

/** A request's attachment opened in the file viewer, the way the request detail opens it. */
public class FileViewerTest extends AppTest {

  @Test
  public void aRejectedRemoteAttachmentOffersTheDownloadAndShowsTheReason() throws Exception {
    try (AppRun run = AppRun.start()) {
      AttachmentDomainDao attachment = new AttachmentDomainDao();
      attachment.setFilePath(run.backend.baseUrl() + "files/1/izin.pdf");
      attachment.setTypeName("Surat Izin");
      // Verification status 1 is the case the viewer labels Ditolak, as the assertion below
      // checks, and the note is shown as the reason.
      attachment.setVerificationStatus(1);
      attachment.setNote("Berkas tidak terbaca");
      PrefsUtil.putPreference(FileViewerFragment.ATTACHMENT_DAO_KEY, ValdevelApp.gson.toJson(attachment));
      run.open("miterio://feature_fileviewer/2");
      assertEquals(R.id.fileViewerFragment, run.nav().getCurrentDestination().getId());

      assertEquals("Ditolak", ((TextView) run.activity().findViewById(R.id.status_text)).getText().toString());
      assertEquals("Berkas tidak terbaca", ((TextView) run.activity().findViewById(R.id.note_text)).getText().toString());
      // For this remote file the download panel is shown and the web view is hidden.
      assertEquals(View.VISIBLE, run.activity().findViewById(R.id.download_layout).getVisibility());
      assertEquals(View.GONE, run.activity().findViewById(R.id.web_view).getVisibility());
      // mode 2: the officer's verification result is asked for
      assertEquals(View.VISIBLE, run.activity().findViewById(R.id.result_layout).getVisibility());
    }
  }

  /** An attachment held on another host downloads without the signed-in user's token. */
  @Test
  public void anAttachmentHeldElsewhereDownloadsWithoutTheUsersToken() throws Exception {
    try (AppRun run = AppRun.start()) {
      // Signs the citizen in and returns the token that the header check at the end searches for.
      String token = CatalogueSteps.INSTANCE.storeTokens(run);
      AttachmentDomainDao attachment = new AttachmentDomainDao();
      attachment.setFilePath("https://files.elsewhere.example/izin.pdf");
      attachment.setTypeName("Surat Izin");
      PrefsUtil.putPreference(FileViewerFragment.ATTACHMENT_DAO_KEY, ValdevelApp.gson.toJson(attachment));
      Shadows.shadowOf(run.activity().getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
      run.open("miterio://feature_fileviewer/2");
      run.activity().findViewById(R.id.download_button).performClick();
      run.idle();

      DownloadManager downloads = (DownloadManager) run.activity().getSystemService(android.content.Context.DOWNLOAD_SERVICE);
      // The download helper keeps the id of the request it enqueued; the DownloadManager shadow
      // maps that id back to the request, whose headers are turned into text for a substring
      // check.
      long id = ((FileViewerFragment) run.screen()).getDownloadHelper().downloadId;
      String headers = Shadows.shadowOf(Shadows.shadowOf(downloads).getRequest(id)).getRequestHeaders().toString();
      // The header text doubles as the failure message, so a failure shows which header carried
      // the token.
      assertTrue(headers, !headers.contains(token));
    }
  }
}
