/*
 * Holds direct references to the views of one inbox row. The fields are public and final and are
 * set only by the constructor, which takes views the caller already found.
 */
package l9;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of one inbox row (item_inbox), built by InboxAdapter from the views it looks up.
 */
public final class InboxItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivInboxUnread;
    public final LinearLayout inboxLayout;
    public final TextView tvInboxDateTime;
    public final TextView tvInboxDesc;
    public final TextView tvInboxTitle;

    public InboxItemBinding(LinearLayout rootView, ImageView ivInboxUnread, LinearLayout inboxLayout, TextView tvInboxDateTime, TextView tvInboxDesc, TextView tvInboxTitle) {
        this.rootView = rootView;
        this.ivInboxUnread = ivInboxUnread;
        this.inboxLayout = inboxLayout;
        this.tvInboxDateTime = tvInboxDateTime;
        this.tvInboxDesc = tvInboxDesc;
        this.tvInboxTitle = tvInboxTitle;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the outer LinearLayout; inboxLayout is a separate field and is not what getRoot
        // returns.
        return rootView;
    }
}
