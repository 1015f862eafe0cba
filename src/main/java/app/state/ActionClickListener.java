/*
 * Routes a view click to one of three actions chosen by kind: kind 0 dismisses a dialog and runs a
 * continue callback, kind 1 hands a position and form item to a FormItemAdapter's onItemClick, and
 * any other kind does the same for a GroupInformationAdapter. The fields hold different objects
 * per kind and onClick casts them back, so the constructor arguments must match the kind.
 */
package app.state;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.formbuilder.ui.FormItemAdapter;
import app.formbuilder.ui.GroupInformationAdapter;

import com.valdevel.component_base_feature.BaseAppFragment;
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which of the merged click actions this listener performs.
    public final int kind;
    /**
     * Holds the dialog button index for kind 0, or the adapter position for other kinds.
     */
    public final int index;
    public final Object target;
    public final Object payload;

    public ActionClickListener(int index, androidx.appcompat.app.AlertDialog dialog, Function0 onContinueClick) {
        this.kind = 0;
        this.index = index;
        this.target = dialog;
        this.payload = onContinueClick;
    }

    /**
     * Pass kind 1 for a FormItemAdapter and any value other than 0 or 1 for a
     * GroupInformationAdapter, since onClick casts target by kind.
     */
    public ActionClickListener(RecyclerView.Adapter adapter, int position, FormBuilderDomainDao item, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.index = position;
        this.payload = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.target;
                Function0 onContinueClick = (Function0) this.payload;
                BaseAppFragment.Companion companion = BaseAppFragment.Companion;
                // Only the button with index 1 closes the dialog and continues.
                if (this.index == 1) {
                    dialog.dismiss();
                    onContinueClick.invoke();
                    return;
                }
                return;
            case 1:
                FormItemAdapter adapter = (FormItemAdapter) this.target;
                FormBuilderDomainDao item = (FormBuilderDomainDao) this.payload;
                adapter.onItemClick.invoke(this.index, item);
                return;
            // Every kind other than 0 and 1 lands here, for example kind 2.
            default:
                GroupInformationAdapter groupAdapter = (GroupInformationAdapter) this.target;
                FormBuilderDomainDao groupItem = (FormBuilderDomainDao) this.payload;
                groupAdapter.onItemClick.invoke(this.index, groupItem);
                return;
        }
    }
}
