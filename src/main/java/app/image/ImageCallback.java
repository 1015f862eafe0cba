/*
 * Listener for image loads: start, failure, and the decoded bitmap.
 */
package app.image;

import android.graphics.Bitmap;

public interface ImageCallback {
    void onLoadStarted();

    void onLoadFailed();

    void onResourceReady(Bitmap bitmap);
}
