/*
 * Adapts a Kotlin one-argument function to a LiveData Observer that forwards only non-null values
 * and ignores the function's result.
 */
package app.config2;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer {
    public final Function1 callback;

    public FunctionObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        if (obj != null) {
            callback.invoke(obj);
        }
    }
}
