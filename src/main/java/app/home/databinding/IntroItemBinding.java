/*
 * Binds one intro page. inflate creates the item_intro view and hands it to bind, which looks up
 * the image, description and title by id and passes them, with the root cast to LinearLayout, to
 * the constructor.
 */
package app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import id.fendador.miterio.R;

/** View binding of layout item_intro, one intro page (written by hand; IntroAdapter builds it). */
public final class IntroItemBinding implements ViewBinding {
  @NonNull public final LinearLayout root;
  /** id iv_intro */
  @NonNull public final ImageView image;
  /** id tv_intro_desc */
  @NonNull public final TextView desc;
  /** id tv_intro_title */
  @NonNull public final TextView title;

  public IntroItemBinding(@NonNull LinearLayout root, @NonNull ImageView image, @NonNull TextView desc, @NonNull TextView title) {
    this.root = root;
    this.image = image;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IntroItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false and then calling addView by hand lets the binding
    // be built the same way in both cases. When attachToParent is true, parent must not be null.
    View view = inflater.inflate(R.layout.item_intro, parent, false);
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  @NonNull
  public static IntroItemBinding bind(@NonNull View view) {
    // The cast needs the layout's root to be a LinearLayout; otherwise a ClassCastException is
    // thrown.
    return new IntroItemBinding((LinearLayout) view, view.findViewById(R.id.iv_intro),
        view.findViewById(R.id.tv_intro_desc), view.findViewById(R.id.tv_intro_title));
  }
}
