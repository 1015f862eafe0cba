/*
 * JSON model that pairs a ticket category and its file attachments with a form-builder definition;
 * the attachment list defaults to empty when its key is absent.
 */
package co.id.valdevel.data_garrodor.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.valdevel.data_form_builder.data.FormBuilderDao

@Keep
data class FormBuilderAttachmentDao (
    @SerializedName("TicketCategory")
    var ticketCategory: CategoryDao? = null,
    @SerializedName("TicketFileAttachment")
    var ticketFileAttachment: List<AttachmentDao> = mutableListOf(),
    @SerializedName("FormBuilder")
    var formBuilder: FormBuilderDao? = null
)
