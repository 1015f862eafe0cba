/*
 * Draws the dots in onDrawOver, so they sit above the items and are drawn again each time the list
 * draws.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.DensityUtils

/** Page dots under a horizontal list: one per item, the first visible one in [activeColor]. */
class DotIndicatorDecoration(val inactiveColor: Int, val activeColor: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: return
        val radius = DensityUtils.dpToPx(3).toFloat()
        val step = radius * 4
        // Centres the row on the list's width: if dpToPx(3) gives 3, step is 12, and 5 items on a
        // 300 px list give start (300 - 48) / 2 = 126, with dots at 126, 138, 150, 162 and 174.
        val start = (parent.width - step * (count - 1)) / 2f
        val y = parent.height - radius * 2
        // Without a LinearLayoutManager, the first dot is the active one.
        val active = (parent.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        for (i in 0 until count) {
            paint.color = if (i == active) activeColor else inactiveColor
            c.drawCircle(start + i * step, y, radius, paint)
        }
    }
}
