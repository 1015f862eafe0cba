/*
 * Builds the operational-hour panel for one service: it inflates the layout, fills in the service
 * name and a title picked by the service type, then inspects the schedule items to decide what the
 * panel shows. The items are scanned from the end for a qualifying status. If none is found, a red
 * "closed" message appears. If one is found, the items with ticketStatusFour are counted: exactly
 * seven shows the "open all week" message, and any other count shows the full list in a
 * RecyclerView. The two branches differ only in title, in the matching rule and in the adapter
 * flag.
 */
package dradanex.ui

import app.feature.list.OperationHourAdapter
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_utils.data.OperationHourDomainDao
import app.state.ColorIds
import androidx.core.content.ContextCompat
import app.endpoints.ApiEndpoints
import app.resources3.ResourceIds as IdRes
import app.resources5.LayoutRes
import app.resources5.StringResources

object DradaNexViewFactory {
    /**
     * Calls requireContext, so the fragment must be attached when this runs or the call throws;
     * the returned view is not attached to any parent.
     */
    fun inflateDradaNex(
        f: BaseAppFragment,
        cus_service_name: String,
        cus_service_type: Int,
        items: List<OperationHourDomainDao>
    ): View {
        val context: Context = f.requireContext()
        val inflater = LayoutInflater.from(context)
        val view: View
        var adapter: OperationHourAdapter?
        var tvTitle: TextView
        var tvCusServiceName: TextView
        var tvInfo: TextView
        // Serves only as a found-flag checked against null; holiday collects every
        // ticketStatusFour item for the count check.
        var selectedItem: OperationHourDomainDao? = null
        val holiday = ArrayList<OperationHourDomainDao>()

        // With a null root the attach flag has no effect, so the inflated layout root itself is
        // returned.
        view =
            inflater.inflate(LayoutRes.layout_operational_hour, null, true)
        tvTitle = view.findViewById<View>(IdRes.tv_service_type) as TextView
        tvCusServiceName = view.findViewById<View>(IdRes.tv_service) as TextView
        val rvList =
            view.findViewById<View>(IdRes.rv_operational_hour) as RecyclerView
        tvInfo = view.findViewById<View>(IdRes.tv_info) as TextView

        tvCusServiceName.text = cus_service_name

        // service type
        if (cus_service_type > 0) {
            tvTitle.text = ValdevelApp.application.getString(StringResources.queue_operational_hour)

            if (items.isNotEmpty()) {
                // Starting the iterator at size and calling previous walks from the last item
                // backwards, so the break stops at the last qualifying item; e.g. statuses [0,
                // five, 0] select index 1.
                val listIterator = items.listIterator(items.size)
                while (listIterator.hasPrevious()) {
                    val item = listIterator.previous()
                    // Also accepts status 0, but only when both jamBuka and jamTutup are
                    // non-empty; status 0 with either field empty does not qualify.
                    if (item.status == ApiEndpoints.ticketStatusFive || item.status == ApiEndpoints.ticketStatusFour ||
                        (item.status == 0 && !TextUtils.isEmpty(item.jamBuka) && !TextUtils.isEmpty(item.jamTutup))
                    ) {
                        selectedItem = item
                        break
                    }
                }

                if (selectedItem != null) {
                    // Counts ticketStatusFour items across the whole list, not only those after
                    // the selected one.
                    for (i in 0 until items.size) {
                        if (items[i].status == ApiEndpoints.ticketStatusFour) {
                            holiday.add(items[i])
                        }
                    }
                    // Only an exact count of seven switches to the text; six or eight such items
                    // still go to the list.
                    if (holiday.size == 7) {
                        rvList.visibility = View.GONE
                        tvInfo.visibility = View.VISIBLE
                        tvInfo.text =
                            context.getString(StringResources.operational_hour_open_all_week)
                    } else {
                        rvList.visibility = View.VISIBLE
                        tvInfo.visibility = View.GONE

                        // The adapter gets the full unfiltered items list, with flag true in this
                        // branch and false in the other.
                        adapter = OperationHourAdapter(items, true)

                        rvList.layoutManager =
                            LinearLayoutManager(
                                context,
                                RecyclerView.VERTICAL,
                                false
                            )
                        rvList.adapter = adapter

                    }
                } else {
                    // No item qualified; this is the only path that sets a text colour, so other
                    // paths keep the layout's colour.
                    rvList.visibility = View.GONE
                    tvInfo.visibility = View.VISIBLE
                    tvInfo.text =
                        context.getString(StringResources.operational_hour_closed_one_week)
                    tvInfo.setTextColor(ContextCompat.getColor(context, ColorIds.red_2))
                }
            } else {
                // An empty list shows the same "open all week" text as the seven-item case.
                rvList.visibility = View.GONE
                tvInfo.visibility = View.VISIBLE
                tvInfo.text =
                    context.getString(StringResources.operational_hour_open_all_week)
            }

            // info layanan
        } else {
            tvTitle.text = ValdevelApp.application.getString(StringResources.operational_hour)

            if (items.isNotEmpty()) {
                val li = items.listIterator(items.size)
                while (li.hasPrevious()) {
                    val obj = li.previous()
                    // Narrower rule than the queue branch: status 0 items never qualify, so a list
                    // holding only status 0 items shows the closed message.
                    if (obj.status == ApiEndpoints.ticketStatusFive || obj.status == ApiEndpoints.ticketStatusFour) {
                        selectedItem = obj
                        break
                    }
                }

                if (selectedItem != null) {
                    for (i in 0 until items.size) {
                        if (items[i].status == ApiEndpoints.ticketStatusFour) {
                            holiday.add(items[i])
                        }
                    }
                    if (holiday.size == 7) {
                        rvList.visibility = View.GONE
                        tvInfo.visibility = View.VISIBLE
                        tvInfo.text =
                            context.getString(StringResources.operational_hour_open_all_week)
                    } else {
                        rvList.visibility = View.VISIBLE
                        tvInfo.visibility = View.GONE

                        adapter = OperationHourAdapter(items, false)

                        rvList.layoutManager =
                            LinearLayoutManager(
                                context,
                                RecyclerView.VERTICAL,
                                false
                            )
                        rvList.adapter = adapter

                    }
                } else {
                    rvList.visibility = View.GONE
                    tvInfo.visibility = View.VISIBLE
                    tvInfo.text =
                        context.getString(StringResources.operational_hour_closed_one_week)
                    tvInfo.setTextColor(ContextCompat.getColor(context, ColorIds.red_2))
                }
            } else {
                rvList.visibility = View.GONE
                tvInfo.visibility = View.VISIBLE
                tvInfo.text =
                    context.getString(StringResources.operational_hour_open_all_week)
            }
        }

        // The same view object is returned on every path, with exactly one of the list or the info
        // text visible.
        return view
    }
}
