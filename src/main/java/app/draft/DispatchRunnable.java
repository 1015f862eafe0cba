/*
 * Packs one of several small deferred actions into a Runnable so it can run later: kind picks the
 * action, target is the object it acts on, and flag is its single boolean input. run() casts
 * target to the type that kind expects, so a mismatched pair throws ClassCastException. Any kind
 * outside 0 to 5 is treated as a SyncStateRelay.
 */
package app.draft;

import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.h0_2;

import app.audio.AudioEventDispatcher;
import app.camera.AvatarView;
import app.camera.CameraStateRelay;
import androidx.core.content.ContextCompat;
import app.insets.InsetsController;
import app.insets.ViewInsets;
import app.player.FlagEvent;
import app.player.PlayerController;
import app.player.QueueCardBinding;
import app.state.BaseActionHolder;
import app.sync.SyncStateRelay;
import app.util.PlayerVersion;

import com.valdevel.feature_common.ui.draft.DraftFragment;
import com.valdevel.feature_common.ui.draft.DraftViewModel;
import com.google.firebase.firestore.core.FirestoreClient;

public final class DispatchRunnable implements Runnable {

  /**
   * Selects the branch in run(); 0 to 5 have their own cases and every other value takes the
   * default.
   */
  public final int kind;
  public final boolean flag;
  public final Object target;

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        final DraftFragment fragment = (DraftFragment) this.target;
        final boolean refresh = this.flag;

        // Cancels the fragment's queued runnable first, so it does not also run after the load
        // started here.
        Runnable runnable = fragment.pendingRefresh;
        if (runnable != null) {
          fragment.handler.removeCallbacks(runnable);
        }

        fragment.getViewModel().events.observe(fragment,
            action -> new DraftEventHandler(fragment).invoke((BaseActionHolder) action));

        DraftViewModel viewModel = fragment.getViewModel();
        Editable search = fragment.getBinding().searchInput.getText();
        viewModel.getClass();
        // The load gets the current search text and the flag as its refresh argument.
        viewModel.launch(new LoadDraftsAction(search, refresh, viewModel));
        return;
      case 1:
        AudioEventDispatcher dispatcher = (AudioEventDispatcher) this.target;
        int sdkInt = PlayerVersion.sdkInt;
        PlayerController player = ((QueueCardBinding) dispatcher.listener).player;
        // Only a real change updates the player and sends event 23 carrying the new value;
        // repeating the same value sends nothing.
        if (player.skipSilenceEnabled != this.flag) {
          player.skipSilenceEnabled = this.flag;
          FlagEvent event = new FlagEvent(this.flag, 1);
          player.listeners.sendEvent(23, event);
        }
        return;
      case 2:
        View view = (View) this.target;
        boolean useController = this.flag;
        // With flag true the insets controller is tried first; if the view has none, or flag is
        // false, the keyboard is requested through InputMethodManager instead.
        if (useController) {
          InsetsController controller = ViewInsets.getInsetsController(view);
          if (controller != null) {
            controller.impl.showKeyboard();
            return;
          }
        }
        ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
        return;
      case 3:
        FirestoreClient.s((FirestoreClient) this.target, this.flag);
        return;
      case 4:
        ((CameraStateRelay) this.target).delegate.setEnabled(this.flag);
        return;
      case 5:
        AvatarView avatarView = (AvatarView) ((h0_2) this.target).b;
        avatarView.active = this.flag;
        // Pending avatar work is re-armed only while registered: everything queued on the handler
        // is dropped, and the callback is posted again after 300000 only when active; an
        // unregistered view just keeps the new value.
        if (avatarView.registered) {
          avatarView.handler.removeCallbacksAndMessages(null);
          if (avatarView.active) {
            avatarView.handler.postDelayed(avatarView.callback, 300000L);
            return;
          }
          return;
        }
        return;
      default:
        ((SyncStateRelay) this.target).delegate.setEnabled(this.flag);
        return;
    }
  }

  /**
   * Arguments arrive as kind, target, flag, unlike the field order.
   */
  public DispatchRunnable(int kind, Object target, boolean flag) {
    this.kind = kind;
    this.target = target;
    this.flag = flag;
  }
}
