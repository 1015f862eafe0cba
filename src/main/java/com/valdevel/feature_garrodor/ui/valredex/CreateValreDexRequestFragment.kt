/*
 * The request form for this flow, built on CreateMyRequestFragment. It adds a delete action only
 * for saved drafts, relabels the submit button, and hides the company photo field once the form is
 * drawn.
 */
package com.valdevel.feature_garrodor.ui.valredex

import android.view.Menu
import android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM
import android.view.View
import android.widget.TextView
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment
import com.valdevel.feature_smartgov_lite.R
import app.formbuilder.ui.FormWidgetUtils

class CreateValreDexRequestFragment : CreateMyRequestFragment() {
    override fun addMenuItems(menu: Menu) {
        // A draftId above 0 marks a saved draft; a new form, with 0 or less, gets no delete
        // action.
        if (draftId > 0L) {
            menu.add(getString(R.string.delete))
                .setTitle(getString(R.string.delete))
                .setIcon(R.drawable.ic_delete)
                .setShowAsAction(SHOW_AS_ACTION_IF_ROOM)
        }
    }

    override fun onNotSafe() {
        super.onNotSafe()

        createBinding.btnSubmit.text = getString(R.string.apply_job)
    }

    override fun onFormRendered() {
        // Takes the last form element whose label matches, ignoring case. If there is no saved
        // form or no matching element, nothing is hidden.
        createRequestViewModel.savedFormBuilder?.run {
            elements.lastOrNull {
                it.label.equals("Foto Profile Perusahaan", true)
            }
        }?.run {
            // Hide the company photo widget together with its title
            createBinding.formContainer.findViewWithTag<TextView>("FORMBUILDER_WIDGET_$elementId")
                ?.visibility = View.GONE
            // The title widget is found by the tag that FormWidgetUtils.titleDescKey builds for
            // this element.
            createBinding.formContainer.findViewWithTag<TextView>(FormWidgetUtils.titleDescKey(this))
                ?.visibility = View.GONE
        }
    }
}
