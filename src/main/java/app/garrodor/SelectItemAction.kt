/*
 * Stores the saved position as the selected file position, then clears the attachment path.
 * Attachment visibility is refreshed only when setAttachmentPath returns true.
 */
package app.garrodor

import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment

class SelectItemAction(private val fragment: CreateMyRequestFragment, private val savedPosition: Int) :
    Function0<Unit> {
    override fun invoke() {
        fragment.createRequestViewModel.selectedFilePosition.value = savedPosition
        if (fragment.createRequestViewModel.setAttachmentPath(null)) {
            fragment.updateAttachmentVisibility()
        }
    }
}
