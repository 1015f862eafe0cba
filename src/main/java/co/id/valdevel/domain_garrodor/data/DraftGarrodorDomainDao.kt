/*
 * Bundles a shared draft record with a description, a dinas id, a form result and an attachment
 * list.
 */
package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

import com.valdevel.domain_common.data.DraftDomainDao
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

/**
 * Each instance gets its own new empty attachments list, which cannot be null.
 */
@Keep
data class DraftGarrodorDomainDao(
    var draftDomainDao: DraftDomainDao? = null,

    var description: String? = null,
    var dinasId: Int = 0,

    var formResult: FormBuilderDomainDao? = null,
    var attachments: ArrayList<AttachmentDomainDao> = ArrayList()
)
