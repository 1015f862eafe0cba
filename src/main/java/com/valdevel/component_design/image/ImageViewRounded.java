/*
 * There is no rounding code here: it behaves as AppCompatImageView and offers only the constructor
 * that layout inflation calls.
 */
package com.valdevel.component_design.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Image view of the design kit used for rounded thumbnails. */
public class ImageViewRounded extends AppCompatImageView {
    public ImageViewRounded(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
