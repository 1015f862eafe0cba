/*
 * Steps shared by the account tests. They get past the splash to an opened link, step through the
 * intro, and log in through the UI to the OTP screen. Other helpers log in against the backend's
 * auth/login endpoint without the UI. loggedIn stores the returned tokens through SessionStore so
 * that the app starts signed in. canLogIn only reports whether the credentials are accepted.
 */
package id.fendador.miterio.accounts;

import id.fendador.miterio.AppRun;
import id.fendador.miterio.R;
import java.time.Duration;

/** Shared steps of the account tests. */
public final class Screens {
  /**
   * Only static helpers; no instances.
   */
  private Screens() {}

  /** Lets the splash finish (a first start leads to the intro), then opens [uri] as the app does. */
  static void openAfterSplash(AppRun run, String uri) throws InterruptedException {
    // The wait's result is ignored, so the link is opened after 5 s even if the intro never
    // showed.
    run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.CustomIntroFragment, Duration.ofSeconds(5));
    run.open(uri);
  }

  /** On the intro: its last slide, where the start button shows, and a tap on that button. */
  static void startFromIntro(AppRun run) {
    ((androidx.viewpager2.widget.ViewPager2) run.activity().findViewById(R.id.view_pager)).setCurrentItem(2);
    // Index 2 is taken as the last slide, where the start button shows.
    run.idle();
    run.activity().findViewById(R.id.start_button).performClick();
    run.idle();
  }

  /** Logs in with an account still awaiting verification and follows the app to its OTP screen. */
  static void loginToOtp(AppRun run, String email, String password) throws InterruptedException {
    openAfterSplash(run, "miterio://feature_user_login");
    ((android.widget.EditText) run.activity().findViewById(R.id.email_input)).setText(email);
    ((android.widget.EditText) run.activity().findViewById(R.id.password_input)).setText(password);
    run.activity().findViewById(R.id.button_layout).performClick();
    // The login with an unverified account answers with a bottom sheet; its positive action leads
    // to the OTP screen.
    run.waitFor(() -> run.activity().findViewById(R.id.tv_bottom_sheet_text_action_positive).isShown(), Duration.ofSeconds(10));
    run.activity().findViewById(R.id.tv_bottom_sheet_text_action_positive).performClick();
    run.idle();
  }

  /**
   * A device on which [email] logged in before: the stand-in issues the tokens, stored the way the
   * app's login response stores them.
   */
  public static void loggedIn(AppRun run, String email, String password) throws java.io.IOException {
    // Posts straight to the backend's login endpoint, so no screen is involved.
    java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(run.backend.baseUrl() + "auth/login").openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    // The body is built by concatenation without escaping, so the email and password must not
    // contain quotes or backslashes.
    c.getOutputStream().write(("{\"userIdentifier\":\"" + email + "\",\"password\":\"" + password + "\"}").getBytes("UTF-8"));
    // getInputStream throws IOException on an error status, so refused credentials fail the
    // calling test here.
    com.google.gson.JsonObject data = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(c.getInputStream(), "UTF-8"))
        .getAsJsonObject().getAsJsonObject("data");
    // Saved through SessionStore so the app finds the tokens as if its own login had stored them.
    session.SessionStore.saveAccessToken(data.get("accessToken").getAsString());
    session.SessionStore.saveRefreshToken(data.get("refreshToken").getAsString());
  }

  /** Whether the stand-in accepts this email and password. */
  static boolean canLogIn(AppRun run, String email, String password) {
    try {
      java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(run.backend.baseUrl() + "auth/login").openConnection();
      c.setRequestMethod("POST");
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "application/json");
      c.getOutputStream().write(("{\"userIdentifier\":\"" + email + "\",\"password\":\"" + password + "\"}").getBytes("UTF-8"));
      // Only a 200 status counts as accepted; the body is not read.
      return c.getResponseCode() == 200;
    } catch (java.io.IOException e) {
      // A connection failure or error is reported as not accepted.
      return false;
    }
  }
}
