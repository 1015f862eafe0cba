package app.garrodor.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares strings by equality for both identity and content, so an edited string diffs as a
 * removal plus an insertion.
 */
class StringDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem.equals(newItem)
    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
