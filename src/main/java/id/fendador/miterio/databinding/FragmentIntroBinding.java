/*
 * Binds the intro screen, fragment_intro: a RelativeLayout root holding a ViewPager2, its
 * TabLayout indicator and the start button. Unlike the other bindings here, the constructor is
 * private and does the lookups itself, so bind is the only way to create an instance.
 */
package id.fendador.miterio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import id.fendador.miterio.R;

/** View binding of layout fragment_intro (written by hand: the build has no view-binding generator). */
public final class FragmentIntroBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;
  @NonNull public final ViewPager2 viewPager;
  @NonNull public final TabLayout tabIndicator;
  @NonNull public final Button startButton;

  /**
   * The root must be a RelativeLayout or the cast throws; the three children are then looked up
   * beneath it, with each generic findViewById typed by the field it is assigned to.
   */
  private FragmentIntroBinding(@NonNull View root) {
    rootView = (RelativeLayout) root;
    viewPager = root.findViewById(R.id.view_pager);
    tabIndicator = root.findViewById(R.id.tab_indicator);
    startButton = root.findViewById(R.id.start_button);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    return new FragmentIntroBinding(rootView);
  }
}
