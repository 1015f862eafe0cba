/*
 * Maps every scroll position to a toolbar state through the fragment's setStatusBar, passing the
 * same mode each time.
 */
package app.state;

import androidx.core.widget.NestedScrollView;

import com.valdevel.component_base_feature.BaseFragment;

/**
 * Scroll listener of a screen without a toolbar title at the top: once the content is scrolled the
 * toolbar shows the title, back at the top it shows none.
 */
public final class ScrollStateListener implements NestedScrollView.OnScrollChangeListener {
  public final BaseFragment fragment;
  public final String title;
  public final int mode;

  public ScrollStateListener(BaseFragment fragment, String title, int mode) {
    this.fragment = fragment;
    this.title = title;
    this.mode = mode;
  }

  @Override
  public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    // Runs on every scroll event, not only when crossing the top. scrollY 0 gives a null title,
    // and any positive value gives title.
    fragment.setStatusBar(scrollY > 0 ? title : null, null, mode);
  }
}
