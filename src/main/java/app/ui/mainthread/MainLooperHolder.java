/*
 * Each construction creates a Handler bound to the main thread's Looper. The class holds no state
 * of its own.
 */
package app.ui.mainthread;

import android.os.Handler;
import android.os.Looper;

import request.ServiceRequest;

import app.files.StringArrayToken;

import app.resources5.IntegerRes;

public final class MainLooperHolder {
    public MainLooperHolder(IntegerRes k, StringArrayToken t, ServiceRequest c) {
        new Handler(Looper.getMainLooper());
    }
}
