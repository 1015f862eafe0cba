/*
 * Click listeners for the blog create and update forms; each keeps its screen and forwards the
 * click to it, to add a tag, pick an image, validate and submit, or go back. The create form
 * builds the tag chip itself, while the update form hands the tag to the screen's addTag.
 */
package blogform

import android.text.TextUtils
import android.view.View
import app.blog.ClickHandler
import com.google.android.material.chip.Chip
import com.valdevel.feature_utils.ui.blog.create.CreateBlogFragment
import com.valdevel.feature_utils.ui.blog.create.UpdateBlogFragment

/** Adds the typed tag as a chip that a tap removes, and clears the input; empty input adds nothing. */
class CreateAddTagClickListener(private val view: View, private val fragment: CreateBlogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val tag = fragment.binding.tagInput.text?.toString()
        // TextUtils.isEmpty is true for null as well as for an empty string, so a missing text and
        // a blank field are both skipped. A tag of spaces only is not empty and is added as typed.
        if (!TextUtils.isEmpty(tag)) {
            fragment.binding.tagLabel.error = null
            val chip = Chip(fragment.requireContext())
            chip.text = tag
            chip.setOnClickListener(ClickHandler(0, fragment, chip))
            fragment.binding.tagGroup.addView(chip)
            // Clearing the input after adding lets the next tag be typed from scratch.
            fragment.binding.tagInput.text = null
        }
    }
}

/** Picks the post's image. */
class CreateAttachmentClickListener(private val view: View, private val fragment: CreateBlogFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.requestPermissions()
}

class CreateSubmitClickListener(private val view: View, private val fragment: CreateBlogFragment) : View.OnClickListener {
    override fun onClick(v: View) = CreateBlogFragment.validateAndSubmit(fragment)
}

/** The header's back icon. */
class CreateIconClickListener(private val view: View, private val fragment: CreateBlogFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.navigateUp()
}

class UpdateAddTagClickListener(private val view: View, private val fragment: UpdateBlogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val tag = fragment.binding.tagInput.text?.toString()
        if (!TextUtils.isEmpty(tag)) {
            // The !! cannot fail here, because isEmpty has just ruled out null.
            fragment.addTag(tag!!)
        }
    }
}

class UpdateAttachmentClickListener(private val view: View, private val fragment: UpdateBlogFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.checkStoragePermission(true)
}

class UpdateSubmitClickListener(private val view: View, private val fragment: UpdateBlogFragment) : View.OnClickListener {
    override fun onClick(v: View) = UpdateBlogFragment.validateAndSubmit(fragment)
}

class UpdateIconClickListener(private val view: View, private val fragment: UpdateBlogFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.navigateUp()
}
