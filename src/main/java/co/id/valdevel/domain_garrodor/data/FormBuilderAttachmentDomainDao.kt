package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import java.util.ArrayList

@Keep
data class FormBuilderAttachmentDomainDao(
    var TicketFileAttachment: ArrayList<AttachmentDomainDao> = arrayListOf(),
    var FormBuilder: FormBuilderDomainDao? = null,
    var TipeDisposisi: Int = 0,
    var IsAutoApprove: Int = 0,
    var AlurLayanan: String = "1",
    var NumberOfDaysOpen: Int = 8,
    var QueryPrivaRa: String? = null,
    var TipeLayanan: Int = 0,
    var AdditionalConfig: String? = null,
    var IsDrafting: Int = 0,
    var CategoryType: Int = 0,
    var IsCetakSumdat: Int = 0,
    var IsAddSumdat: Boolean = false,
    var IsEditSumdat: Boolean = false
)
