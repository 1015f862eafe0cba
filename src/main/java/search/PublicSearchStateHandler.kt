/*
 * Maps each search state object onto the CustomPublicSearchTicketFragment. A loading state shows
 * the banner, a value builds and shows a ticket result view, an error opens a not-found sheet, and
 * an empty state opens a no-internet sheet whose retry resubmits the search. Every branch except
 * loading hides the banner first. Any other BaseActionHolder subtype changes nothing.
 */
package search

import app.files.DateUtils
import app.resources6.ColorRes
import app.resources6.DrawableIds
import app.resources6.LayoutResources
import app.resources6.StringIds
import app.resources6.ViewIds
import app.state.BaseActionHolder
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import co.id.valdevel.domain_garrodor.data.PublicSearchTicketDomainDao
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import androidx.core.content.ContextCompat
import id.fendador.miterio.ui.search.CustomPublicSearchTicketFragment

/**
 * Renders the public ticket search state on the fragment: loading, the found
 * ticket, a not-found sheet or a no-connection sheet with a retry.
 */
class PublicSearchStateHandler(
    val fragment: CustomPublicSearchTicketFragment,
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        // A null or non-BaseActionHolder input makes this cast throw.
        val dao = data as BaseActionHolder
        if (`dao` is LoadingState) {
            fragment.showBanner()
        } else if (`dao` is ValueHolder<*>) {
            fragment.hideBanner()
            // The held value must be a PublicSearchTicketDomainDao, or the cast throws.
            val result = `dao`.value as PublicSearchTicketDomainDao
            // With a null root nothing is attached, so the returned view is the inflated layout's
            // own root; the `!!` throws when the fragment is detached.
            val view = LayoutInflater.from(fragment.context!!).inflate(LayoutResources.layout_public_search_result, null, true)
            val statusView = view.findViewById<TextView>(ViewIds.tv_status)
            val ticketNumberView = view.findViewById<TextView>(ViewIds.tv_ticket_number)
            val serviceView = view.findViewById<TextView>(ViewIds.tv_service)
            val applicantDateView = view.findViewById<TextView>(ViewIds.tv_applicant_date)
            val applicantTitleView: View = view.findViewById<TextView>(ViewIds.tv_applicant_title)
            val applicantView = view.findViewById<TextView>(ViewIds.tv_applicant)
            val infoView = view.findViewById<TextView>(ViewIds.tv_info)
            val ticketStatus = result.ticketStatus
            // These defaults mean status 0, 4 and any value not listed below all render as the
            // "new" text with purple colours.
            var statusText = ValdevelApp.application.getString(StringIds.new_)
            var textColor = ColorRes.purple_3
            var backgroundTint = ColorRes.purple_5
            // Status 1 is process (blue), 2 is approved (green), 3 is rejected (red), 5 is checkin
            // (yellow) and 6 is cancel, which reuses the red pair of status 3.
            if (ticketStatus == 0) {
                statusText = ValdevelApp.application.getString(StringIds.new_)
            } else if (ticketStatus == 1) {
                textColor = ColorRes.blue_3
                backgroundTint = ColorRes.blue_6
                statusText = ValdevelApp.application.getString(StringIds.process)
            } else if (ticketStatus == 2) {
                textColor = ColorRes.green_2
                backgroundTint = ColorRes.green_5
                statusText = ValdevelApp.application.getString(StringIds.approved)
            } else if (ticketStatus == 3) {
                textColor = ColorRes.red_1
                backgroundTint = ColorRes.red_4
                statusText = ValdevelApp.application.getString(StringIds.rejected)
            } else if (ticketStatus == 5) {
                textColor = ColorRes.yellow_1
                backgroundTint = ColorRes.yellow_4
                statusText = ValdevelApp.application.getString(StringIds.checkin)
            } else if (ticketStatus == 6) {
                textColor = ColorRes.red_1
                backgroundTint = ColorRes.red_4
                statusText = ValdevelApp.application.getString(StringIds.cancel)
            }
            val application = ValdevelApp.application
            // Colour resource ids are resolved through the application context.
            statusView.setTextColor(ContextCompat.getColor(application, textColor))
            val app = ValdevelApp.application
            // The tint colours the status label's background, pairing a lighter shade with the
            // text colour.
            statusView.setBackgroundTintList(ContextCompat.getColorStateList(app, backgroundTint))
            statusView.setText(statusText)
            ticketNumberView.setText(result.ticketNumber)
            serviceView.setText(result.categoryName)
            // The values 8 and 0 are View.GONE and View.VISIBLE, so the applicant title hides when
            // pemohon is null or empty.
            applicantTitleView.setVisibility(if (TextUtils.isEmpty(result.pemohon)) 8 else 0)
            applicantView.setText(result.pemohon)
            applicantDateView.setText(DateUtils.formatTimestamp(result.createdAt, "dd MMM yyyy . HH:mm"))
            // The app name is substituted into the info_ticket_desc format string.
            infoView.setText(fragment.getString(StringIds.info_ticket_desc, fragment.getString(StringIds.app_name)))
            // The result view is handed to the base fragment's custom-view helper for display.
            BaseAppFragment.showCustomView(fragment, view)
        } else if (`dao` is ErrorEvent) {
            fragment.hideBanner()
            // A null argument and EmptyUnitLambda.DEFAULT are passed, so the not-found sheet's
            // callback does nothing.
            fragment.showErrorSheet(DrawableIds.img_action_not_found, fragment.getString(StringIds.sorry), fragment.getString(StringIds.ticket_number_not_found), null, EmptyUnitLambda.DEFAULT)
        } else if (`dao` is EmptyState) {
            fragment.hideBanner()
            // The retry callback calls submitSearch, so it repeats the same search on this
            // fragment.
            fragment.showNoInternetSheet(RefreshSearchLambda(fragment, 0))
        }
    }
}
