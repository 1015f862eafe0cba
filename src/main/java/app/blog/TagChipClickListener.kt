package app.blog

import android.view.View
import com.google.android.material.chip.Chip
import com.valdevel.feature_utils.ui.blog.create.CreateBlogFragment
import com.valdevel.feature_utils.ui.blog.create.UpdateBlogFragment

/**
 * A tag chip's click on the blog create (kind 0) and edit (kind 1) forms: ClickHandler's branches,
 * moved here so they build with their screens.
 */
class TagChipClickListener(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Removing the chip from tagGroup is the whole delete action for a tag, so the tag
                // disappears as soon as its chip is tapped.
                val fragment = first as CreateBlogFragment
                val chip = second as Chip
                fragment.binding.tagGroup.removeView(chip)
            }
            else -> {
                val fragment = first as UpdateBlogFragment
                val chip = second as Chip
                fragment.binding.tagGroup.removeView(chip)
            }
        }
    }
}
