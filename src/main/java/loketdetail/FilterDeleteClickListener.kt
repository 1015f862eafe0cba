package loketdetail

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.valdevel.feature_garrodor.ui.detail.PrivaRaInformationFilterFragment

/**
 * The filter dialog's delete button: removes rule [position] from the screen's list, redraws it and
 * closes [dialog] (the same as FilterClickListener's kind 0, which is not built: its other kinds reach
 * renderer and date members that are missing).
 */
class FilterDeleteClickListener(
    private val position: Int?,
    private val fragment: PrivaRaInformationFilterFragment,
    private val dialog: AlertDialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (position != null && fragment.binding.recyclerView.adapter != null) {
            fragment.filterList.removeAt(position)
            fragment.showRules()
            dialog.dismiss()
        }
    }
}
