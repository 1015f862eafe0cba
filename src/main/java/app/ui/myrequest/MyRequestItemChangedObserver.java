/*
 * Refreshes one row of the request list: when a value state arrives, its value is read as a
 * position and the fragment's ticket adapter is told that row changed. Error, loading and empty
 * states cause no UI change.
 */
package app.ui.myrequest;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.valdevel.feature_garrodor.ui.myrequest.MyRequestFragment;

import app.state.BaseActionHolder;
import app.state.EmptyState;
import app.state.ErrorEvent;
import app.state.LoadingState;
import app.state.ValueHolder;

import app.garrodor.adapter.TicketAdapter;

public final class MyRequestItemChangedObserver implements Observer {
    public final MyRequestFragment fragment;

    public MyRequestItemChangedObserver(MyRequestFragment myRequestFragment) {
        super();
        this.fragment = myRequestFragment;
    }

    @Override
    public final void onChanged(Object object0) {
        BaseActionHolder baseActionHolder0 = (BaseActionHolder) object0;
        MyRequestFragment.Companion companion0 = MyRequestFragment.Companion;
        MyRequestFragment myRequestFragment0 = this.fragment;
        myRequestFragment0.getClass();
        if (baseActionHolder0 instanceof ValueHolder) {
            TicketAdapter garrodorTicketAdapter = myRequestFragment0.adapter;
            // With no adapter the update is dropped.
            if (garrodorTicketAdapter != null) {
                int size = garrodorTicketAdapter.tickets.size();
                // The value must be a Number; its int value is the row position.
                ValueHolder valueHolder = (ValueHolder) baseActionHolder0;
                // Notifies only positions below the current ticket count; e.g. with 5 tickets,
                // value 3 refreshes row 3 while value 5 is skipped, avoiding an out-of-range
                // change.
                if (size > ((Number) valueHolder.value).intValue()) {
                    RecyclerView.Adapter adapter = myRequestFragment0.adapter;
                    (adapter == null ? null : adapter).notifyItemChanged(((Number) valueHolder.value).intValue());
                }
            }
        } else if (!(baseActionHolder0 instanceof ErrorEvent) && !(baseActionHolder0 instanceof LoadingState)) {
            boolean isEmpty = baseActionHolder0 instanceof EmptyState;
        }
    }
}
