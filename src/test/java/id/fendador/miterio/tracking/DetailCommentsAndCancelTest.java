package id.fendador.miterio.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.SavedStateHandle;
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdevel.component_base_domain.BooleanDomainDao;
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestViewModel;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import java.time.Duration;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import session.SessionStore;
import usecase.ApiClient;

/**
 * C6 rules the request detail rests on, through the detail's ViewModel (as Koin builds it) and its
 * loaders against the stand-in: a sent comment shows at once, comes back from the server and can be
 * withdrawn; a new
 * request can be cancelled (its history then says so), a cancelled one neither again nor commented on.
 */
public class DetailCommentsAndCancelTest extends AppTest {

  private static JsonObject call(OkHttpClient http, Request request) throws Exception {
    try (Response response = http.newCall(request).execute()) {
      return JsonParser.parseString(response.body().string()).getAsJsonObject();
    }
  }

  /** Signs the citizen in and files one request; its ticket id. */
  private static int newRequest(AppRun run) throws Exception {
    String base = run.backend.baseUrl();
    OkHttpClient http = new OkHttpClient();
    JsonObject tokens = call(http, new Request.Builder().url(base + "auth/login")
        .post(RequestBody.create("{\"userIdentifier\":\"warga@example.id\",\"password\":\"Rahasia123\"}",
            MediaType.get("application/json"))).build()).getAsJsonObject("data");
    String token = tokens.get("accessToken").getAsString();
    SessionStore.INSTANCE.saveAccessToken(token);
    SessionStore.INSTANCE.saveRefreshToken(tokens.get("refreshToken").getAsString());
    MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("ticket_category_id", "201").addFormDataPart("kabupaten_kota_id_pemohon", "3201")
        .addFormDataPart("element_id[0]", "11").addFormDataPart("value[0]", "Siti Aminah")
        .addFormDataPart("element_id[1]", "12").addFormDataPart("value[1]", "3201010101010001")
        .addFormDataPart("element_id[2]", "13").addFormDataPart("value[2]", "Jl. Merdeka 1, Cibinong")
        .addFormDataPart("element_id[3]", "14").addFormDataPart("value[3]", "baru").build();
    return call(http, new Request.Builder().url(base + "tickets/create")
        .header("Authorization", "CTL-BEARER " + token).post(form).build()).get("ticketId").getAsInt();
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
}
