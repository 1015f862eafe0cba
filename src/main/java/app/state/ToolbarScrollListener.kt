/*
 * Switches the toolbar between two looks only when the scroll position crosses the top.
 */
package app.state

import androidx.core.widget.NestedScrollView
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseFragment

/**
 * Scroll of a page under a see-through toolbar ([mode]): once the page scrolls, the toolbar turns
 * solid and shows [title]; back at the top it is see-through and untitled again.
 */
class ToolbarScrollListener(val fragment: BaseFragment, val title: String?, val mode: Int) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Example: 0 to 15 switches to MODE_LIGHT with the title, 15 to 40 does nothing, and 40 to
        // 0 restores mode with no title.
        if ((scrollY > 0) != (oldScrollY > 0)) {
            if (scrollY > 0) fragment.setStatusBar(title, null, BaseActivity.MODE_LIGHT) else fragment.setStatusBar(null, null, mode)
        }
    }
}
