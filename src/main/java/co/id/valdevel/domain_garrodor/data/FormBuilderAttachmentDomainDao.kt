/*
 * Mutable data holder bundling an attachment list, an optional form builder and integer, string
 * and boolean settings; every field has a default, so a no-argument constructor exists.
 */
package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import java.util.ArrayList

/**
 * The attachment list starts empty rather than null, so callers can add to it directly.
 */
@Keep
data class FormBuilderAttachmentDomainDao(
    var ticketFileAttachment: ArrayList<AttachmentDomainDao> = arrayListOf(),
    var formBuilder: FormBuilderDomainDao? = null,
    var tipeDisposisi: Int = 0,
    var isAutoApprove: Int = 0,
    var alurLayanan: String = "1",
    var numberOfDaysOpen: Int = 8,
    var queryPrivaRa: String? = null,
    var tipeLayanan: Int = 0,
    var additionalConfig: String? = null,
    var isDrafting: Int = 0,
    var categoryType: Int = 0,
    var isCetakSumdat: Int = 0,
    var isAddSumdat: Boolean = false,
    var isEditSumdat: Boolean = false
)
