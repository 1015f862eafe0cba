/*
 * Runs the whole app under Robolectric and checks the request detail screen end to end. Tests file
 * requests over HTTP with OkHttp against the per-test backend, acting as citizen or officer by the
 * token in the Authorization header. They then open the detail by its deep link, tap its views and
 * read either the screen's text or the server's ticket detail. Every check on something that
 * happens in the background is a waitFor poll with a timeout. call0 and queueTicket are shared
 * helpers: one turns the server's JSON answer into a string inside those polls, the other files a
 * queue booking.
 */
package id.fendador.miterio.tracking;

import static id.fendador.miterio.tracking.TicketSteps.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.File;
import java.time.LocalDate;
import java.util.List;
import org.robolectric.Shadows;
import com.google.gson.JsonObject;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import id.fendador.miterio.requests.CatalogueSteps;
import java.time.Duration;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Test;
import session.SessionStore;

/** A signed-in citizen opens a request's detail by its deep link and sees its number, status and
 * the answers of its form; opening it marks the request active on the server. */
public class DetailMyRequestTest extends AppTest {

  @Test
  public void theDetailShowsTheTicketsNumberAndStatus() throws Exception {
    try (AppRun run = AppRun.start()) {
      JsonObject created = TicketSteps.newRequest(run, CatalogueSteps.INSTANCE.storeTokens(run), null);
      String number = created.get("ticketNumber").getAsString();
      // One request for the ticket's detail, built once and sent again in each poll below; the
      // session's access token is sent with the CTL-BEARER scheme.
      Request detail = new Request.Builder().url(run.backend.baseUrl() + "tickets/detail/" + created.get("ticketId").getAsInt())
          .header("Authorization", "CTL-BEARER " + SessionStore.accessToken()).build();
      // Before the app opens the detail, the server still reports the ticket as not active.
      assertTrue(call0(new OkHttpClient(), detail).contains("\"IsActive\":0"));

      run.open("miterio://feature_garrodor_detail/" + created.get("ticketId").getAsInt());
      assertEquals(R.id.detailMyRequestFragment, run.nav().getCurrentDestination().getId());
      // The ticket number only shows once the detail has loaded, so this waits up to 15 seconds
      // rather than reading the screen once.
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains(number), Duration.ofSeconds(15)));
      assertTrue(run.screenText(), run.screenText().contains("Baru"));
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("Jl. Merdeka 1, Cibinong"), Duration.ofSeconds(5)));
      // screenText puts a line break between a field's label and its value, so this checks that
      // the form's NIK answer sits under its label.
      assertTrue(run.screenText(), run.screenText().contains("NIK\n3201010101010001\n"));
      // The flag changes after the screen has shown the ticket, so the server is polled up to 5
      // seconds until IsActive reads 1.
      assertTrue(run.waitFor(() -> call0(new OkHttpClient(), detail).contains("\"IsActive\":1"), Duration.ofSeconds(5)));
    }
  }

  /** On the detail of a request in process: a comment written and sent is listed and counted, comes back from the
   * server when the detail opens again, and "Riwayat" lists the request's steps (filed by the citizen, taken up by the office). */
  @Test
  public void aCommentSentFromTheDetailIsListedAndTheHistoryShowsTheSteps() throws Exception {
    try (AppRun run = AppRun.start()) {
      int ticketId = TicketSteps.newRequest(run, CatalogueSteps.INSTANCE.storeTokens(run), null).get("ticketId").getAsInt();
      // The status and its step text are set on the backend before the link is opened, so the
      // detail loads the changed ticket.
      run.backend.setTicketStatus(ticketId, 1, "Verifikasi berkas");
      // Waits for the app to move off its splash screen before opening the link; the wait's result
      // is not asserted.
      run.waitFor(() -> run.nav().getCurrentDestination().getId() != R.id.splashFragment, Duration.ofSeconds(10));
      run.open("miterio://feature_garrodor_detail/" + ticketId);
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("0 Komentar"), Duration.ofSeconds(15)));
      // Tapping the add-comment label opens the sheet; idle lets it lay out so the text field and
      // send button can be found.
      run.activity().findViewById(R.id.tv_add_comment).performClick();
      run.idle();
      ((android.widget.EditText) run.activity().findViewById(R.id.et_action_reason)).setText("Mohon dipercepat");
      run.activity().findViewById(R.id.tv_action_send).performClick();
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("1 Komentar"), Duration.ofSeconds(10)));
      assertTrue(run.screenText(), run.screenText().contains("Mohon dipercepat"));

      // The sheet is collapsed before the same detail is opened again.
      run.activity().collapseBottomSheet();
      Object first = run.screen();   // the detail opened again is a new screen; the first one's text would pass the wait below
      run.open("miterio://feature_garrodor_detail/" + ticketId);
      // All three conditions must hold on the new screen at once.
      assertTrue(run.screenText(), run.waitFor(() -> run.screen() != first && run.screenText().contains("1 Komentar") && run.screenText().contains("Mohon dipercepat"), Duration.ofSeconds(15)));
      // Opens the history list of the reopened detail.
      run.activity().findViewById(R.id.tv_history).performClick();
      // the applicant's step and the office's (steps of one second share a row: "Pemohon, Petugas layanan")
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("Pemohon") && run.screenText().contains("Petugas layanan"), Duration.ofSeconds(10)));
    }
  }

  /** A general complaint (Pengaduan Kependudukan, 109, code GENERIC) whose proof the office rejected: tapping the file on the
   * detail opens its revision in the file viewer; the new file picked there replaces it on the server. */
  @Test
  public void aRejectedFileIsRevisedFromTheDetail() throws Exception {
    try (AppRun run = AppRun.start()) {
      // One client serves every call of this test, both as citizen and as officer.
      OkHttpClient http = new OkHttpClient();
      run.waitFor(() -> run.nav().getCurrentDestination().getId() != R.id.splashFragment, Duration.ofSeconds(10));
      CatalogueSteps.INSTANCE.signIn(run);   // the app holds the user record: a rejected file opens for revision only when signed in
      String token = SessionStore.accessToken();
      // The complaint is filed directly: one file, bound by its index 0 to category attachment 3.
      JsonObject created = call(http, new Request.Builder().url(run.backend.baseUrl() + "tickets/create").header("Authorization", "CTL-BEARER " + token)
          .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("ticket_category_id", "109").addFormDataPart("kabupaten_kota_id_pemohon", "3201")
              .addFormDataPart("files[0]", "bukti.pdf", RequestBody.create("%PDF-1.4".getBytes(), MediaType.get("application/pdf")))
              .addFormDataPart("category_attachment_id[0]", "3").build()).build());
      int ticketId = created.get("ticketId").getAsInt();
      // the office (petugas, Disdukcapil) rejects the proof: status 1 with its note
      String officer = CatalogueSteps.INSTANCE.login(run, "petugas@example.id", "Petugas123").get("accessToken").getAsString();
      Request detail = new Request.Builder().url(run.backend.baseUrl() + "tickets/detail/" + ticketId).header("Authorization", "CTL-BEARER " + token).build();
      // The officer's verification names the file by its server Id, read from the citizen's view
      // of the ticket.
      int fileId = call(http, detail).getAsJsonObject("data").getAsJsonArray("files").get(0).getAsJsonObject().get("Id").getAsInt();
      // Entries in the indexed fields pair up by index: attachment 0 gets status 1, with the note
      // shown later in the viewer.
      call(http, new Request.Builder().url(run.backend.baseUrl() + "tickets/" + ticketId + "/attachments").header("Authorization", "CTL-BEARER " + officer)
          .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("attachment_id[0]", "" + fileId)
              .addFormDataPart("category_attachment_id[0]", "3").addFormDataPart("status[0]", "1").addFormDataPart("note", "Berkas tidak terbaca")
              .addFormDataPart("files[0]", "bukti.pdf", RequestBody.create("%PDF-1.4".getBytes(), MediaType.get("application/pdf"))).build()).build());

      run.open("miterio://feature_garrodor_detail/" + ticketId);
      androidx.recyclerview.widget.RecyclerView files = run.activity().findViewById(R.id.rv_document);
      // The attachment list fills in after loading; exactly one row must be shown before it is
      // tapped.
      assertTrue(run.screenText(), run.waitFor(() -> files.getChildCount() == 1, Duration.ofSeconds(15)));
      ((app.garrodor.adapter.AttachmentViewHolder) files.getChildViewHolder(files.getChildAt(0))).container.performClick();
      // Tapping the row's container moves navigation to the file viewer.
      assertTrue(run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.fileViewerFragment, Duration.ofSeconds(10)));
      // The officer's note is shown in the viewer.
      assertTrue(run.screenText(), run.screenText().contains("Berkas tidak terbaca"));

      File revised = File.createTempFile("bukti-baru", ".pdf");
      java.nio.file.Files.write(revised.toPath(), "%PDF-1.4 baru".getBytes());
      ((com.valdevel.feature_garrodor.ui.fileViewer.FileViewerFragment) run.screen()).onFileSelected(revised.getPath());   // the picker's answer
      // action_button sends the picked file; the test then polls the server, not the screen.
      run.activity().findViewById(R.id.action_button).performClick();
      // The revised file's temp name shows up in the server's detail once the upload went through.
      assertTrue(run.waitFor(() -> call0(http, detail).contains(revised.getName()), Duration.ofSeconds(15)));
      // After sending, navigation is back on the detail.
      assertEquals(R.id.detailMyRequestFragment, run.nav().getCurrentDestination().getId());
    }
  }

  /**
   * Turns the checked exceptions of call into an AssertionError so that it can be used inside
   * waitFor lambdas, which cannot throw checked exceptions.
   */
  private static String call0(OkHttpClient http, Request request) {
    try {
      return call(http, request).toString();
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  /** A signed-in citizen's request of a queue service (Akta Kelahiran, 102), a place in today's 10:00 session. */
  private static JsonObject queueTicket(AppRun run) throws Exception {
    String token = CatalogueSteps.INSTANCE.storeTokens(run);
    // The queue day is today by default.
    LocalDate day = LocalDate.now();
    // LocalDate's ISO text is year-month-day, so substring(5) leaves month-day; on the three
    // listed days the booking moves one day ahead, checked only once.
    if (List.of("12-25", "01-01", "06-03").contains(day.toString().substring(5))) day = day.plusDays(1);
    // Form answers pair element_id[i] with value[i]; these are the name and NIK the other tests
    // look for on the screen.
    MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("ticket_category_id", "102").addFormDataPart("kabupaten_kota_id_pemohon", "3201")
        .addFormDataPart("schedule_id", "2").addFormDataPart("tanggal_antrian", day.toString())
        .addFormDataPart("element_id[0]", "11").addFormDataPart("value[0]", "Siti Aminah")
        .addFormDataPart("element_id[1]", "12").addFormDataPart("value[1]", "3201010101010001")
        .addFormDataPart("element_id[2]", "14").addFormDataPart("value[2]", "baru").build();
    return call(new OkHttpClient(), new Request.Builder().url(run.backend.baseUrl() + "tickets/create")
        .header("Authorization", "CTL-BEARER " + token).post(form).build());
  }

  /** The queue card's "cancel" asks first; "Ya" cancels the request on the server and the card says so. */
  @Test
  public void aQueuePlaceIsCancelledFromItsCard() throws Exception {
    try (AppRun run = AppRun.start()) {
      JsonObject created = queueTicket(run);
      run.waitFor(() -> run.nav().getCurrentDestination().getId() != R.id.splashFragment, Duration.ofSeconds(10));
      run.open("miterio://feature_garrodor_detail/" + created.get("ticketId").getAsInt());
      // The cancel button exists in the layout before the card has loaded, so the wait is for it
      // to be shown.
      android.view.View cancel = run.activity().findViewById(R.id.btn_queue_cancel);
      assertTrue(run.screenText(), run.waitFor(cancel::isShown, Duration.ofSeconds(15)));
      cancel.performClick();
      // Robolectric keeps the last dialog shown; its positive button confirms the cancel.
      androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
      dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
      // The status change shows only after the server answered, hence the poll.
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("Dibatalkan"), Duration.ofSeconds(15)));
      // After the cancel, the card shows its message and hides the cancel button.
      assertTrue(run.screenText(), run.screenText().contains("Antrean telah dibatalkan") && !cancel.isShown());
    }
  }

  /** A queue service's request (Akta Kelahiran, 102): the queue card shows its session and QR code, and its download
   * saves the card as an image. */
  @Test
  public void aQueueTicketShowsItsQrCodeAndSavesIt() throws Exception {
    try (AppRun run = AppRun.start()) {
      JsonObject created = queueTicket(run);
      // Media permissions are granted before the detail opens, so the card's download runs with
      // them already held.
      Shadows.shadowOf(run.activity().getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);

      run.open("miterio://feature_garrodor_detail/" + created.get("ticketId").getAsInt());
      ImageView qr = run.activity().findViewById(R.id.iv_queue_qr);
      // The QR image counts as loaded once the view is shown and holds a bitmap.
      assertTrue(run.screenText(), run.waitFor(() -> qr.isShown() && qr.getDrawable() instanceof BitmapDrawable, Duration.ofSeconds(15)));
      assertEquals(R.id.detailMyRequestFragment, run.nav().getCurrentDestination().getId());
      // The card shows its session's time range.
      assertTrue(run.screenText(), run.screenText().contains("10:00 - 12:00"));

      String number = ((TextView) run.activity().findViewById(R.id.tv_queue_number)).getText().toString();
      // The first place in this service's queue.
      assertEquals("AKL-001", number);
      run.activity().findViewById(R.id.tv_queue_download).performClick();
      // idle lets the save finish before the file is checked.
      run.idle();
      // Saved under the public Downloads folder, in a folder named after the app, as the queue
      // number plus .png.
      File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
          run.activity().getString(R.string.app_name) + "/" + number + ".png");
      // File.length is 0 for a missing file too, so this checks both that the file exists and that
      // it is not empty.
      assertTrue(saved.getPath(), saved.length() > 0);
    }
  }
}
