/*
 * Fills one category row from a CategoryDomainDao. It first hides the optional views, then shows
 * either the icon or the initial, sets the texts and colours the operating-hours line. It then
 * decides which time lines show and sets both click listeners. Every view it touches is reset or
 * set on each call, so a recycled row keeps nothing from its previous item.
 */
package app.garrodor.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import res.ColorRes
import app.image.ImageUtils
import app.resources3.DrawableRes
import app.resources3.StringResources
import app.text.StringUtils
import app.text.StringUtils2
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.bumptech.glide.Glide
import com.valdevel.component_design.image.CircleImageView
import com.valdevel.core.ValdevelApp
import androidx.core.content.ContextCompat
import ticket.TicketApi

internal object CategoryViewBinder {
    @JvmStatic
    fun bind(
        item: CategoryDomainDao,
        listener: (CategoryDomainDao) -> Unit,
        onInfoClick: (CategoryDomainDao) -> Unit,
        tvOPD: TextView,
        cat_click: LinearLayout,
        tvTitle: TextView,
        description: TextView,
        iconView: CircleImageView,
        initialView: TextView,
        layout_waktu2: LinearLayout,
        jam_operational1: TextView,
        informasi: ImageView,
        jam_operational2: TextView
    ) {
        // These start hidden on each bind and only the branches below reveal the icon or initial;
        // tvOPD is never made visible here, even though its text is set.
        tvOPD.visibility = View.GONE
        iconView.visibility = View.GONE
        initialView.visibility = View.GONE
        // The row's earlier icon load goes too: Glide would restart it for an equal icon, and its
        // callback would write the earlier item's initial into this row.
        Glide.with(ValdevelApp.application).clear(iconView)

        // A non-empty icon wins over the initial, and the callback gets the item and the initial
        // view.
        if (!TextUtils.isEmpty(item.ikon)) {
            iconView.visibility = View.VISIBLE
            ImageUtils.loadImageWithCallback(
                ValdevelApp.application, item.ikon, null, true,
                null, iconView, DrawableRes.ic_app, DrawableRes.ic_app,
                CategoryImageCallback(item, iconView, initialView)
            )
        } else {
            // With no icon and a null initial, both the icon and the initial stay hidden.
            item.initial?.let {
                initialView.visibility = View.VISIBLE
                initialView.text = it
            }
        }

        tvOPD.text = item.opdName
        tvTitle.text = item.name
        description.text = item.description
        jam_operational1.text = item.jamOperasional

        // Red when the normalized hours equal the empty-service message or contain the maintenance
        // message; otherwise the primary colour.
        val color = if (
            app.text.StringUtils.equalsText(
                StringUtils.normalize(item.jamOperasional),
                TicketApi.emptyServiceMessage,
                true
            ) || StringUtils2.containsText(
                StringUtils.normalize(item.jamOperasional),
                TicketApi.maintenanceMessage,
                true
            )
        ) {
            ContextCompat.getColor(ValdevelApp.application, ColorRes.red_1)
        } else {
            ContextCompat.getColor(ValdevelApp.application, ColorRes.primary_1)
        }
        jam_operational1.setTextColor(color)

        jam_operational2.text = ValdevelApp.application.getString(
            StringResources.complete_estimation, item.estimation
        )

        // The time block hides only when both values are missing, so estimation 0 with hours set
        // keeps it shown.
        if (item.estimation == 0 && TextUtils.isEmpty(item.jamOperasional)) {
            layout_waktu2.visibility = View.GONE
        } else {
            layout_waktu2.visibility = View.VISIBLE
        }

        // INVISIBLE rather than GONE keeps the line's space, so an estimation of 0 with hours set
        // shows only the hours line beside a blank gap.
        jam_operational2.visibility =
            if (item.estimation > 0) View.VISIBLE else View.INVISIBLE

        cat_click.setOnClickListener(CategoryClickListener(cat_click, listener, item))

        if (item.tipeLayanan == 5) {
            informasi.visibility = View.GONE
        } else {
            informasi.visibility = View.VISIBLE
        }
        informasi.setOnClickListener(CategoryItemClickListener(informasi, onInfoClick, item))
    }
}
