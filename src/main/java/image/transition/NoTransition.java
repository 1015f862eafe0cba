/*
 * Transition that does nothing and returns false, shared through one instance, alongside a shared
 * factory that hands out that instance.
 */
package image.transition;

import com.bumptech.glide.request.target.ViewTarget;

public final class NoTransition implements Transition {

    public static final NoTransition instance = new NoTransition();
    public static final NoTransitionFactory noneFactory = new NoTransitionFactory();

    @Override
    public boolean transition(Object data, ViewTarget adapter) {
        return false;
    }
}
