/*
 * Holds a click listener for service rows and an image-load callback that switches a row between
 * its category's initial and its icon. The listener records the click through ClickTracker before
 * running the action, and the same class serves the info button under an alias. The callback only
 * changes the text and visibility of the two views it was given.
 */
package app.garrodor.adapter

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import app.image.ImageCallback
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.valdevel.component_design.image.CircleImageView
import com.valdevel.core.ValdevelApp
import tracking.ClickTracker

/**
 * A tap on a service row, or on its info button: hands the row's category to the given action
 * (the list's pick, or the info action with the operating hours).
 */
class CategoryClickListener(
    view: View,
    private val listener: (CategoryDomainDao) -> Unit,
    private val item: CategoryDomainDao
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Tracking is skipped when the view has no context; the action runs either way.
        if (view.context != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view)
        }
        listener(item)
    }
}

/** The info button's listener: the row listener with the info action. */
typealias CategoryItemClickListener = CategoryClickListener

/**
 * The icon load of a service row: the initial shows when the icon fails, the icon once it is
 * drawn. ProgressTarget reports a failed load as onLoadStarted and a drawn bitmap as onLoadFailed.
 */
class CategoryImageCallback(
    private val item: CategoryDomainDao,
    private val iconView: CircleImageView,
    private val initialView: TextView
) : ImageCallback {
    override fun onLoadStarted() {
        // A null initial leaves the initial view unchanged.
        item.initial?.let {
            initialView.text = it
            initialView.visibility = View.VISIBLE
        }
    }

    override fun onLoadFailed() {
        initialView.visibility = View.GONE
        iconView.visibility = View.VISIBLE
    }

    override fun onResourceReady(bitmap: Bitmap?) {
        initialView.visibility = View.GONE
        iconView.visibility = View.VISIBLE
    }
}
