/*
 * There is no sizing or ratio logic here: it behaves as AppCompatImageView and offers only the
 * layout-inflation constructor.
 */
package com.valdevel.component_design;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Image view of the design kit used for wide header images. */
public class RasioImageView extends AppCompatImageView {
    public RasioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
