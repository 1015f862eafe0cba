/*
 * Lists operating hours, one row per entry, showing the day name and a status line. The status
 * text and color depend on the entry's status and its opening and closing times. With showQueue
 * set, the text says whether a queue can be taken; otherwise it describes the opening hours. Each
 * row starts from green with an open-all-day text, and the branches below replace those when a
 * status or time rule applies.
 */
package app.feature.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.endpoints.ApiEndpoints;
import app.resources3.ResourceIds;
import app.resources5.LayoutRes;
import app.state.ColorIds;
import app.state.StringResources;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_utils.data.OperationHourDomainDao;

import androidx.core.content.ContextCompat;

import java.util.List;

import view.binding.RowViewBinding;

import androidx.viewbinding.ViewBindings;

public class OperationHourAdapter extends RecyclerView.Adapter<OperationHourViewHolder> {
    public final List<OperationHourDomainDao> hours;
    /**
     * Set once at construction, this chooses between the queue wording and the plain opening-hours
     * wording for every row.
     */
    public final boolean showQueue;

    public OperationHourAdapter(List<OperationHourDomainDao> hours, boolean showQueue) {
        this.hours = hours;
        this.showQueue = showQueue;
    }

    @NonNull
    @Override
    public OperationHourViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.item_operational_hour, parent, false);
        int viewId = ResourceIds.tv_day;
        TextView dayView = (TextView) ViewBindings.findChildViewById(itemView, viewId);
        if (dayView != null) {
            viewId = ResourceIds.tv_hour;
            TextView hourView = (TextView) ViewBindings.findChildViewById(itemView, viewId);
            if (hourView != null) {
                RowViewBinding binding = new RowViewBinding((LinearLayout) itemView, dayView, hourView);
                return new OperationHourViewHolder(binding);
            }
        }
        // viewId names the first required child that was not found
        String resourceName = itemView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull OperationHourViewHolder holder, int position) {
        OperationHourDomainDao hour = hours.get(position);

        String hari = hour.getHari();
        holder.dayView.setText(hari);
        // Green with the open-all-day text is the default, kept by any branch that does not
        // override the color or status.
        int color = ColorIds.green_1;
        String status = ValdevelApp.application.getString(StringResources.operational_hour_open_all_day);

        if (this.showQueue) {
            // In queue mode, status 0 with a missing or empty opening or closing time shows in red
            // that no queue can be taken. Otherwise a queue for another day is offered in yellow,
            // with the times and time zone.
            if (hour.getStatus() == 0) {
                if (hour.getJamBuka() == null || hour.getJamBuka().length() == 0 || hour.getJamTutup() == null || hour.getJamTutup().length() == 0) {
                    color = ColorIds.red_2;
                    status = ValdevelApp.application.getString(StringResources.cant_take_a_queue);
                } else {
                    // Both times must equal 00:00 to get the red text. If only one is 00:00 and
                    // the other is a real time, the row falls to the yellow branch.
                    if (("" + hour.getJamBuka()).equals("00:00") && ("" + hour.getJamTutup()).equals("00:00")) {
                        color = ColorIds.red_2;
                        status = ValdevelApp.application.getString(StringResources.cant_take_a_queue);
                    } else {
                        color = ColorIds.yellow_1;
                        status = ValdevelApp.application.getString(
                                StringResources.can_take_a_queue_for_other_day,
                                hour.getJamBuka(), hour.getJamTutup(), hour.getZonaWaktu());
                    }
                }
            } else if (hour.getStatus() == ApiEndpoints.ticketStatusThree) {
                // A status equal to ticketStatusThree shows the maintenance text in red, in both
                // modes.
                color = ColorIds.red_2;
                status = ValdevelApp.application.getString(StringResources.closed_on_maintenance);
            } else {
                // Any other status stays green. The queue text with times and zone replaces the
                // open-all-day text only when both times are non-empty.
                if (hour.getJamBuka() != null && hour.getJamBuka().length() != 0 && hour.getJamTutup() != null && hour.getJamTutup().length() != 0) {
                    status = ValdevelApp.application.getString(StringResources.can_take_a_queue, hour.getJamBuka(), hour.getJamTutup(), hour.getZonaWaktu());
                }
            }

        } else {
            // Outside queue mode, status 0 always reads as closed in red, whatever the times are.
            if (hour.getStatus() == 0) {
                color = ColorIds.red_2;
                status = ValdevelApp.application.getString(StringResources.operational_hour_closed);
            } else if (hour.getStatus() == ApiEndpoints.ticketStatusThree) {
                color = ColorIds.red_2;
                status = ValdevelApp.application.getString(StringResources.closed_on_maintenance);
            } else {
                // Times are shown only when both are present and non-empty; otherwise the row
                // keeps the open-all-day text.
                if (hour.getJamBuka() != null && hour.getJamBuka().length() != 0 && hour.getJamTutup() != null && hour.getJamTutup().length() != 0)
                    status = ValdevelApp.application.getString(StringResources.operation_hour_detail, hour.getJamBuka(), hour.getJamTutup(), hour.getZonaWaktu());
            }
        }
        holder.hourView.setText(status);
        // The color is a resource ID, resolved to an actual color through the application context
        // just before it is set.
        holder.hourView.setTextColor(ContextCompat.getColor(ValdevelApp.application, color));
    }

    @Override
    public int getItemCount() {
        return hours.size();
    }


}
