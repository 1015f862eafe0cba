/*
 * Single-method callback; implementers receive the AttachmentDomainDao of the tapped attachment
 * row.
 */
package app.garrodor.adapter

import com.valdevel.domain_form_builder.data.AttachmentDomainDao

/** A screen that opens an attachment tapped in one of the attachment lists (AttachmentAdapter2). */
interface AttachmentCallback {
    fun onAttachmentPicked(dao: AttachmentDomainDao)
}
