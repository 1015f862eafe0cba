/*
 * Gives typed access to a detail layout rooted at a RelativeLayout, from the action button through
 * the queue lists to the info texts. bind resolves each child by id in a fixed order and turns the
 * embedded request-info child into its own binding as soon as that child is found. It gives up at
 * the first id that is missing. The root is cast only once rl_content has been found, and getRoot
 * later returns that same root.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the detail screen's root and children, including a nested TaskDetailBinding.
 */
public final class DetailBinding implements ViewBinding {
    /**
     * Private, unlike every other field; callers reach the root only through getRoot.
     */
    private final RelativeLayout rootView;
    /**
     * Bound from btn_pos, the first id bind checks.
     */
    public final Button button;
    /**
     * Bound from cv_detail_chain_ticket.
     */
    public final CardView chainTicketCard;
    /**
     * Holds the result of TaskDetailBinding.bind for the child found under
     * detailMyRequestFragment, not that child view itself.
     */
    public final TaskDetailBinding requestInfo;
    /**
     * Bound from iv_prev_service_detail; prevServiceLayout and prevServiceTitleLayout come from
     * ll_prev_service_detail and ll_prev_service_detail_title.
     */
    public final ImageView prevServiceImage;
    /**
     * Bound from ll_attach. formBuilderLayout comes from ll_create_form_builder, and with the two
     * prevService layouts and queueFormLayout this makes five LinearLayout children.
     */
    public final LinearLayout attachLayout;
    public final LinearLayout formBuilderLayout;
    public final LinearLayout prevServiceLayout;
    public final LinearLayout prevServiceTitleLayout;
    /**
     * Bound from ll_queue_form, the last id checked before nv_detail.
     */
    public final LinearLayout queueFormLayout;
    /**
     * Bound from nv_detail; contentLayout comes from rl_content and is a child, separate from
     * rootView.
     */
    public final NestedScrollView detailScroll;
    public final RelativeLayout contentLayout;
    /**
     * attachList, queueDayList and queueSessionList come from rv_attach, rv_queue_day and
     * rv_queue_session, the three ids checked right after the root cast.
     */
    public final RecyclerView attachList;
    public final RecyclerView queueDayList;
    public final RecyclerView queueSessionList;
    /**
     * attachText, estimationText and infoText come from tv_attach, tv_estimation and tv_info;
     * tv_hide_content_info, checked between the last two, has no field.
     */
    public final TextView attachText;
    public final TextView estimationText;
    public final TextView infoText;

    /**
     * Eighteen views are passed by position, and several share a type. The argument order in bind
     * must match this list, because a swap compiles and binds the wrong view.
     */
    public DetailBinding(RelativeLayout rootView, Button button, CardView chainTicketCard, TaskDetailBinding requestInfo, ImageView prevServiceImage, LinearLayout attachLayout, LinearLayout formBuilderLayout, LinearLayout prevServiceLayout, LinearLayout prevServiceTitleLayout, LinearLayout queueFormLayout, NestedScrollView detailScroll, RelativeLayout contentLayout, RecyclerView attachList, RecyclerView queueDayList, RecyclerView queueSessionList, TextView attachText, TextView estimationText, TextView infoText) {
        this.rootView = rootView;
        this.button = button;
        this.chainTicketCard = chainTicketCard;
        this.requestInfo = requestInfo;
        this.prevServiceImage = prevServiceImage;
        this.attachLayout = attachLayout;
        this.formBuilderLayout = formBuilderLayout;
        this.prevServiceLayout = prevServiceLayout;
        this.prevServiceTitleLayout = prevServiceTitleLayout;
        this.queueFormLayout = queueFormLayout;
        this.detailScroll = detailScroll;
        this.contentLayout = contentLayout;
        this.attachList = attachList;
        this.queueDayList = queueDayList;
        this.queueSessionList = queueSessionList;
        this.attachText = attachText;
        this.estimationText = estimationText;
        this.infoText = infoText;
    }

    /**
     * Each step sets idx before its lookup and nests the next step inside a null check, so the
     * first null falls straight through to the throw with idx still naming it. For example, if
     * rv_queue_day is missing, the twelve lookups before it succeed and the message names
     * rv_queue_day.
     */
    public static DetailBinding bind(View view) {
        int idx = app.resources3.ResourceIds.btn_pos;
        Button button = (Button) ViewBindings.findChildViewById(view, idx);
        if (button != null) {
            idx = app.resources3.ResourceIds.cv_detail_chain_ticket;
            CardView chainTicket = (CardView) ViewBindings.findChildViewById(view, idx);
            if (chainTicket != null) {
                idx = app.resources3.ResourceIds.detailMyRequestFragment;
                // Not cast: the plain View goes straight to TaskDetailBinding.bind, and any
                // exception that call throws leaves this method before iv_prev_service_detail is
                // checked.
                View requestInfoView = ViewBindings.findChildViewById(view, idx);
                if (requestInfoView != null) {
                    TaskDetailBinding requestInfo = TaskDetailBinding.bind(requestInfoView);
                    idx = app.resources3.ResourceIds.iv_prev_service_detail;
                    ImageView prevServiceImage = (ImageView) ViewBindings.findChildViewById(view, idx);
                    if (prevServiceImage != null) {
                        idx = app.resources3.ResourceIds.ll_attach;
                        LinearLayout attachLayout = (LinearLayout) ViewBindings.findChildViewById(view, idx);
                        if (attachLayout != null) {
                            idx = app.resources3.ResourceIds.ll_create_form_builder;
                            LinearLayout formBuilderLayout = (LinearLayout) ViewBindings.findChildViewById(view, idx);
                            if (formBuilderLayout != null) {
                                idx = app.resources3.ResourceIds.ll_prev_service_detail;
                                LinearLayout prevServiceLayout = (LinearLayout) ViewBindings.findChildViewById(view, idx);
                                if (prevServiceLayout != null) {
                                    idx = app.resources3.ResourceIds.ll_prev_service_detail_title;
                                    LinearLayout prevServiceTitleLayout = (LinearLayout) ViewBindings.findChildViewById(view, idx);
                                    if (prevServiceTitleLayout != null) {
                                        idx = app.resources3.ResourceIds.ll_queue_form;
                                        LinearLayout queueFormLayout = (LinearLayout) ViewBindings.findChildViewById(view, idx);
                                        if (queueFormLayout != null) {
                                            // detailScroll and contentLayout are checked before
                                            // the root is cast, so a missing one is reported even
                                            // when the root has the wrong type.
                                            idx = app.resources3.ResourceIds.nv_detail;
                                            NestedScrollView detailScroll = (NestedScrollView) ViewBindings.findChildViewById(view, idx);
                                            if (detailScroll != null) {
                                                idx = app.resources3.ResourceIds.rl_content;
                                                RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(view, idx);
                                                if (contentLayout != null) {
                                                    // Cast after rl_content is found and before
                                                    // rv_attach is looked up; if view is not a
                                                    // RelativeLayout this throws ClassCastException, and
                                                    // none of the remaining ids are checked.
                                                    RelativeLayout rootLayout = (RelativeLayout) view;
                                                    idx = app.resources3.ResourceIds.rv_attach;
                                                    RecyclerView attachList = (RecyclerView) ViewBindings.findChildViewById(view, idx);
                                                    if (attachList != null) {
                                                        idx = app.resources3.ResourceIds.rv_queue_day;
                                                        RecyclerView queueDayList = (RecyclerView) ViewBindings.findChildViewById(view, idx);
                                                        if (queueDayList != null) {
                                                            idx = app.resources3.ResourceIds.rv_queue_session;
                                                            RecyclerView queueSessionList = (RecyclerView) ViewBindings.findChildViewById(view, idx);
                                                            if (queueSessionList != null) {
                                                                idx = app.resources3.ResourceIds.tv_attach;
                                                                TextView attachText = (TextView) ViewBindings.findChildViewById(view, idx);
                                                                if (attachText != null) {
                                                                    idx = app.resources3.ResourceIds.tv_estimation;
                                                                    TextView estimationText = (TextView) ViewBindings.findChildViewById(view, idx);
                                                                    if (estimationText != null) {
                                                                        idx = app.resources3.ResourceIds.tv_hide_content_info;
                                                                        // Only required to be present; not kept in a field.
                                                                        if ((TextView) ViewBindings.findChildViewById(view, idx) != null) {
                                                                            idx = app.resources3.ResourceIds.tv_info;
                                                                            TextView infoText = (TextView) ViewBindings.findChildViewById(view, idx);
                                                                            if (infoText != null) {
                                                                                // Arguments follow the constructor: rootLayout
                                                                                // first, then the found children in lookup order
                                                                                // with requestInfo fourth, and nothing for
                                                                                // tv_hide_content_info.
                                                                                return new DetailBinding(rootLayout, button, chainTicket, requestInfo, prevServiceImage, attachLayout, formBuilderLayout, prevServiceLayout, prevServiceTitleLayout, queueFormLayout, detailScroll, contentLayout, attachList, queueDayList, queueSessionList, attachText, estimationText, infoText);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. getResourceName gives the full name of idx in
        // package:type/entry form, and an invalid idx makes it throw Resources.NotFoundException
        // instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(idx)));
    }

    /** The layout's root (the build-generated binding's accessor). */
    @Override
    public RelativeLayout getRoot() {
        // Returns the view passed to bind, not contentLayout, although both are RelativeLayouts.
        return rootView;
    }
}
