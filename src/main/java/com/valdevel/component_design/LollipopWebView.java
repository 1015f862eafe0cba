/*
 * Adds no behaviour to WebView; its only constructor is the two-argument one that layout inflation
 * calls.
 */
package com.valdevel.component_design;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** Web view of the design kit (the web screens' wv_widget). */
public class LollipopWebView extends WebView {
    public LollipopWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
