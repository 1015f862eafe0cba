/*
 * Fades an ImageView from its current drawable to a newly loaded one over the given duration by
 * setting a two-layer TransitionDrawable.
 */
package image.transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;

public final class CrossFadeTransition implements Transition {

    public final int duration;
    public final boolean crossFadeEnabled;

    public CrossFadeTransition(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public boolean transition(Object data, ViewTarget adapter) {
        Drawable toDrawable = (Drawable) data;
        Drawable fromDrawable = ((ImageView) adapter.getView()).getDrawable();
        // A view with no current drawable fades in from transparent instead.
        if (fromDrawable == null) {
            fromDrawable = new ColorDrawable(Color.TRANSPARENT);
        }
        TransitionDrawable transitionDrawable =
                new TransitionDrawable(new Drawable[]{fromDrawable, toDrawable});
        // With cross-fade disabled, the new layer fades in over the old one, which stays drawn.
        // When it is enabled, the old layer also fades out.
        transitionDrawable.setCrossFadeEnabled(crossFadeEnabled);
        transitionDrawable.startTransition(duration);
        ((ImageView) adapter.getView()).setImageDrawable(transitionDrawable);
        // True reports that the drawable was set here; NoTransition returns false.
        return true;
    }
}
