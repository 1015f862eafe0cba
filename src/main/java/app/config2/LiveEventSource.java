/*
 * MutableLiveData that wraps every observer in a OneShotObserver holding this source. Each new
 * value raises the pending flag before it is dispatched, so the wrapper can tell an undelivered
 * value from one already seen.
 */
package app.config2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData for one-time events: a value set once is delivered to one observer once, through
 * OneShotObserver, and not again on the next subscription.
 */
public class LiveEventSource<T> extends MutableLiveData<T> {
    /** True while a set value has not been delivered yet. */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // The wrapper is given this source so it can read and reset pending.
        super.observe(owner, new OneShotObserver(this, observer));
    }

    @Override
    public void setValue(T value) {
        // the home's load tasks (UserLoadTask, NotificationLoadTask) set values from their IO coroutine
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) { postValue(value); return; }
        // Reached only on the main thread. An off-thread value goes through postValue, and
        // LiveData later calls setValue again on the main thread. pending is raised before
        // super.setValue dispatches, so observers notified during dispatch already see it.
        pending.set(true);
        super.setValue(value);
    }
}
