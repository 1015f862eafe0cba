package app.state

import com.valdevel.component_base_feature.BaseAppFragment

/**
 * Launches the document picker, limited to images when [imagesOnly] is set.
 */
class ImagePickerAction(
    private val imagesOnly: Boolean,
    private val fragment: BaseAppFragment,
    private val mode: Int
) : () -> Unit {
    /**
     * The mode value is stored but does not affect the launch.
     */
    override fun invoke() {
        val mimeType = if (imagesOnly) "image/*" else "*/*"
        val mimeTypes = arrayOf(mimeType)
        fragment.documentPickerLauncher.launch(mimeTypes)
    }
}
