/*
 * View binding whose whole layout is a single TextView, which is returned as its own root.
 */
package app.viewholders;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextViewHolder implements ViewBinding {
    public final TextView textView;

    public TextViewHolder(TextView textView) {
        this.textView = textView;
    }

    @Override
    public TextView getRoot() {
        return textView;
    }
}
