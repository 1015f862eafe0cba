/*
 * Tells DiffUtil how to compare attachments in a list: two are the same item when their
 * attachmentId values are equal, and unchanged when the whole objects are equal.
 */
package app.garrodor.adapter

import androidx.recyclerview.widget.DiffUtil
import com.valdevel.domain_form_builder.data.AttachmentDomainDao

class AttachmentDiffCallback : DiffUtil.ItemCallback<AttachmentDomainDao>() {
    override fun areItemsTheSame(oldItem: AttachmentDomainDao, newItem: AttachmentDomainDao): Boolean =
        oldItem.attachmentId.equals(newItem.attachmentId)

    override fun areContentsTheSame(oldItem: AttachmentDomainDao, newItem: AttachmentDomainDao): Boolean =
        oldItem == newItem
}
