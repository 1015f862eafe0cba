/*
 * Styles a status label from an integer status code. Each known code picks a text colour, a
 * background tint and a text, and the label is then made visible. Codes 3 and 6 share the red
 * pair, and codes 4 and 5 share the yellow pair.
 */
package app.garrodor.adapter

import android.view.View
import android.widget.TextView
import app.resources6.ColorRes as ColorResources
import app.resources3.StringResources
import com.valdevel.core.ValdevelApp
import androidx.core.content.ContextCompat

internal object StatusLabelBinder {
    fun applyStatus(view: TextView, typeStatus: Int, defaultText: String?) {
        var colorRes: Int
        var bgRes: Int
        // Unknown codes keep this initial text together with the purple pair of code 0, so code 7
        // or -1 shows like a new item.
        var text: String? = ValdevelApp.application.getString(StringResources.new_)
        if (typeStatus == 0) {
            colorRes = ColorResources.purple_3
            bgRes = ColorResources.purple_5
            text = ValdevelApp.application.getString(StringResources.new_)
        } else if (typeStatus == 1) {
            colorRes = ColorResources.blue_3
            bgRes = ColorResources.blue_6
            val processText = ValdevelApp.application.getString(StringResources.process)
            // Only code 1 uses defaultText, so applyStatus(view, 1, null) shows the process text
            // in blue.
            text = defaultText ?: processText
        } else if (typeStatus == 2) {
            colorRes = ColorResources.green_2
            bgRes = ColorResources.green_5
            text = ValdevelApp.application.getString(StringResources.approved)
        } else if (typeStatus == 3) {
            colorRes = ColorResources.red_1
            bgRes = ColorResources.red_4
            text = ValdevelApp.application.getString(StringResources.rejected)
        } else if (typeStatus == 5) {
            colorRes = ColorResources.yellow_1
            bgRes = ColorResources.yellow_4
            text = ValdevelApp.application.getString(StringResources.checkin)
        } else if (typeStatus == 6) {
            colorRes = ColorResources.red_1
            bgRes = ColorResources.red_4
            text = ValdevelApp.application.getString(StringResources.cancel)
        } else if (typeStatus == 4) {
            colorRes = ColorResources.yellow_1
            bgRes = ColorResources.yellow_4
            text = ValdevelApp.application.getString(StringResources.draft)
        } else {
            colorRes = ColorResources.purple_3
            bgRes = ColorResources.purple_5
        }
        view.setTextColor(ContextCompat.getColor(ValdevelApp.application, colorRes))
        // The background colour is applied as a tint over the view's existing background drawable.
        view.backgroundTintList = ContextCompat.getColorStateList(
            ValdevelApp.application, bgRes
        )
        view.text = text
        view.visibility = View.VISIBLE
    }
}
