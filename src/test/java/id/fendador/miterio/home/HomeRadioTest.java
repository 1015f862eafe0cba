/*
 * Checks the home's play button against AudioPlayerService: the first tap starts it with the
 * stream URL and registers the audio action, the second unregisters it and sends a pause. Started
 * intents are read from the application's shadow, and the service is built by hand from them to
 * check the player.
 */
package id.fendador.miterio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.valdevel.component_mediaplayer.AudioPlayerService;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.ui.home.CustomHomeFragment;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The home's radio: the play button starts the stream the setting names in the foreground player. */
public class HomeRadioTest extends id.fendador.miterio.AppTest {

  @Test
  public void playStartsTheStreamAndASecondTapPausesIt() throws Exception {
    try (AppRun run = AppRun.start()) {
      CustomHomeFragment home = HomeScreenTest.home(run);
      String stream = run.backend.baseUrl() + "radio/audio";

      home.getBinding().playButton.performClick();
      run.idle();
      Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
      assertEquals(AudioPlayerService.class.getName(), started.getComponent().getClassName());
      assertEquals(stream, started.getStringExtra("MEDIA_AUDIO_URL"));
      assertTrue(AudioPlayerService.isAudioActionRegistered());

      // create, then startCommand with start id 1; the pause below uses id 2 on the same instance.
      ServiceController<AudioPlayerService> service = Robolectric.buildService(AudioPlayerService.class, started).create().startCommand(0, 1);
      assertEquals(AudioPlayerService.NOTIFICATION_ID, shadowOf(service.get()).getLastForegroundNotificationId());
      assertTrue(service.get().getPlayer().getPlayWhenReady());

      home.getBinding().playButton.performClick();
      run.idle();
      assertFalse(AudioPlayerService.isAudioActionRegistered());
      Intent paused = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
      // Sent to the same instance, so the player checked next is the one the first command
      // started.
      service.withIntent(paused).startCommand(0, 2);
      assertFalse(service.get().getPlayer().getPlayWhenReady());
      // destroy ends the service before the AppRun closes.
      service.destroy();
    }
  }
}
