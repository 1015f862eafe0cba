/*
 * Picks a transition for each image load. It returns none when the image comes from the memory
 * cache, and otherwise a cross-fade of the set duration.
 */
package image.transition;

import com.bumptech.glide.load.DataSource;

public final class CrossFadeFactory implements TransitionFactory {

    public final int duration;

    public CrossFadeTransition crossFadeTransition;

    public CrossFadeFactory(int duration) {
        this.duration = duration;
    }

    @Override
    public final Transition create(DataSource dataSource) {
        if (dataSource == DataSource.MEMORY_CACHE) {
            return NoTransition.instance;
        }
        // The cross-fade is created on first need and then reused for every later load from a
        // source other than the memory cache.
        if (crossFadeTransition == null) {
            crossFadeTransition = new CrossFadeTransition(duration, /* crossFadeEnabled= */ false);
        }
        return crossFadeTransition;
    }
}
