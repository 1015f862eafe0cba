/*
 * Treats the last child's measured height as the content's end.
 */
package app.state

import androidx.core.widget.NestedScrollView

/**
 * Runs [action] when a scroll view is scrolled to its end, to load the next page of a list below
 * it (the request detail's comments). [kind] is the caller's tag for the list.
 */
class RefreshListener(private val action: () -> Unit, val kind: Int) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val content = v.getChildAt(v.childCount - 1) ?: return
        // Example: content 3000 px tall in a 1000 px view fires once scrollY reaches 2000 while
        // moving down. Upward scrolls never fire.
        if (scrollY > oldScrollY && scrollY >= content.measuredHeight - v.measuredHeight) action()
    }
}
