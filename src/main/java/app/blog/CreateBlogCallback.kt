/*
 * Used as the retry action of the create-blog screen. Kinds 0 and 1 reload the data, kinds 2 and 3
 * validate and resubmit, and any other kind requests permissions.
 */
package app.blog

import com.valdevel.feature_utils.ui.blog.create.CreateBlogFragment

/** Callbacks used by CreateBlogFragment; [kind] selects the action. */
class CreateBlogCallback(
    private val fragment: CreateBlogFragment,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0, 1 -> fragment.observeAndLoad()
            2, 3 -> CreateBlogFragment.validateAndSubmit(fragment)
            else -> fragment.requestPermissions()
        }
    }
}
