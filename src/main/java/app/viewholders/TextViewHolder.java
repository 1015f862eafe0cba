package app.viewholders;

import android.widget.TextView;

/**
 * Wraps one TextView; the field is final and set only by the constructor.
 */
public final class TextViewHolder implements u2.a_2 {
    public final TextView textView;

    public TextViewHolder(TextView textView) {
        this.textView = textView;
    }
}
