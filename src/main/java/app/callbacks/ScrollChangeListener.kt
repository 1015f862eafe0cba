/*
 * NestedScrollView listener that switches the fragment's status bar mode only when scrolling
 * crosses the top edge.
 */
package app.callbacks

import androidx.core.widget.NestedScrollView
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseFragment

/**
 * Scroll of a screen under a see-through toolbar (kind: the screen): once the page scrolls the
 * toolbar turns solid, and back at the top it is see-through again.
 */
class ScrollChangeListener(val fragment: BaseFragment, val kind: Int) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Compares whether the old and new positions are below the top, so setStatusBar runs once
        // per crossing rather than on every scroll frame. For example, 0→12 switches to
        // MODE_LIGHT, 12→40 does nothing, and 40→0 restores MODE_TRANSPARENT_LIGHT.
        if ((scrollY > 0) != (oldScrollY > 0)) {
            fragment.setStatusBar(null, null, if (scrollY > 0) BaseActivity.MODE_LIGHT else BaseActivity.MODE_TRANSPARENT_LIGHT)
        }
    }
}
