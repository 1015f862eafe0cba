/*
 * Builds a typed holder for the views of a task detail layout whose root is a RelativeLayout. bind
 * walks the required IDs in a fixed order, searching below the root with
 * ViewBindings.findChildViewById. It stops at the first absent one by throwing a
 * NullPointerException that names that ID. Two included layouts are unpacked along the way into a
 * NotFoundBinding and a QueueCardBinding; each is checked child by child and has its own failure
 * message. Only when every lookup succeeds are the found views handed to the constructor, and
 * getRoot later recovers the root from detailScroll instead of storing it.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valdevel.component_design.RasioImageView;
import binding.EmptyLayoutBinding;
import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is public and final and is filled once by the constructor. The root view is not
 * among them, which is why getRoot goes through detailScroll.
 */
public final class TaskDetailBinding implements ViewBinding {
  public final LinearLayout actionForm;

  /**
   * Bound from ID et_action_reason.
   */
  public final EditText actionReason;

  /**
   * Bound from ID rv_action_attach.
   */
  public final RecyclerView actionAttachList;

  public final Button btnRating;

  public final Button btnUpdateAttachment;

  public final Button btnUpdateUnsendFile;

  public final LinearLayout category;

  /**
   * Built in bind from the included view with ID commentNotFoundLayout, whose own root must be a
   * LinearLayout because it becomes the NotFoundBinding container.
   */
  public final NotFoundBinding commentNotFound;

  public final LinearLayout comment;

  public final LinearLayout rating;

  public final RecyclerView commentList;

  public final RecyclerView documentList;

  /**
   * Bound from ID nv_detail; getRoot depends on this view's parent, so it is the one field the
   * root is reached through.
   */
  public final NestedScrollView detailScroll;

  /**
   * Bound from ll_form_builder, the same ID FormBuilderBinding.bind looks up.
   */
  public final LinearLayout formBuilder;

  /**
   * Bound from ID pb_loading_comment.
   */
  public final ProgressBar loadingBar;

  public final LinearLayout listComment;

  /**
   * Built in bind from the included view with ID ic_queue. All ten of its children must be found
   * and its root must be a LinearLayout, or bind throws.
   */
  public final QueueCardBinding queue;

  public final LinearLayout statusAndDate;

  public final TextView tvActionReason;

  public final TextView tvActionSend;

  public final TextView tvActionType;

  public final TextView tvAddComment;

  public final TextView tvAttachment;

  public final TextView tvChainHistory;

  public final TextView tvChainService;

  public final TextView tvComment;

  public final TextView tvDate;

  public final TextView tvDescription;

  public final TextView tvDescriptionTitle;

  public final TextView tvExpired;

  public final TextView tvHistory;

  public final TextView tvRecreateService;

  public final TextView tvServiceLocalgov;

  public final TextView tvServiceType;

  public final TextView tvStatus;

  public final TextView tvTaskNumber;

  public final TextView tvUpdateUnsendFile;

  public final TextView tvWaitingList;

  /**
   * Arguments are positional and many share a type: twenty TextViews, seven LinearLayouts, three
   * RecyclerViews and three Buttons. Swapping two of the same type still compiles but binds the
   * wrong views. The parameters are grouped by type, unlike the field declarations, and bind
   * passes its locals in this parameter order.
   */
  public TaskDetailBinding(Button btnRating, Button btnUpdateAttachment,
      Button btnUpdateUnsendFile, NotFoundBinding commentNotFound,
      EditText actionReason, QueueCardBinding queue,
      LinearLayout actionForm, LinearLayout category,
      LinearLayout comment, LinearLayout formBuilder,
      LinearLayout listComment, LinearLayout rating,
      LinearLayout statusAndDate, NestedScrollView detailScroll,
      ProgressBar loadingBar, RecyclerView actionAttachList,
      RecyclerView commentList, RecyclerView documentList,
      TextView tvActionReason, TextView tvActionSend,
      TextView tvActionType, TextView tvAddComment,
      TextView tvAttachment, TextView tvChainHistory,
      TextView tvChainService, TextView tvComment, TextView tvDate,
      TextView tvDescription, TextView tvDescriptionTitle,
      TextView tvExpired, TextView tvHistory, TextView tvRecreateService,
      TextView tvServiceLocalgov, TextView tvServiceType,
      TextView tvStatus, TextView tvTaskNumber,
      TextView tvUpdateUnsendFile, TextView tvWaitingList) {
    this.btnRating = btnRating;
    this.btnUpdateAttachment = btnUpdateAttachment;
    this.btnUpdateUnsendFile = btnUpdateUnsendFile;
    this.commentNotFound = commentNotFound;
    this.actionReason = actionReason;
    this.queue = queue;
    this.actionForm = actionForm;
    this.category = category;
    this.comment = comment;
    this.formBuilder = formBuilder;
    this.listComment = listComment;
    this.rating = rating;
    this.statusAndDate = statusAndDate;
    this.detailScroll = detailScroll;
    this.loadingBar = loadingBar;
    this.actionAttachList = actionAttachList;
    this.commentList = commentList;
    this.documentList = documentList;
    this.tvActionReason = tvActionReason;
    this.tvActionSend = tvActionSend;
    this.tvActionType = tvActionType;
    this.tvAddComment = tvAddComment;
    this.tvAttachment = tvAttachment;
    this.tvChainHistory = tvChainHistory;
    this.tvChainService = tvChainService;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvExpired = tvExpired;
    this.tvHistory = tvHistory;
    this.tvRecreateService = tvRecreateService;
    this.tvServiceLocalgov = tvServiceLocalgov;
    this.tvServiceType = tvServiceType;
    this.tvStatus = tvStatus;
    this.tvTaskNumber = tvTaskNumber;
    this.tvUpdateUnsendFile = tvUpdateUnsendFile;
    this.tvWaitingList = tvWaitingList;
  }

  /**
   * Returns a binding only when every required view is present, looking each one up in the order
   * below. The first absent top-level view ends the search with a NullPointerException carrying
   * its resource name, so later IDs are never looked up. A missing child of an included layout
   * throws from inside that layout's own block instead.
   */
  public static TaskDetailBinding bind(View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still holding the ID just sought. Only
    // a full pass reaches the return at the end, so the code after the block runs solely on
    // failure and reports that ID.
    missingId: {
      id = ResourceIds.btn_rating;
      Button btnRating = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRating == null) {
        break missingId;
      }

      id = ResourceIds.btn_update_attachment;
      Button btnUpdateAttachment = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateAttachment == null) {
        break missingId;
      }

      id = ResourceIds.btn_update_unsend_file;
      Button btnUpdateUnsendFile = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateUnsendFile == null) {
        break missingId;
      }

      // Fetched as a plain View because its children are bound separately into a NotFoundBinding
      // just below.
      id = ResourceIds.commentNotFoundLayout;
      View commentNotFound = ViewBindings.findChildViewById(rootView, id);
      if (commentNotFound == null) {
        break missingId;
      }
      // The included layout's children are bound here; a missing child is reported by its own ID.
      NotFoundBinding binding_commentNotFound = null;
      int notFoundChildId;
      // Mirrors the outer block: notFoundChildId keeps the ID of the child last sought, so after a
      // break it names the missing child.
      notFoundChild: {
        notFoundChildId = ResourceIds.iv_task_not_found;
        ImageView notFoundIcon =
            (ImageView) ViewBindings.findChildViewById(commentNotFound, notFoundChildId);
        if (notFoundIcon == null) {
          break notFoundChild;
        }
        // The cast runs only after the icon is found. A missing icon is therefore reported as
        // such, while an included root that is not a LinearLayout fails here with a
        // ClassCastException.
        LinearLayout notFoundContainer = (LinearLayout) commentNotFound;

        notFoundChildId = ResourceIds.tv_task_not_found_subtitle;
        TextView notFoundSubtitle =
            (TextView) ViewBindings.findChildViewById(commentNotFound, notFoundChildId);
        if (notFoundSubtitle == null) {
          break notFoundChild;
        }

        notFoundChildId = ResourceIds.tv_task_not_found_title;
        TextView notFoundTitle =
            (TextView) ViewBindings.findChildViewById(commentNotFound, notFoundChildId);
        if (notFoundTitle == null) {
          break notFoundChild;
        }

        binding_commentNotFound = new NotFoundBinding(notFoundIcon, notFoundContainer,
            notFoundSubtitle, notFoundTitle);
      }
      if (binding_commentNotFound == null) {
        // This throws directly rather than breaking to missingId, because the outer id still holds
        // commentNotFoundLayout, which was found. For example, a missing tv_task_not_found_title
        // yields a message naming that ID, and et_action_reason and everything after it are never
        // looked up.
        String missingChildId = commentNotFound.getResources().getResourceName(notFoundChildId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }

      // Lookups resume on rootView once the included layout has been fully bound.
      id = ResourceIds.et_action_reason;
      EditText actionReason = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (actionReason == null) {
        break missingId;
      }

      id = ResourceIds.ic_queue;
      // Fetched as a plain View so its children can be bound into a QueueCardBinding.
      View queue = ViewBindings.findChildViewById(rootView, id);
      if (queue == null) {
        break missingId;
      }
      // The included layout's children are bound here; a missing child is reported by its own ID.
      QueueCardBinding binding_queue = null;
      int queueChildId;
      // The ten children are sought in this order, and the first one missing ends the block with
      // queueChildId naming it.
      queueChild: {
        queueChildId = ResourceIds.btn_queue_cancel;
        TextView queueCancel = (TextView) ViewBindings.findChildViewById(queue, queueChildId);
        if (queueCancel == null) {
          break queueChild;
        }

        queueChildId = ResourceIds.iv_queue_qr;
        RasioImageView queueQr = (RasioImageView) ViewBindings.findChildViewById(queue, queueChildId);
        if (queueQr == null) {
          break queueChild;
        }
        // Placed after the first two children are found, so a missing btn_queue_cancel or
        // iv_queue_qr is reported before any ClassCastException from a non-LinearLayout root.
        LinearLayout queueContainer = (LinearLayout) queue;

        queueChildId = ResourceIds.tv_queue_cancel_info;
        TextView queueCancelInfo = (TextView) ViewBindings.findChildViewById(queue, queueChildId);
        if (queueCancelInfo == null) {
          break queueChild;
        }

        queueChildId = ResourceIds.tv_queue_date;
        TextView queueDate = (TextView) ViewBindings.findChildViewById(queue, queueChildId);
        if (queueDate == null) {
          break queueChild;
        }

        queueChildId = ResourceIds.tv_queue_download;
        TextView queueDownload = (TextView) ViewBindings.findChildViewById(queue, queueChildId);
        if (queueDownload == null) {
          break queueChild;
        }

        queueChildId = ResourceIds.tv_queue_download_info;
        TextView queueDownloadInfo = (TextView) ViewBindings.findChildViewById(queue, queueChildId);
        if (queueDownloadInfo == null) {
          break queueChild;
        }

        queueChildId = ResourceIds.tv_queue_number;
        TextView queueNumber = (TextView) ViewBindings.findChildViewById(queue, queueChildId);
        if (queueNumber == null) {
          break queueChild;
        }

        queueChildId = ResourceIds.tv_queue_service_type;
        TextView queueServiceType = (TextView) ViewBindings.findChildViewById(queue, queueChildId);
        if (queueServiceType == null) {
          break queueChild;
        }

        queueChildId = ResourceIds.tv_queue_session;
        TextView queueSession = (TextView) ViewBindings.findChildViewById(queue, queueChildId);
        if (queueSession == null) {
          break queueChild;
        }

        queueChildId = ResourceIds.vw_queue_cancel_info;
        View queueCancelInfoDivider = ViewBindings.findChildViewById(queue, queueChildId);
        if (queueCancelInfoDivider == null) {
          break queueChild;
        }

        // Arguments follow the lookup order, with the container in the third slot where its cast
        // appears.
        binding_queue = new QueueCardBinding(queueCancel, queueQr, queueContainer, queueCancelInfo,
            queueDate, queueDownload, queueDownloadInfo, queueNumber, queueServiceType,
            queueSession, queueCancelInfoDivider);
      }
      if (binding_queue == null) {
        // Uses the included view's resources and the child ID, for the same reason as the
        // not-found layout: the outer id names ic_queue, which was found.
        String missingChildId = queue.getResources().getResourceName(queueChildId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }

      id = ResourceIds.ll_action_form;
      LinearLayout actionForm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionForm == null) {
        break missingId;
      }

      id = ResourceIds.ll_category;
      LinearLayout category = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = ResourceIds.ll_comment;
      LinearLayout comment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      // Required to exist, but not kept in the binding.
      id = ResourceIds.ll_comment_counter;
      LinearLayout commentCounter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentCounter == null) {
        break missingId;
      }

      id = ResourceIds.ll_form_builder;
      LinearLayout formBuilder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (formBuilder == null) {
        break missingId;
      }

      id = ResourceIds.ll_list_comment;
      LinearLayout listComment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listComment == null) {
        break missingId;
      }

      id = ResourceIds.ll_rating;
      LinearLayout rating = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = ResourceIds.ll_status_and_date;
      LinearLayout statusAndDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusAndDate == null) {
        break missingId;
      }

      // This view must be found here, since getRoot later derives the root from its parent.
      id = ResourceIds.nv_detail;
      NestedScrollView detailScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (detailScroll == null) {
        break missingId;
      }

      id = ResourceIds.pb_loading_comment;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // Required like the others; it is fetched as a plain View for the nested bind call below.
      id = ResourceIds.requestNotFoundLayout;
      View requestNotFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestNotFoundLayout == null) {
        break missingId;
      }
      // The nested bind runs at this point in the order, so any exception it raises surfaces
      // before the lookups that follow.
      EmptyLayoutBinding.bind(requestNotFoundLayout);

      // The root view must be a RelativeLayout.
      RelativeLayout detailLayout = (RelativeLayout) rootView;

      // The RelativeLayout cast just above sits late in the order, so a wrong root type fails with
      // a ClassCastException only once every earlier view has been found.
      id = ResourceIds.rv_action_attach;
      RecyclerView actionAttachList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (actionAttachList == null) {
        break missingId;
      }

      id = ResourceIds.rv_comment;
      RecyclerView commentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = ResourceIds.rv_document;
      RecyclerView documentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (documentList == null) {
        break missingId;
      }

      id = ResourceIds.tv_action_reason;
      TextView tvActionReason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionReason == null) {
        break missingId;
      }

      id = ResourceIds.tv_action_send;
      TextView tvActionSend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionSend == null) {
        break missingId;
      }

      id = ResourceIds.tv_action_type;
      TextView tvActionType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionType == null) {
        break missingId;
      }

      id = ResourceIds.tv_add_comment;
      TextView tvAddComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddComment == null) {
        break missingId;
      }

      id = ResourceIds.tv_attachment;
      TextView tvAttachment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = ResourceIds.tv_chain_history;
      TextView tvChainHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChainHistory == null) {
        break missingId;
      }

      id = ResourceIds.tv_chain_service;
      TextView tvChainService = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChainService == null) {
        break missingId;
      }

      id = ResourceIds.tv_comment;
      TextView tvComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = ResourceIds.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ResourceIds.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ResourceIds.tv_description_title;
      TextView tvDescriptionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_expired;
      TextView tvExpired = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpired == null) {
        break missingId;
      }

      id = ResourceIds.tv_history;
      TextView tvHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = ResourceIds.tv_recreate_service;
      TextView tvRecreateService = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecreateService == null) {
        break missingId;
      }

      id = ResourceIds.tv_service_localgov;
      TextView tvServiceLocalgov = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServiceLocalgov == null) {
        break missingId;
      }

      id = ResourceIds.tv_service_type;
      TextView tvServiceType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = ResourceIds.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ResourceIds.tv_task_number;
      TextView tvTaskNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNumber == null) {
        break missingId;
      }

      id = ResourceIds.tv_update_unsend_file;
      TextView tvUpdateUnsendFile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateUnsendFile == null) {
        break missingId;
      }

      id = ResourceIds.tv_waiting_list;
      TextView tvWaitingList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingList == null) {
        break missingId;
      }

      // Required to exist, but not kept in the binding.
      id = ResourceIds.vw_comment;
      View vwComment = ViewBindings.findChildViewById(rootView, id);
      if (vwComment == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The two nested bindings are non-null here
      // because each null case threw earlier, and the arguments follow the constructor's parameter
      // order, not the lookup order.
      return new TaskDetailBinding(btnRating, btnUpdateAttachment,
          btnUpdateUnsendFile, binding_commentNotFound, actionReason, binding_queue,
          actionForm, category, comment,
          formBuilder, listComment, rating,
          statusAndDate, detailScroll, loadingBar,
          actionAttachList, commentList, documentList,
          tvActionReason, tvActionSend, tvActionType, tvAddComment, tvAttachment,
          tvChainHistory, tvChainService, tvComment, tvDate, tvDescription,
          tvDescriptionTitle, tvExpired, tvHistory, tvRecreateService, tvServiceLocalgov,
          tvServiceType, tvStatus, tvTaskNumber, tvUpdateUnsendFile, tvWaitingList);
    }
    // Reached only through a break. For example, if btn_rating and btn_update_attachment are found
    // but btn_update_unsend_file is not, id holds btn_update_unsend_file and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The layout's root (the build-generated binding's accessor). */
  @Override
  public View getRoot() {
    // Returns whichever view contains detailScroll at call time, not a stored reference; if
    // detailScroll has no parent, the result is null.
    return (View) detailScroll.getParent();
  }
}
