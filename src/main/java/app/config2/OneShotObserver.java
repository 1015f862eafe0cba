/*
 * Passes a value on to the wrapped observer only while source.pending is true. Because
 * compareAndSet clears the flag atomically, just one wrapper gets each pending event.
 */
package app.config2;

import androidx.lifecycle.Observer;

public final class OneShotObserver implements Observer {
    public final Observer observer;
    public final LiveEventSource source;

    public OneShotObserver(LiveEventSource eventSource, Observer observer) {
        this.source = eventSource;
        this.observer = observer;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        if (source.pending.compareAndSet(true, false)) {
            this.observer.onChanged(obj);
        }
    }
}
