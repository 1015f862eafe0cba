/*
 * Three-argument callbacks where kind picks the action. Kinds 0 to 3 treat the arguments as a list
 * position, an element and a form, open a group screen from the fragment held in target and return
 * Unit. Kind 4 returns a ReceiverLambda built from the third argument and target. Any other kind
 * passes target and the second argument to androidx.navigation.w_2 and returns what it gives back.
 */
package app.detail.lambdas

import co.id.valdevel.domain_garrodor.data.TicketDomainDao
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment
import com.valdevel.feature_garrodor.ui.group.GroupDetailFragment
import com.valdevel.feature_garrodor.ui.group.GroupFormFragment
import com.valdevel.feature_garrodor.ui.privaRa.PrivaRaDetailFragment
import lambdas.ReceiverLambda
import owner.NavigationOwner
import receiver.CallReceiver
import source.ValueSource

/** Callbacks opening the group detail or the group form for a chosen element. */
class GroupActionCallback(
    val target: Any?, val kind: Int,
) : Function3<Any?, Any?, Any?, Any> {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any = when (kind) {
        0, 1, 2, 3 -> {
            // The position may be any Number and is truncated to Int.
            handleItemAction((p0 as Number).toInt(), p1 as ElementDomainDao, p2 as FormBuilderDomainDao)
            Unit
        }
        4 -> {
            val receiver = p0 as CallReceiver
            ReceiverLambda(p2, target as ValueSource, receiver, 3)
        }
        else -> {
            // This only checks that the first argument is a CallReceiver and throws
            // ClassCastException otherwise.
            p0 as CallReceiver
            androidx.navigation.w_2(8, target as NavigationOwner, p1)
        }
    }

    fun handleItemAction(
        position: Int,
        element: ElementDomainDao,
        form: FormBuilderDomainDao,
    ) {
        when (kind) {
            0 -> {
                val fragment = target as DetailMyRequestFragment
                val ticket: TicketDomainDao? = fragment.ticket
                // Kinds 0 and 1 pass their fragment's ticket and a pass id of 0.
                GroupDetailFragment.open(fragment, ticket, form, 0, position)
            }
            1 -> {
                val fragment = target as GroupDetailFragment
                val ticket: TicketDomainDao? = fragment.ticketDao
                GroupDetailFragment.open(fragment, ticket, form, 0, position)
            }
            2 -> {
                val fragment = target as GroupFormFragment
                // Only kind 2 uses the element. An editable form opens it with the fragment's pass
                // id; otherwise the group detail opens with no ticket and the same pass id.
                if (fragment.canEdit()) {
                    val viewerDao = fragment.viewerDao
                    val passId = fragment.passId
                    GroupFormFragment.openElement(fragment, viewerDao, element, form, position, passId)
                } else {
                    GroupDetailFragment.open(fragment, null, form, fragment.passId, position)
                }
            }
            else -> {
                // Reached by kind 3, where target must be a PrivaRaDetailFragment.
                GroupDetailFragment.open(target as PrivaRaDetailFragment, null, form, 0, position)
            }
        }
    }
}
