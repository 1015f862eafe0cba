/*
 * Bundles the eleven views of the queue-ticket card into one object so they can be passed around
 * together. It does not implement ViewBinding and keeps no root view, so it only holds views that
 * another binding has already found.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdevel.component_design.RasioImageView;

/**
 * The queue-ticket card included in the request detail (written by hand, as the build would
 * generate it): its root and the views TaskDetailBinding looks up in it.
 */
public final class QueueCardBinding {
  public final TextView queueCancel;
  public final RasioImageView queueQr;
  public final LinearLayout queueContainer;
  public final TextView queueCancelInfo;
  public final TextView queueDate;
  public final TextView queueDownload;
  public final TextView queueDownloadInfo;
  public final TextView queueNumber;
  public final TextView queueServiceType;
  public final TextView queueSession;
  /**
   * Declared as a plain View, so any view type from the layout fits here.
   */
  public final View queueCancelInfoDivider;

  /**
   * Arguments are stored in order with no checks. Eight of them are TextViews, so swapping two
   * compiles and fills the wrong view.
   */
  public QueueCardBinding(TextView queueCancel, RasioImageView queueQr, LinearLayout queueContainer,
      TextView queueCancelInfo, TextView queueDate, TextView queueDownload, TextView queueDownloadInfo,
      TextView queueNumber, TextView queueServiceType, TextView queueSession, View queueCancelInfoDivider) {
    this.queueCancel = queueCancel;
    this.queueQr = queueQr;
    this.queueContainer = queueContainer;
    this.queueCancelInfo = queueCancelInfo;
    this.queueDate = queueDate;
    this.queueDownload = queueDownload;
    this.queueDownloadInfo = queueDownloadInfo;
    this.queueNumber = queueNumber;
    this.queueServiceType = queueServiceType;
    this.queueSession = queueSession;
    this.queueCancelInfoDivider = queueCancelInfoDivider;
  }
}
