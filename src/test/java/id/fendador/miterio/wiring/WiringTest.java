/*
 * Starts the app and checks the Koin graph it builds: the session check resolves to one shared
 * instance, Retrofit points at the test backend, and each listed type resolves to non-null. The
 * second test makes raw calls through Retrofit's own OkHttp client, first with a valid token and
 * then after the backend expires every token. It checks that the refused call raises the auth
 * flag, which the showing screen turns into a toast before it resets the flag to false.
 */
package id.fendador.miterio.wiring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import app.repository.NetworkRepository;
import app.wiring.UserRepository;
import auth.network.AuthService;
import com.valdevel.component_base_network.utils.CheckAuthViewModel;
import com.valdevel.feature_user.ui.login.LoginViewModel;
import com.valdevel.feature_user.ui.otp.OtpViewModel;
import com.valdevel.feature_user.ui.registration.RegistrationViewModel;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import java.time.Duration;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;
import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Retrofit;

/** The Koin graph App starts: what the jobs resolve, and the session-expiry rule of the network stack. */
public class WiringTest extends id.fendador.miterio.AppTest {

  @Test
  public void theStartedAppResolvesTheJobsDependenciesAgainstTheConfiguredHost() throws Exception {
    try (AppRun run = AppRun.start()) {
      // the session check is one instance for every screen
      assertSame(KoinJavaComponent.get(CheckAuthViewModel.class), KoinJavaComponent.get(CheckAuthViewModel.class));
      // the HTTP stack is built on first use from the pref URL_TARGET_FENDADOR_API
      assertEquals(run.backend.baseUrl(), ((Retrofit) KoinJavaComponent.get(Retrofit.class)).baseUrl().toString());
      // KoinJavaComponent.get throws for a type with no definition, so the loop stops at the first
      // missing binding; the class name in the message identifies a type that resolves to null.
      for (Class<?> type : new Class<?>[] {NetworkRepository.class, AuthService.class, UserRepository.class,
          LoginViewModel.class, OtpViewModel.class, RegistrationViewModel.class,
          network.ApiService.class, dao.DraftDao.class, dao.FavoriteDao.class, draft.data.DraftFavoriteRepository.class,
          com.valdevel.feature_utils.ui.localGovt.LocalGovViewModel.class, com.valdevel.feature_utils.ui.blog.BlogViewModel.class,
          app.formbuilder.network.FormBuilderApi.class, area.AreaApi.class, ticket.TicketRepository.class, usecase.ApiClient.class,
          wrappers.ExternalDataRepository.class, app.fileviewer.factory.TaxRepositoryRef.class, app.fileviewer.factory.GarrodorModule.class}) {
        assertNotNull(type.getName(), KoinJavaComponent.get(type));
      }
    }
  }

  @Test
  public void aRefusedSessionRaisesTheAuthFlag() throws Exception {
    try (AppRun run = AppRun.start()) {
      // The client behind Retrofit, not a new one, so these calls pass through the app's own
      // network stack, which is what raises the flag.
      OkHttpClient client = (OkHttpClient) ((Retrofit) KoinJavaComponent.get(Retrofit.class)).callFactory();
      String base = run.backend.baseUrl();
      MediaType json = MediaType.parse("application/json");
      String token;
      try (Response login = client.newCall(new Request.Builder().url(base + "auth/login")
          .post(RequestBody.create(json, "{\"userIdentifier\":\"warga@example.id\",\"password\":\"Rahasia123\"}")).build()).execute()) {
        token = new JSONObject(login.body().string()).getJSONObject("data").getString("accessToken");
      }
      Request me = new Request.Builder().url(base + "membership/users/me").header("Authorization", "CTL-BEARER " + token).build();
      CheckAuthViewModel auth = KoinJavaComponent.get(CheckAuthViewModel.class);

      try (Response ok = client.newCall(me).execute()) {
        assertEquals(200, ok.code());
      }
      // Runs pending main-thread work so that any flag change caused by the successful call is
      // visible before the check.
      run.idle();
      // Not compared with FALSE, because the flag may still be unset (null) before any refusal.
      assertNotEquals(Boolean.TRUE, auth.getAuthHolder().getValue());

      run.backend.expireTokens();
      try (Response refused = client.newCall(me).execute()) {
        // After expireTokens the same request is answered with 666, and that answer is what raises
        // the flag checked below.
        assertEquals(666, refused.code());
      }
      // Its result is not asserted; the equality check below reports a missing toast.
      run.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, Duration.ofSeconds(2));
      // the screen showing observes the raised flag, tells the user the session ended and sets it back
      assertEquals(run.activity().getString(app.state.StringResources.error_message_session_expired), ShadowToast.getTextOfLatestToast());
      assertEquals(Boolean.FALSE, auth.getAuthHolder().getValue());
    }
  }
}
