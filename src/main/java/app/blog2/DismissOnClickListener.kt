/*
 * A click listener whose only effect is dismissing the given AlertDialog, whichever view was
 * clicked.
 */
package app.blog2

import android.view.View
import androidx.appcompat.app.AlertDialog

/** Closes [dialog] when [view] is clicked. */
class DismissOnClickListener(val view: View, val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
