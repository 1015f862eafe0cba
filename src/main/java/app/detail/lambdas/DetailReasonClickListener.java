/*
 * Opens the fragment's action form for writing a comment when the view is clicked. It resets
 * comment input and shows the form and the transparent toolbar. It fills the horizontal attachment
 * list, sets the labels and hint, and wires the send button to DetailMyRequestAction mode 5.
 */
package app.detail.lambdas;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.garrodor.adapter.AttachmentAdapter;
import app.resources3.StringResources;
import app.ids.ViewIds;

import com.valdevel.component_base_feature.BaseActivity;
import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment;

import tracking.ClickTracker;

import java.util.ArrayList;

public final class DetailReasonClickListener implements View.OnClickListener {

    public final DetailMyRequestFragment fragment;

    public DetailReasonClickListener(View view, DetailMyRequestFragment detailMyRequestFragment) {
        this.fragment = detailMyRequestFragment;
    }

    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        DetailMyRequestFragment.Companion helper = DetailMyRequestFragment.Companion;
        DetailMyRequestFragment fragment = this.fragment;
        fragment.resetCommentInput();
        fragment.binding.actionForm.setVisibility(View.VISIBLE);
        // The toolbar lookup runs only inside a BaseActivity. Any exception from a missing or
        // differently typed view is swallowed, so the form still opens.
        if (fragment.getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) fragment.getActivity();
            try {
                ((LinearLayout) baseActivity.findViewById(ViewIds.ll_toolbar_transparent)).setVisibility(View.VISIBLE);
            } catch (Exception unused) {
            }
        }
        // An empty attachment list gets one empty-string entry added to the list held by the
        // attachments LiveData; the cast requires that value to be an ArrayList.
        if (fragment.getDetailViewModel().getAttachmentList().size() == 0) {
            ((ArrayList) fragment.getDetailViewModel().getAttachments().getValue()).add("");
        }
        ArrayList attachments = fragment.getDetailViewModel().getAttachmentList();
        AttachmentAdapter attachmentAdapter = fragment.fileAdapter;
        // notifyDataSetChanged after submitList forces a full redraw of the items.
        attachmentAdapter.submitList(attachments);
        attachmentAdapter.notifyDataSetChanged();
        // Orientation 0 is RecyclerView.HORIZONTAL, so the attachments scroll sideways.
        fragment.binding.actionAttachList.setLayoutManager(new LinearLayoutManager(fragment.getContext(), 0, false));
        fragment.binding.actionAttachList.setAdapter(attachmentAdapter);
        fragment.binding.tvActionReason.setText(fragment.getString(StringResources.reason));
        fragment.binding.tvActionReason.setVisibility(View.VISIBLE);
        fragment.binding.actionReason.setHint(fragment.getString(StringResources.put_reason));
        // These calls run after the ones above, so the form ends with a hidden reason label and
        // the comment hint.
        fragment.binding.tvActionReason.setVisibility(View.GONE);
        fragment.binding.actionReason.setHint(fragment.getString(StringResources.put_comment));
        fragment.binding.tvActionType.setText(fragment.getString(StringResources.comment));
        View view2 = fragment.binding.tvActionSend;
        // Each click on send runs a new DetailMyRequestAction in mode 5 for this fragment.
        view2.setOnClickListener(v -> new DetailMyRequestAction(fragment, 5).invoke());
    }
}
