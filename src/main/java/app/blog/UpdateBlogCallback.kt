/*
 * Holds the actions for the update-blog screen. Kinds 0 and 1 reload, kinds 2 and 3 validate and
 * resubmit, and any other kind goes through the storage permission flow.
 */
package app.blog

import com.valdevel.feature_utils.ui.blog.create.UpdateBlogFragment
import app.files.FileUtils

/** Callbacks used by UpdateBlogFragment; [kind] selects the action. */
class UpdateBlogCallback(
    private val fragment: UpdateBlogFragment,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0, 1 -> fragment.observeAndLoad()
            2, 3 -> UpdateBlogFragment.validateAndSubmit(fragment)
            else -> {
                // Only when FileUtils.requestStoragePermissions returns true does the fragment go
                // on to check storage permission with hasImage set.
                if (FileUtils.requestStoragePermissions(fragment, false)) {
                    // requireContext throws if the fragment is not attached, so the permission
                    // check is reached only while it is attached.
                    fragment.requireContext()
                    fragment.checkStoragePermission(hasImage = true)
                }
            }
        }
    }
}
