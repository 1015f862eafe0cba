/*
 * Starts submission of a request from DetailMyRequestFragment. It derives a chain transaction id
 * and a second status, observes the view model's loading state, and launches
 * LoadSelectedAreaLambda with the content, ids, statuses and form data.
 */
package app.garrodor

import co.id.valdevel.domain_garrodor.data.TicketDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment
import androidx.lifecycle.Observer
import app.externaldata.LoadSelectedAreaLambda

object CreateMyRequestHelper {
    fun submitRequest(
        fragment: DetailMyRequestFragment, submit: Observer<Any?>,
        model: CreateMyRequestViewModel, isFormGroup: Boolean,
        existingTicket: TicketDomainDao?, draftId: Long,
        content: String, typeId: Int,
        ticketStatus: Int, formBuilderDomainDao: FormBuilderDomainDao?, formId: Int?
    ) {
        val chainTrxId: Int?
        val ticketStatus2: Int
        // The existing ticket's chain id and status are reused only for a group form with a
        // positive formId and an existing ticket. For example, formId 0, null, or a non-group form
        // gives null and 0.
        if (formId != null && isFormGroup && formId > 0 && existingTicket != null) {
            chainTrxId = existingTicket.chainTrxId
            ticketStatus2 = existingTicket.status
        } else {
            chainTrxId = null
            ticketStatus2 = 0
        }

        // The observer is attached before the launch, so loading states emitted by the launched
        // work reach submit while the fragment is active.
        model.loadingState.observe(fragment, submit)
        model.launchSafe(
            LoadSelectedAreaLambda(
                model,
                content,
                typeId,
                draftId,
                3,
                ticketStatus,
                null,
                formBuilderDomainDao,
                chainTrxId,
                formId,
                ticketStatus2,
            )
        )
    }
}
