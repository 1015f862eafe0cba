/*
 * Holds the views of a highlight card, stored exactly as given. getRoot is declared to return
 * View, so callers see the root card only as a plain View and must use the rootView field when
 * they need CardView methods.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valdevel.component_design.RasioImageView;

/** Binding of item_highlight_blog (a card with image, progress, title and description). */
public final class HighlightBinding implements ViewBinding {
    public final CardView rootView;
    public final RasioImageView image;
    public final ProgressBar progressBar;
    public final TextView descText;
    public final TextView titleText;

    public HighlightBinding(CardView rootView, RasioImageView image, ProgressBar progressBar, TextView descText, TextView titleText) {
        this.rootView = rootView;
        this.image = image;
        this.progressBar = progressBar;
        this.descText = descText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
