/*
 * DiffUtil callback for path strings in which identity and content are both string equality, so a
 * changed path shows as a removal plus an insertion.
 */
package ui.cameraexpert

import androidx.recyclerview.widget.DiffUtil

/** Item comparison of CameraExpertAdapter: attachments are file paths, equal when the paths are. */
class WithMeteranCreator : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
