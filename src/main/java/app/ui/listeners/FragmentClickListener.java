/*
 * Routes one View click to one of many handlers picked by an integer code, so a single listener
 * class can serve many screens and widgets. The constructor stores the target and the code.
 * onClick switches on the code, casts the target to the type that branch expects, and then either
 * forwards to a per-screen listener or acts on the target directly. A code paired with the wrong
 * target type fails with a ClassCastException only when the click happens.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valdevel.feature_garrodor.ui.create.webview.WebviewDetailFragment;
import com.valdevel.feature_utils.ui.blog.details.BlogDetailFragment;
import com.valdevel.feature_utils.ui.faq.FaqFragment;
import com.valdevel.feature_utils.ui.termCondition.TermConditionFragment;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.b0_2;
import com.google.android.exoplayer2.ui.j0_2;
import com.google.android.exoplayer2.ui.p0_2;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.c_2;
import com.google.android.material.textfield.i_2;
import com.google.android.material.textfield.q_2;

import app.formbuilder.ui.FormElementRenderer;

import id.fendador.miterio.ui.cctv.CCTVFragment;
import id.fendador.miterio.ui.clinic.ClinicFragment;
import id.fendador.miterio.ui.dinsos.DinsosFragment;
import id.fendador.miterio.ui.market.MarketFragment;
import id.fendador.miterio.ui.news.NewsDetailFragment;
import id.fendador.miterio.ui.webhub.WebhubDetailFragment;

import java.util.Objects;

import player.PlayerCommands;
import player.PlayerController;
import player.PlayerInfo;

import trackselection.TrackSelectionParameters;

public final class FragmentClickListener implements View.OnClickListener {
    // Selects which click handler below runs for the target object
    public final int actionType;
    public final Object target;

    public FragmentClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    // The screens' branches (0-3, 12-16 and the default) stand in their own classes next to this
    // one, which the built screens use; here they run through them.
    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                new WebviewDetailListeners.RetryClick((WebviewDetailFragment) target).onClick(view);
                break;
            case 1:
                new BlogDetailListeners.ReloadClick((BlogDetailFragment) target).onClick(view);
                break;
            case 2:
                new FaqListeners.ReloadClick((FaqFragment) target).onClick(view);
                break;
            case 3:
                new TermConditionListeners.ReloadClick((TermConditionFragment) target).onClick(view);
                break;
            // Runs the renderer's stored onClick callback; the clicked view itself is not passed
            // on.
            case 4: {
                ((FormElementRenderer) target).onClick.invoke();
                break;
            }
            case 5: {
                StyledPlayerControlView controlView = ((j0_2) target).d;
                PlayerInfo player = controlView.y0;
                // Nothing happens unless a player is attached and reports command 29 as available;
                // otherwise the click is ignored and nothing is dismissed.
                if (player != null && ((PlayerCommands) player).isCommandAvailable(29)) {
                    TrackSelectionParameters parameters = ((PlayerController) controlView.y0).getTrackSelectionParameters();
                    PlayerInfo currentPlayer = controlView.y0;
                    // Rebuilds the parameters from the current ones, drops overrides for track
                    // type 1 and re-enables that type, then pushes them back through the same
                    // player reference read from y0.
                    TrackSelectionParameters updated = parameters.buildUpon().clearOverridesOfType(1).enableTrackType(1).build();
                    ((PlayerController) currentPlayer).setTrackSelectionParameters(updated);
                    // The resource string is written into slot 1 of w.b before B is dismissed.
                    String string = controlView.getResources().getString(b0_2.exo_track_selection_auto);
                    controlView.w.b[1] = string;
                    controlView.B.dismiss();
                }
                break;
            }
            case 6: {
                p0_2 holder = (p0_2) target;
                int adapterPosition = holder.getAdapterPosition();
                StyledPlayerControlView controlView = holder.d;
                View anchor = controlView.Q;
                // Rows 0 and 1 each pass a different field (x, then z) to e together with the Q
                // view; any other position, including a negative one, just dismisses B.
                if (adapterPosition == 0) {
                    Objects.requireNonNull(anchor);
                    controlView.e(controlView.x, anchor);
                } else if (adapterPosition == 1) {
                    Objects.requireNonNull(anchor);
                    controlView.e(controlView.z, anchor);
                } else {
                    controlView.B.dismiss();
                }
                break;
            }
            case 7: {
                StyledPlayerControlView controlView = ((j0_2) target).d;
                PlayerInfo player = controlView.y0;
                if (player != null && ((PlayerCommands) player).isCommandAvailable(29)) {
                    TrackSelectionParameters parameters = ((PlayerController) controlView.y0).getTrackSelectionParameters();
                    PlayerInfo currentPlayer = controlView.y0;
                    // Same guard as branch 5, but this clears overrides for track type 3 and calls
                    // setForcedTextOnly, and it writes no label before dismissing.
                    TrackSelectionParameters updated = parameters.buildUpon().clearOverridesOfType(3).setForcedTextOnly().build();
                    ((PlayerController) currentPlayer).setTrackSelectionParameters(updated);
                    controlView.B.dismiss();
                }
                break;
            }
            case 8: {
                MaterialDatePicker picker = (MaterialDatePicker) target;
                // The order matters: R's enabled state is set, P is toggled, E is flipped (1
                // becomes 0, any other value becomes 1), and only then are m1 and l1 called with
                // the new state.
                picker.R.setEnabled(picker.i1().m0());
                picker.P.toggle();
                picker.E = picker.E == 1 ? 0 : 1;
                picker.m1(picker.P);
                picker.l1();
                break;
            }
            case 9: {
                c_2 clearTextDelegate = (c_2) target;
                EditText editText = clearTextDelegate.i;
                // When i is null the click does nothing and q is also skipped; a null Editable
                // still lets q run.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.q();
                }
                break;
            }
            // Delegates entirely to u on the target.
            case 10: {
                ((i_2) target).u();
                break;
            }
            case 11: {
                q_2 passwordDelegate = (q_2) target;
                TextView field = passwordDelegate.f;
                if (field != null) {
                    // The cursor end is read before the transformation method is swapped and
                    // restored afterwards, since replacing the method can move the cursor;
                    // getSelectionEnd returns -1 when there is no selection, and the check below
                    // skips that case.
                    int selectionEnd = field.getSelectionEnd();
                    TextView currentField = passwordDelegate.f;
                    // A field masked by PasswordTransformationMethod is switched to no
                    // transformation, so its text shows plainly; any other method, including none,
                    // is replaced by the password mask.
                    if (currentField != null && currentField.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordDelegate.f.setTransformationMethod(null);
                    } else {
                        passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    passwordDelegate.q();
                }
                break;
            }
            case 12:
                new CCTVListeners.RetryClick((CCTVFragment) target).onClick(view);
                break;
            case 13:
                new ClinicListeners.RetryClick((ClinicFragment) target).onClick(view);
                break;
            case 14:
                new DinsosListeners.RetryClick((DinsosFragment) target).onClick(view);
                break;
            case 15:
                new MarketListeners.RetryClick((MarketFragment) target).onClick(view);
                break;
            case 16:
                new NewsDetailListeners.RetryClick((NewsDetailFragment) target).onClick(view);
                break;
            default: {
                // Reached for 17 and every other unmatched code, so a bad code still casts target
                // to WebhubDetailFragment.
                new WebhubDetailListeners.RetryClick((WebhubDetailFragment) target).onClick(view);
                break;
            }
        }
    }
}
