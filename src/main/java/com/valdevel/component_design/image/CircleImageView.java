/*
 * There is no clipping or drawing code here, so images show as in any AppCompatImageView; only the
 * layout-inflation constructor exists.
 */
package com.valdevel.component_design.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Image view of the design kit for round service icons (the service rows use it as a plain image view). */
public class CircleImageView extends AppCompatImageView {
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
