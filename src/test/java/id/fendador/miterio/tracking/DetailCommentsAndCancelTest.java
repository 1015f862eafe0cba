package id.fendador.miterio.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.SavedStateHandle;
import app.detail.lambdas.DetailMyRequestSuspendLambda;
import app.detail.lambdas.LoadBooleanStatusLambda;
import app.detail.lambdas.LoadCommentsLambda;
import app.detail.lambdas.LoadHistoriesLambda;
import app.detail.lambdas.SubmitCommentLambda;
import app.detail.lambdas.TicketFetchLambda;
import app.detail.lambdas.UpdateCommentLambda;
import app.fileviewer.factory.GarrodorModule;
import app.state.ErrorEvent;
import app.state.ValueHolder;
import co.id.valdevel.domain_garrodor.data.CommentDomainDao;
import co.id.valdevel.domain_garrodor.data.TicketDomainDao;
import com.valdevel.domain_form_builder.data.AttachmentDomainDao;
import com.valdevel.component_base_domain.BooleanDomainDao;
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestViewModel;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.requests.CatalogueSteps;
import java.time.Duration;
import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import usecase.ApiClient;

/**
 * The rules the request detail rests on, through the detail's ViewModel (its Koin dependencies) and
 * loaders against the stand-in: an empty comment is refused; a sent one shows at once, comes back
 * from the server and can be withdrawn; a new request can be cancelled (its history says so), then
 * neither cancelled again nor commented on; a revised file reaches the request; its form prints to a
 * PDF (tickets/preview-cetakan).
 */
public class DetailCommentsAndCancelTest extends AppTest {

  /** Signs the citizen in and files one request; its ticket id. */
  private static int newRequest(AppRun run) throws Exception {
    return TicketSteps.newRequest(run, CatalogueSteps.INSTANCE.storeTokens(run), null).get("ticketId").getAsInt();
  }

  private static DetailMyRequestViewModel viewModel() {
    return new DetailMyRequestViewModel(new SavedStateHandle(),
        (ApiClient) KoinJavaComponent.get(ApiClient.class), (GarrodorModule) KoinJavaComponent.get(GarrodorModule.class));
  }

  /** Runs [loader] on the ViewModel and waits for its answer in [data]: the value or the ErrorEvent. */
  private static Object load(AppRun run, DetailMyRequestViewModel vm, androidx.lifecycle.MutableLiveData<?> data,
      kotlin.jvm.functions.Function1<? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ?> loader) throws InterruptedException {
    data.setValue(null);
    vm.launchSafe(loader);
    assertTrue(run.waitFor(() -> data.getValue() instanceof ValueHolder || data.getValue() instanceof ErrorEvent,
        Duration.ofSeconds(10)));
    Object state = data.getValue();
    return state instanceof ValueHolder ? ((ValueHolder<?>) state).value : state;
  }

  @Test
  public void aCommentShowsAtOnceComesBackAndCanBeWithdrawnAndAnEmptyOneIsRefused() throws Exception {
    try (AppRun run = AppRun.start()) {
      int ticketId = newRequest(run);
      DetailMyRequestViewModel vm = viewModel();

      // an empty comment with no file is refused and nothing is shown
      assertTrue(load(run, vm, vm.getLiveData2(), new SubmitCommentLambda(vm, ticketId, "  ", null)) instanceof ErrorEvent);
      assertTrue(vm.getItemList1().isEmpty());

      assertTrue(((BooleanDomainDao) load(run, vm, vm.getLiveData2(), new SubmitCommentLambda(vm, ticketId, "Mohon dipercepat", null))).getBoolean());
      CommentDomainDao local = vm.getItemList1().get(0);
      assertEquals(Integer.valueOf(-1), local.getId());
      assertEquals("Mohon dipercepat", local.getComment());

      load(run, vm, vm.getLiveData4(), new LoadCommentsLambda(vm, ticketId));
      assertEquals(1, vm.getItemList1().size());
      assertTrue(vm.getItemList1().get(0).getId() > 0);
      assertEquals("Mohon dipercepat", vm.getItemList1().get(0).getComment());

      // the writer withdraws it (within the hour the server allows)
      assertTrue(load(run, vm, vm.getCommentLiveData(), new UpdateCommentLambda(vm, vm.getItemList1().get(0), 0)) instanceof CommentDomainDao);
      assertEquals(0, vm.getItemList1().get(0).getStatus());
    }
  }

  // the comment list that carries these words is the list, not a lost session
  @Test
  public void aCommentAboutAnExpiredTokenComesBack() throws Exception {
    assertACommentComesBack("Token listrik saya expired");
  }

  // the comment list that carries this text is the list, not a server error page
  @Test
  public void aCommentWithMarkupTextComesBack() throws Exception {
    assertACommentComesBack("Situsnya hanya tampil <html> kosong");
  }

  /** A new request, the comment on it, then its comment list, which must hold that comment as written. */
  private static void assertACommentComesBack(String text) throws Exception {
    try (AppRun run = AppRun.start()) {
      int ticketId = newRequest(run);
      DetailMyRequestViewModel vm = viewModel();

      assertTrue(((BooleanDomainDao) load(run, vm, vm.getLiveData2(), new SubmitCommentLambda(vm, ticketId, text, null))).getBoolean());
      Object comments = load(run, vm, vm.getLiveData4(), new LoadCommentsLambda(vm, ticketId));
      assertTrue(String.valueOf(comments instanceof ErrorEvent ? ((ErrorEvent) comments).getThrowable() : comments), !(comments instanceof ErrorEvent));
      assertTrue(vm.getItemList1().get(0).getId() > 0);
      assertEquals(text, vm.getItemList1().get(0).getComment());
    }
  }

  @Test
  public void aNewRequestCanBeCancelledOnceAndThenTakesNoComment() throws Exception {
    try (AppRun run = AppRun.start()) {
      int ticketId = newRequest(run);
      DetailMyRequestViewModel vm = viewModel();

      assertTrue(((BooleanDomainDao) load(run, vm, vm.getServiceStatusLiveData(), new LoadBooleanStatusLambda(vm, ticketId))).getBoolean());
      assertEquals(6, ((TicketDomainDao) load(run, vm, vm.getTicketResult(), new TicketFetchLambda(vm, ticketId))).getStatus());
      load(run, vm, vm.getHistoryLiveData(), new LoadHistoriesLambda(vm, ticketId));
      // filed, then cancelled by the citizen
      assertEquals(2, vm.getHistories().size());
      assertTrue(vm.getHistories().get(1).getData().contains("Pemohon"));

      assertTrue(load(run, vm, vm.getServiceStatusLiveData(), new LoadBooleanStatusLambda(vm, ticketId)) instanceof ErrorEvent);
      assertTrue(load(run, vm, vm.getLiveData2(), new SubmitCommentLambda(vm, ticketId, "Masih bisa?", null)) instanceof ErrorEvent);
      assertTrue(vm.getItemList1().isEmpty());
    }
  }

  @Test
  public void aRevisedFileReachesTheRequest() throws Exception {
    try (AppRun run = AppRun.start()) {
      int ticketId = newRequest(run);
      DetailMyRequestViewModel vm = viewModel();
      java.io.File file = java.io.File.createTempFile("ktp-baru", ".pdf");
      java.nio.file.Files.write(file.toPath(), "%PDF-1.4".getBytes());
      AttachmentDomainDao attachment = new AttachmentDomainDao();

      vm.submitRevision(ticketId, attachment, file.getPath());
      assertTrue(run.waitFor(() -> vm.getAttachmentLiveData().getValue() instanceof ValueHolder, Duration.ofSeconds(10)));
      assertEquals(file.getPath(), attachment.getFilePath());
      assertEquals(1, ((TicketDomainDao) load(run, vm, vm.getTicketResult(), new TicketFetchLambda(vm, ticketId))).getFiles().size());
    }
  }

  @Test
  public void theRequestsFormPrintsToAPdf() throws Exception {
    try (AppRun run = AppRun.start()) {
      int ticketId = newRequest(run);
      DetailMyRequestViewModel vm = viewModel();
      TicketDomainDao ticket = (TicketDomainDao) load(run, vm, vm.getTicketResult(), new TicketFetchLambda(vm, ticketId));

      Object answer = load(run, vm, vm.getRequestPdfLiveData(),
          new DetailMyRequestSuspendLambda(vm, ticket.getTicketCategoryId(), ticket.getFormBuilderResult().getFormResultId()));
      assertTrue(String.valueOf(answer instanceof ErrorEvent ? ((ErrorEvent) answer).getThrowable() : answer), answer instanceof String);
      byte[] pdf = java.nio.file.Files.readAllBytes(java.nio.file.Path.of((String) answer));   // saved, its path posted
      String text = new String(pdf, java.nio.charset.StandardCharsets.ISO_8859_1);
      assertTrue(text, text.startsWith("%PDF") && text.contains("Siti Aminah"));
    }
  }
}
