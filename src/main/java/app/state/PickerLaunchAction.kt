/*
 * Chooses how to collect a file: mode 1 picks between the camera_expert screen and direct capture,
 * and any other mode opens the document picker filtered by the file type codes in items.
 */
package app.state

import android.net.Uri
import app.files.FileUtils
import com.valdevel.component_base_feature.BaseAppFragment

/**
 * Mode 1 opens the camera flow; every other mode launches the document picker
 * for the mime types of [items].
 */
class PickerLaunchAction(
    private val items: ArrayList<Int>,
    private val fragment: BaseAppFragment,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            1 -> {
                if (items.contains(FileUtils.TYPE_PDF)) {
                    val uri = Uri.parse(fragment.getString(StringResources.feature_camera_expert))
                    fragment.navigateToUri(uri, true)
                } else {
                    fragment.launchCameraCapture()
                }
            }
            else -> {
                if (items.size > 0) {
                    val strings = FileUtils.mimeTypesFor(items)
                    fragment.documentPickerLauncher.launch(strings.toTypedArray())
                } else {
                    fragment.documentPickerLauncher.launch(arrayOf("*/*"))
                }
            }
        }
    }
}
