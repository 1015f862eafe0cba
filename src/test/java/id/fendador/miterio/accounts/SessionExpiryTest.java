/*
 * Signs in, loads the profile, then has the backend expire the tokens before a password change is
 * sent. The refused request must end the session: a toast appears, the cached session value is
 * cleared, and the app returns to its start. The activity must stay open throughout. Finally, the
 * old password must still log in, proving that the change never took effect.
 */
package id.fendador.miterio.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Session check (BaseAppFragment + CheckAuthViewModel): a request the backend refuses with an
 * expired token ends the session with the "session expired" message and goes to the app's start; the
 * password stays as it was.
 */
public class SessionExpiryTest extends AppTest {

  @Test
  public void anExpiredTokenEndsTheSession() throws Exception {
    try (AppRun run = AppRun.start()) {
      Screens.loggedIn(run, "warga@example.id", "Rahasia123");
      Screens.openAfterSplash(run, "miterio://feature_user_account");
      TextView name = run.activity().findViewById(R.id.tv_full_name);
      // Waiting for the loaded name ensures the first requests succeed before the tokens are
      // expired.
      assertTrue(run.waitFor(() -> "Budi Santoso".contentEquals(name.getText()), Duration.ofSeconds(10)));

      // Expired only now, so the password change is the request that meets the refusal.
      run.backend.expireTokens();
      run.activity().findViewById(R.id.change_password_button).performClick();
      run.idle();
      ((android.widget.EditText) run.activity().findViewById(R.id.new_password_field)).setText("Rahasia#2026");
      ((android.widget.EditText) run.activity().findViewById(R.id.confirm_password_field)).setText("Rahasia#2026");
      run.activity().findViewById(R.id.submit_button).performClick();
      // the backend refuses the change with "token has been expired": the session ends
      assertTrue(run.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, Duration.ofSeconds(10)));
      assertEquals("Sesi Anda telah berakhir, silakan masuk kembali", ShadowToast.getTextOfLatestToast());
      // The cached session value is cleared as part of ending the session.
      assertEquals(null, session.SessionStore.getCachedSecondaryValue());
      // the first installer link is the app's start: the splash, then the intro
      assertTrue(run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.CustomIntroFragment, Duration.ofSeconds(10)));
      // The app returns to its start inside the same activity instead of closing it.
      assertTrue(!run.activity().isFinishing());
      // The old password still logs in, so the refused change was not applied.
      assertTrue(Screens.canLogIn(run, "warga@example.id", "Rahasia123"));
    }
  }
}
