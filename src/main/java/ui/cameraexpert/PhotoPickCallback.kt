/*
 * Runs one of two preview actions on a CameraExpertFragment, chosen by mode when invoked.
 */
package ui.cameraexpert

import com.valdevel.component_base_feature.cameraExpert.CameraExpertFragment

/**
 * The media preview's actions on the selected photo: [mode] 0 takes it again (the new file
 * replaces the selected one), 1 removes it from the list.
 */
class PhotoPickCallback(private val fragment: CameraExpertFragment, private val mode: Int) : () -> Unit {
    override fun invoke() {
        // Every mode other than 0 takes the remove path.
        if (mode == 0) {
            fragment.launchCamera()
        } else {
            fragment.viewModel.updateSelectedAttachment("")
            fragment.setupRecyclerView()
        }
    }
}
