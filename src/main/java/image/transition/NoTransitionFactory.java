/*
 * Factory that returns the shared no-op transition for every data source.
 */
package image.transition;

import com.bumptech.glide.load.DataSource;

public final class NoTransitionFactory implements TransitionFactory {
    @Override
    public final Transition create(DataSource dataSource) {
        return NoTransition.instance;
    }
}
