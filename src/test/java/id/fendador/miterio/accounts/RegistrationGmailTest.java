/*
 * Registers through the device-account screen. A Google-type account is placed in the shadowed
 * AccountManager, and the screen is opened. The test answers the account picker that the screen
 * started on its own, and expects the picked name to fill a locked email field. After the rest of
 * the form is filled and sent, a direct login call confirms that the server now holds the account
 * with the chosen password.
 */
package id.fendador.miterio.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * Registration with a device account: the screen opens the account picker at once, the picked
 * account fills the (locked) email field, and the form makes the account on the server.
 */
public class RegistrationGmailTest extends AppTest {

  @Test
  public void thePickedDeviceAccountIsRegistered() throws Exception {
    try (AppRun run = AppRun.start()) {
      AccountManager accounts = AccountManager.get(run.activity());
      // Added before the screen opens so the picker result can name an account that exists on the
      // device.
      shadowOf(accounts).addAccount(new Account("sari.baru@gmail.com", "com.google"));
      Screens.openAfterSplash(run, "miterio://feature_user_gmail_register");
      assertEquals(R.id.registerGmailFragment, run.nav().getCurrentDestination().getId());

      // the picker the screen started answers with the device's Google account
      ShadowActivity.IntentForResult picker = shadowOf(run.activity()).getNextStartedActivityForResult();
      Account picked = accounts.getAccountsByType("com.google")[0];
      // The reply carries only the account name under KEY_ACCOUNT_NAME; that name is what fills
      // the email field.
      shadowOf(run.activity()).receiveResult(picker.intent, Activity.RESULT_OK,
          new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, picked.name));
      run.idle();
      EditText email = run.activity().findViewById(R.id.tv_email);
      assertEquals("sari.baru@gmail.com", email.getText().toString());
      // Not focusable means the picked email cannot be edited by hand.
      assertFalse(email.isFocusable());

      ((EditText) run.activity().findViewById(R.id.tv_full_name)).setText("Sari");
      ((EditText) run.activity().findViewById(R.id.tv_phone_number)).setText("081355544433");
      ((EditText) run.activity().findViewById(R.id.tv_password)).setText("Rahasia#123");
      run.activity().findViewById(R.id.btn_register).performClick();

      assertTrue(run.waitFor(() -> run.screenText().contains("Silakan masuk dengan email dan kata sandi Anda"), Duration.ofSeconds(10)));
      // Checked against the server directly, not through the app's login screen.
      assertTrue(Screens.canLogIn(run, "sari.baru@gmail.com", "Rahasia#123"));
    }
  }
}
