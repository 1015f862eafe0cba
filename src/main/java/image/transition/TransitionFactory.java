/*
 * Contract for picking a Transition based on the DataSource the loaded data came from.
 */
package image.transition;

import com.bumptech.glide.load.DataSource;

public interface TransitionFactory {
    Transition create(DataSource dataSource);
}
