package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

import com.valdevel.data_form_builder.data.FormBuilderDao

/**
 * TicketCategory and FormBuilder may be null, while TicketFileAttachment starts empty rather than
 * null, so callers can iterate it directly.
 */
@Keep
data class FormBuilderAttachmentDao (
    var TicketCategory: CategoryDao? = null,
    var TicketFileAttachment: List<AttachmentDao> = mutableListOf(),
    var FormBuilder: FormBuilderDao? = null
)
