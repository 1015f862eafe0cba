/*
 * Binds the request form layout. bind resolves every child by id through required and passes the
 * results by position to the private constructor. It also wraps the detail sheet view in its own
 * TaskDetailBinding. Any missing id stops bind with a NullPointerException before the constructor
 * runs. The root must be a RelativeLayout.
 */
package com.valdevel.feature_smartgov_lite.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valdevel.feature_smartgov_lite.R;
import ui.binding.TaskDetailBinding;

/**
 * Views of fragment_create_myrequest (the request form screen); the included detail layout is
 * held as its own binding.
 */
public final class FragmentCreateMyrequestBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final LinearLayout attachmentContainer;
    public final LinearLayout attachmentLayout;
    public final TaskDetailBinding bottomSheetDetail;
    public final Button btnSubmit;
    public final LinearLayout draftLayout;
    public final LinearLayout formContainer;
    public final LinearLayout headerLayout;
    public final LinearLayout headerView;
    public final TextView mandatoryInput;
    public final TextView mandatoryText;
    public final RecyclerView queueRecyclerView;
    public final RecyclerView queueDayRecyclerView;
    public final android.widget.ImageView headerArrow;
    public final LinearLayout queueView;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final LinearLayout viewModeLayout;
    public final TextView viewModeInfo;
    public final LinearLayout viewModeActions;

    /**
     * The parameter order differs from the field order: queueView comes before scrollView,
     * queueDayRecyclerView and headerArrow here. bind's argument list must therefore follow this
     * signature, not the field list.
     */
    private FragmentCreateMyrequestBinding(RelativeLayout rootView, LinearLayout attachmentContainer,
            LinearLayout attachmentLayout, TaskDetailBinding bottomSheetDetail, Button btnSubmit,
            LinearLayout draftLayout, LinearLayout formContainer, LinearLayout headerLayout,
            LinearLayout headerView, TextView mandatoryInput, TextView mandatoryText,
            RecyclerView queueRecyclerView, LinearLayout queueView, RecyclerView recyclerView,
            NestedScrollView scrollView, RecyclerView queueDayRecyclerView, android.widget.ImageView headerArrow,
            LinearLayout viewModeLayout, TextView viewModeInfo, LinearLayout viewModeActions) {
        this.rootView = rootView;
        this.attachmentContainer = attachmentContainer;
        this.attachmentLayout = attachmentLayout;
        this.bottomSheetDetail = bottomSheetDetail;
        this.btnSubmit = btnSubmit;
        this.draftLayout = draftLayout;
        this.formContainer = formContainer;
        this.headerLayout = headerLayout;
        this.headerView = headerView;
        this.mandatoryInput = mandatoryInput;
        this.mandatoryText = mandatoryText;
        this.queueRecyclerView = queueRecyclerView;
        this.queueView = queueView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.queueDayRecyclerView = queueDayRecyclerView;
        this.headerArrow = headerArrow;
        this.viewModeLayout = viewModeLayout;
        this.viewModeInfo = viewModeInfo;
        this.viewModeActions = viewModeActions;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * T is inferred from the parameter each call fills, so callers need no cast, and a view of
     * another type fails with ClassCastException where the result is used. The search skips the
     * root itself and returns null for a root that is not a ViewGroup. Here that null becomes a
     * NullPointerException that names the id by its resource name.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    public static FragmentCreateMyrequestBinding bind(View rootView) {
        // Arguments are evaluated left to right. The root cast therefore happens before any
        // lookup, and the first missing id in this list is the one reported.
        return new FragmentCreateMyrequestBinding((RelativeLayout) rootView,
                required(rootView, R.id.create_attachment_container),
                required(rootView, R.id.create_attachment_layout),
                TaskDetailBinding.bind(required(rootView, R.id.create_detail_sheet)),
                required(rootView, R.id.create_submit),
                required(rootView, R.id.create_draft),
                required(rootView, R.id.create_form),
                required(rootView, R.id.create_header),
                required(rootView, R.id.create_header_toggle),
                required(rootView, R.id.create_mandatory_input),
                required(rootView, R.id.create_mandatory_text),
                required(rootView, R.id.create_queue_list),
                required(rootView, R.id.create_queue),
                required(rootView, R.id.create_attachment_list),
                required(rootView, R.id.create_scroll),
                required(rootView, R.id.create_queue_days),
                required(rootView, R.id.create_header_arrow),
                required(rootView, R.id.create_view_mode),
                required(rootView, R.id.create_view_mode_info),
                required(rootView, R.id.create_view_mode_actions));
    }
}
