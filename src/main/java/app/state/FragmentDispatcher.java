/*
 * Wraps one fragment and an action code as a Runnable, so a handler can run the chosen fragment
 * call later. Action 0 withdraws the fragment's stored pending exit task, itself a
 * FragmentDispatcher, from the fragment's main handler; the other codes show or hide the banner.
 */
package app.state;

import com.valdevel.component_base_feature.BaseAppFragment;

/** Fragment method dispatcher. Action:
 * <ul>
 *   <li>0: cancel the pending exit task</li>
 *   <li>1: showBanner</li>
 *   <li>other: hideBanner</li>
 * </ul>
 */
public final class FragmentDispatcher implements Runnable {

    /**
     * Read only in run; any code other than 0 or 1, such as 7 or -1, falls through to hideBanner.
     */
    public final int action;
    public final BaseAppFragment fragment;

    public FragmentDispatcher(BaseAppFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BaseAppFragment fragment = this.fragment;

        switch (action) {
            case 0:
                {
                    // Removing the task from the main handler before clearing the field keeps an
                    // already-posted exit task from running later. With no stored task this case
                    // does nothing, and a run that is already in progress is not stopped.
                    FragmentDispatcher pending = fragment.getPendingExitTask();
                    if (pending != null) {
                        fragment.getMainHandler().removeCallbacks(pending);
                        fragment.setPendingExitTask(null);
                    }
                    return;
                }
            case 1:
                fragment.showBanner();
                return;
            default:
                fragment.hideBanner();
        }
    }
}
