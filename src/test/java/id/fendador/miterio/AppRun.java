/*
 * Test harness that starts a BackendServer, points the app's URL preferences at it and launches
 * AppActivity through Robolectric. It also offers helpers for navigation, running the main looper,
 * waiting on conditions and reading the visible text. start is the only way in. close ends the
 * activity and then the server, so try-with-resources shuts down both.
 */
package id.fendador.miterio;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import app.config2.PrefsUtil;
import id.fendador.miterio.ui.AppActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import stubs.backend.BackendServer;

/**
 * The program as a test runs it: the backend stand-in on a loopback port, then AppActivity
 * started from the manifest, with the three base-URL prefs pointed at the stand-in after the
 * activity writes its defaults.
 */
public final class AppRun implements AutoCloseable {
  /**
   * Static so it outlives each AppRun. The first start passes the default 0, and every later start
   * passes the port read back from the first server's baseUrl.
   */
  private static int port;
  public final BackendServer backend;
  public final ActivityController<AppActivity> controller;

  private AppRun(BackendServer backend, ActivityController<AppActivity> controller) {
    this.backend = backend;
    this.controller = controller;
  }

  /** Starts the stand-in and the launcher activity; the splash screen is showing. */
  public static AppRun start() throws Exception {
    // one port for the whole test run: objects of the app that outlive a test keep the URL they read
    BackendServer backend = BackendServer.start(port);
    port = java.net.URI.create(backend.baseUrl()).getPort();
    // The gate's first probe (BaseFragment.onStart) reads a su-path list that the sources hold only
    // as an emptied encoded string; the run begins as a device on which that probe has run before,
    // with its cached result (pref PITBULL). Every other check of the gate runs as written.
    // Logout and a session's end clear the prefs, PITBULL with them, and open the start, where the
    // device's probe runs again: its result is written again when the prefs lose it.
    android.content.SharedPreferences prefs = ApplicationProvider.getApplicationContext().getSharedPreferences("ui.AppActivity", 0);
    // commit writes synchronously, so the value is in place before the activity is built below.
    prefs.edit().putString("PITBULL", "false").commit();
    // Checks for presence instead of looking at the changed key, so it reacts to any change. Each
    // put inside it fires it again, and that nested call finds the key present and writes nothing
    // for it.
    android.content.SharedPreferences.OnSharedPreferenceChangeListener probe = (p, key) -> {
      if (!p.contains("PITBULL")) p.edit().putString("PITBULL", "false").commit();
      // the feed and radio settings below go with them too, and are written back the same way
      if (!p.contains("URL_TARGET_MITERIO_FEED")) p.edit().putString("URL_TARGET_MITERIO_FEED", backend.baseUrl() + "feeds").commit();
      if (!p.contains("URL_TARGET_RADIO_STREAM")) p.edit().putString("URL_TARGET_RADIO_STREAM", backend.baseUrl() + "radio/audio").commit();
    };
    prefs.registerOnSharedPreferenceChangeListener(probe);
    // A new process starts with no FileProvider roots; its static cache would keep the last test's files dir.
    java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
    // sCache is a private static field, so it is read by reflection. getDeclaredField throws
    // NoSuchFieldException when the class has no such field.
    roots.setAccessible(true);
    ((java.util.Map<?, ?>) roots.get(null)).clear();
    // setup() runs create, start, postCreate, resume and visible, so the activity has written its
    // default prefs before the overrides below.
    ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
    for (String key : new String[] {"URL_TARGET_FENDADOR_API", "URL_TARGET_SMARTGOV_LITE", "URL_TARGET_FENDADOR_URL"}) {
      PrefsUtil.putPreference(key, backend.baseUrl());
    }
    // the regional feeds (l6/ApiService): the stand-in serves them under feeds/
    PrefsUtil.putPreference("URL_TARGET_MITERIO_FEED", backend.baseUrl() + "feeds");
    // the home's radio (CustomHomeFragment.RADIO_URL_KEY): the stand-in's short stream
    PrefsUtil.putPreference("URL_TARGET_RADIO_STREAM", backend.baseUrl() + "radio/audio");
    AppRun run = new AppRun(backend, controller);
    run.probe = probe;
    run.idle();
    return run;
  }

  /** Held here: the prefs keep their listeners only weakly. */
  private android.content.SharedPreferences.OnSharedPreferenceChangeListener probe;

  public AppActivity activity() {
    return controller.get();
  }

  public NavController nav() {
    return ((NavHostFragment) activity().getSupportFragmentManager().findFragmentById(R.id.fr_holder)).getNavController();
  }

  /** The screen on top of the nav host. */
  public Fragment screen() {
    NavHostFragment host = (NavHostFragment) activity().getSupportFragmentManager().findFragmentById(R.id.fr_holder);
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** Opens a deep link the way the app's own navigateToUri does. */
  public void open(String uri) {
    nav().navigate(Uri.parse(uri));
    idle();
  }

  public void idle() {
    // Runs only tasks that are already due. Delayed posts, such as a 1000 ms search debounce, need
    // waitFor, which advances the looper clock.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Runs the main looper (and lets background calls to the stand-in finish) until the condition holds. */
  public boolean waitFor(BooleanSupplier condition, Duration max) throws InterruptedException {
    // The deadline is real time taken from nanoTime, while each turn also moves the looper clock
    // forward by 50 ms.
    long end = System.nanoTime() + max.toNanos();
    while (System.nanoTime() < end) {
      // E.g. with max at 2 s and about 20 ms of real time per turn, there are at most about 100
      // turns, which move the looper clock forward by up to about 5 s.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      if (condition.getAsBoolean()) return true;
      // The sleep gives background threads, such as requests to the BackendServer, time to post
      // their results for the next turn.
      Thread.sleep(20);
    }
    return condition.getAsBoolean();
  }

  /** The texts the screen shows, one per line, in layout order. */
  public String screenText() {
    StringBuilder out = new StringBuilder();
    collect(activity().getWindow().getDecorView(), out);
    return out.toString();
  }

  private static void collect(View v, StringBuilder out) {
    // isShown is false when the view or any ancestor is not VISIBLE, or when the view is not
    // attached, so a hidden subtree is skipped whole.
    if (!v.isShown()) return;
    // Buttons and EditTexts are TextViews, so their text is collected too. An empty field that
    // shows only its hint adds nothing.
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      out.append(((TextView) v).getText()).append('\n');
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
  }

  @Override
  public void close() {
    controller.pause().stop().destroy();
    backend.stop();
  }
}
