/*
 * Turns each search-state holder into fragment UI. A loading state shows the banner. A value hides
 * it and builds a result card from the ticket. An error hides it and opens a fixed not-found
 * sheet. An empty state hides it and opens a no-internet sheet whose retry calls validateAndSearch
 * again. Any other holder type is ignored. Colors and labels come from the application context,
 * while the info text uses the fragment's getString.
 */
package app.publicsearch

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.files.DateUtils
import app.resources3.ColorResources
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.resources3.StringResources
import app.state.BaseActionHolder
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import co.id.valdevel.domain_garrodor.data.PublicSearchTicketDomainDao
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.feature_garrodor.ui.publicAccess.LoginContentPublicSearchTicketFragment

class TicketStateHandler(
    private val receiver: LoginContentPublicSearchTicketFragment,
) : (@JvmSuppressWildcards BaseActionHolder) -> @JvmSuppressWildcards Unit {
    override fun invoke(p1: @JvmSuppressWildcards BaseActionHolder) {
        when (p1) {
            is LoadingState -> receiver.showBanner()
            is ValueHolder<*> -> {
                receiver.hideBanner()
                // Throws if a value holder carries anything but a ticket; loadTicket posts its
                // ticket data in this form.
                val data = p1.value as PublicSearchTicketDomainDao
                // With a null parent the attach flag has no effect, so the result is the layout's
                // own root, not yet in any view tree.
                val resultView = LayoutInflater.from(receiver.context).inflate(
                    LayoutIds.layout_public_search_result, null, true
                )
                val status = resultView.findViewById<TextView>(ResourceIds.tv_status)
                val ticketNumber = resultView.findViewById<TextView>(ResourceIds.tv_ticket_number)
                val category = resultView.findViewById<TextView>(ResourceIds.tv_service)
                val ticketDate = resultView.findViewById<TextView>(ResourceIds.tv_applicant_date)
                val applicantLabel = resultView.findViewById<TextView>(ResourceIds.tv_applicant_title)
                val applicantName = resultView.findViewById<TextView>(ResourceIds.tv_applicant)
                val statusInfo = resultView.findViewById<TextView>(ResourceIds.tv_info)

                val st = data.ticketStatus
                // Defaults are the "new" label on purple; they stay for any status the when below
                // does not match.
                var stStr = ValdevelApp.application.getString(StringResources.new_)
                var statusColor = ColorResources.purple_3
                var statusBg = ColorResources.purple_5

                // Example: status 2 gives the approved label in green_2 on green_5, while status 4
                // matches no branch and keeps the purple defaults.
                when {
                    // Repeats the default label, so status 0 and unmatched values render the same.
                    st == 0 -> {
                        stStr = ValdevelApp.application.getString(StringResources.new_)
                    }

                    st == 1 -> {
                        stStr = ValdevelApp.application.getString(StringResources.process)
                        statusColor = ColorResources.blue_3
                        statusBg = ColorResources.blue_6
                    }

                    st == 2 -> {
                        stStr = ValdevelApp.application.getString(StringResources.approved)
                        statusColor = ColorResources.green_2
                        statusBg = ColorResources.green_5
                    }

                    st == 3 -> {
                        stStr = ValdevelApp.application.getString(StringResources.rejected)
                        statusColor = ColorResources.red_1
                        statusBg = ColorResources.red_4
                    }

                    st == 5 -> {
                        stStr = ValdevelApp.application.getString(StringResources.checkin)
                        statusColor = ColorResources.yellow_1
                        statusBg = ColorResources.yellow_4
                    }

                    st == 6 -> {
                        stStr = ValdevelApp.application.getString(StringResources.cancel)
                        // Cancel shares the red pair with rejected; only the label differs.
                        statusColor = ColorResources.red_1
                        statusBg = ColorResources.red_4
                    }
                }

                // statusColor colors the text, while statusBg tints the existing badge background
                // rather than replacing it.
                status.setTextColor(ContextCompat.getColor(ValdevelApp.application, statusColor))
                status.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        ValdevelApp.application,
                        statusBg
                    )
                )
                status.setText(stStr)
                ticketNumber.setText(data.ticketNumber)
                category.setText(data.categoryName)
                // TextUtils.isEmpty treats null and empty applicants alike and hides the label;
                // the name view stays visible and gets the same value.
                applicantLabel.setVisibility(
                    if (TextUtils.isEmpty(data.pemohon)) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                )
                applicantName.setText(data.pemohon)
                // createdAt goes straight to DateUtils with a day, short month, year, then time
                // pattern.
                ticketDate.setText(
                    DateUtils.formatTimestamp(data.createdAt, "dd MMM yyyy . HH:mm")
                )
                // The app name is passed as the format argument of the info description.
                statusInfo.setText(
                    receiver.getString(
                        StringResources.info_ticket_desc,
                        receiver.getString(
                            StringResources.app_name
                        )
                    )
                )

                // The base fragment is handed the built view to show; nothing here attaches it to
                // a parent.
                BaseAppFragment.showCustomView(receiver, resultView)
            }

            is ErrorEvent -> {
                receiver.hideBanner()
                // The error's throwable is not read: every failure shows the same not-found title
                // and text with a no-op action.
                receiver.showErrorSheet(
                    DrawableRes.img_action_not_found,
                    receiver.getString(
                        StringResources.sorry
                    ),
                    receiver.getString(StringResources.ticket_number_not_found),
                    null,
                    EmptyAction.emptyInstance,
                )
            }

            is EmptyState -> {
                receiver.hideBanner()
                // The retry calls the companion's validateAndSearch with this same fragment.
                receiver.showNoInternetSheet {
                    LoginContentPublicSearchTicketFragment.validateAndSearch(receiver)
                }
            }
        }
    }
}
