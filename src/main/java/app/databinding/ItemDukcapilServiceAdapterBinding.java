/*
 * Hand-written view binding for one service row. The row's root layout and its child views are
 * final fields set by the constructor. getRoot returns the root, so the row can be used wherever a
 * ViewBinding is expected.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of item_dukcapil_service_adapter (looked up by ServiceListAdapter). */
public final class ItemDukcapilServiceAdapterBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout llInfo;
    public final TextView tvEstimation;
    public final TextView tvDradaNex;
    public final TextView tvTitle;
    public final View vwLine;

    /**
     * Only stores views that were already found. The caller inflates item_dukcapil_service_adapter
     * and looks up each child before calling this.
     */
    public ItemDukcapilServiceAdapterBinding(LinearLayout root, LinearLayout llInfo, TextView tvEstimation, TextView tvDradaNex, TextView tvTitle, View vwLine) {
        this.root = root;
        this.llInfo = llInfo;
        this.tvEstimation = tvEstimation;
        this.tvDradaNex = tvDradaNex;
        this.tvTitle = tvTitle;
        this.vwLine = vwLine;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
