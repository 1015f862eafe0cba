/*
 * Contract for applying loaded data to a view target, returning whether it did so.
 */
package image.transition;

import com.bumptech.glide.request.target.ViewTarget;

public interface Transition {
    boolean transition(Object data, ViewTarget adapter);
}
