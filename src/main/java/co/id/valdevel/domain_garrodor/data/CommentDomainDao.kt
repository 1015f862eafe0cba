/*
 * Mutable comment record for a ticket; its attached files are a list of AttachmentDomainDao that
 * starts empty rather than null.
 */
package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

import com.valdevel.domain_form_builder.data.AttachmentDomainDao

import java.util.ArrayList

/**
 * Unlike the other Int fields, id is nullable, and status defaults to 1 rather than 0.
 */
@Keep
data class CommentDomainDao(
    var id: Int? = 0,
    var ticketId: Int = 0,
    var pegawaiId: Int = 0,
    var dinas: String? = null,
    var jabatan: String? = null,
    var name: String? = null,
    var comment: String? = null,
    var createdAt: Long = 0,
    var files: ArrayList<AttachmentDomainDao> = arrayListOf(),
    var type: Int = 0,
    var typeName: String? = null,
    var initial: String? = null,
    var showDeleteAction: Boolean = false,
    var status: Int = 1
)
