/*
 * Binds a list of attachment records to rows that show a type label, a file name or extension, a
 * thumbnail or a grey placeholder, and a verification badge, and forwards row taps to an
 * AttachmentCallback. onCreateViewHolder inflates the row, checks each required child view and
 * stores the parent's Context in the shared context field. onBindViewHolder uses that field for
 * colors, strings and image loading, so binding relies on at least one holder having been created
 * first. Each bind resets the text and status views before filling them, because holders are
 * reused across positions.
 */
package app.garrodor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ItemAttachImageBinding;

import com.valdevel.domain_form_builder.data.AttachmentDomainDao;

import androidx.core.content.ContextCompat;

import app.config2.PrefsUtil;

import app.files.FileUtils;

import app.image.ImageUtils;

import java.util.List;

import collections.ListUtils;

import app.resources3.ColorResources;
import app.resources5.DrawableIds;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import app.resources3.StringResources;

import app.text.StringUtils2;

import app.text.StringUtils;

import androidx.viewbinding.ViewBindings;

public final class AttachmentAdapter2 extends RecyclerView.Adapter<AttachmentViewHolder> {
    /**
     * Null until the first onCreateViewHolder call, then replaced on every later call.
     */
    public Context context;
    /**
     * Receives the picked attachment; AttachmentClickListener reads it directly when a row is
     * tapped.
     */
    public final AttachmentCallback listener;
    /**
     * Kept by reference and not copied, so getItemCount and every bind always see the caller's
     * current list.
     */
    public final List<AttachmentDomainDao> items;

    public AttachmentAdapter2(AttachmentCallback attachmentCallback, List<AttachmentDomainDao> list) {
        this.listener = attachmentCallback;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int i) {
        String str;
        AttachmentDomainDao attachmentDomainDao = this.items.get(i);
        String typeName = attachmentDomainDao.getTypeName();
        String str2 = attachmentDomainDao.getFilePath();
        // Both texts are cleared first so a reused holder keeps no text from its previous
        // attachment. The non-image fallback further down tests fileNameText for emptiness and
        // depends on this reset.
        holder.fileTypeText.setText(null);
        holder.fileNameText.setText(null);
        // The type label prefers getTypeName, lowercased. Only when that is empty is the label
        // derived from the file name.
        if (!TextUtils.isEmpty(typeName)) {
            holder.fileTypeText.setText(typeName.toLowerCase());
        } else if (!TextUtils.isEmpty(attachmentDomainDao.getFileName())) {
            String str3 = StringUtils.orEmpty(attachmentDomainDao.getFileName());
            // A name with no dot is shown whole as the type, and the name text stays empty.
            if (!StringUtils2.containsText(str3, ".", false)) {
                holder.fileTypeText.setText(str3);
            } else {
                // Splits on dots. For "report.pdf", if it is not an image file, the type becomes
                // "report" and the name becomes the last part, "pdf". For "a.b.c" these are "a"
                // and "c". For an image file name only the first part is set.
                List<String> strSplit = StringUtils2.split(str3, new String[]{"."});
                holder.fileTypeText.setText(strSplit.get(0));
                if (!FileUtils.isImageFile(str3)) {
                    holder.fileNameText.setText(ListUtils.last(strSplit));
                }
            }
        }
        // The image test runs on the file path, not on the file name used for the labels above.
        if (FileUtils.isImageFile(attachmentDomainDao.getFilePath())) {
            // When non-empty, this stored preference is processed and prefixed with "CTL-BEARER ".
            // The result is passed as the loader's third argument. If the preference is empty, an
            // empty string is passed instead.
            String preference = PrefsUtil.getPreference("5v4629NQhg");
            if (!TextUtils.isEmpty(preference)) {
                str = app.text.StringUtils.process(preference, false);
            } else {
                str = null;
            }
            String str4 = "";
            if (!TextUtils.isEmpty(str)) {
                str4 = StringUtils.concatWith("CTL-BEARER ", str);
            }
            // Loads into the thumbnail using this.context, which onCreateViewHolder must already
            // have set; ic_app is passed for both drawable arguments.
            ImageUtils.loadImageWithCallback(this.context, attachmentDomainDao.getFilePath(), str4, Boolean.TRUE, null, holder.thumbnail, DrawableIds.ic_app, DrawableIds.ic_app, null);
        } else {
            // Clearing the image resource drops any thumbnail left from an image row before the
            // grey background is applied.
            holder.thumbnail.setImageResource(0);
            holder.thumbnail.setBackgroundColor(ContextCompat.getColor(this.context, ColorResources.grey_3));
            if (TextUtils.isEmpty(holder.fileNameText.getText())) {
                // Falls back to the file extension when it is short enough, else a generic label
                String string = this.context.getString(StringResources.file);
                // Example: the path "/docs/scan.docx" ends in "docx", which has 4 characters,
                // under 5, so "docx" is shown. "data.backup" ends in "backup", which has 6
                // characters, so the generic file string is kept.
                if (StringUtils2.containsText(str2, ".", false)) {
                    String strLast = ListUtils.last(StringUtils2.split(str2, new String[]{"."}));
                    if (strLast.length() < 5) {
                        string = strLast;
                    }
                }
                holder.fileNameText.setText(string);
            }
        }
        // Both status views are hidden first so a reused holder drops any earlier badge; a status
        // other than 1 or 2 leaves them hidden.
        holder.statusBackground.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.GONE);
        // Verification status: 1 marks a rejected file, 2 one that needs revision
        if (attachmentDomainDao.getVerificationStatus() == 1) {
            holder.statusBackground.setVisibility(View.VISIBLE);
            holder.statusBackground.setBackgroundColor(ContextCompat.getColor(this.context, ColorResources.red_transparent));
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(this.context.getString(StringResources.reject));
            holder.statusText.setBackgroundResource(DrawableIds.shape_rounded_48_red_1);
        } else if (attachmentDomainDao.getVerificationStatus() == 2) {
            holder.statusBackground.setVisibility(View.VISIBLE);
            holder.statusBackground.setBackgroundColor(ContextCompat.getColor(this.context, ColorResources.yellow_transparent));
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(this.context.getString(StringResources.revision));
            holder.statusText.setBackgroundResource(DrawableIds.shape_rounded_48_yellow_1);
        }

        // A new listener on each bind captures this position's attachment, so a recycled row never
        // reports the item it showed before.
        holder.container.setOnClickListener(new AttachmentClickListener(holder.container, this, attachmentDomainDao));
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Required children are looked up one by one. id always holds the last ID tried, so the
        // exception below names the first view that is missing.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_attach_image, viewGroup, false);
        int id = ResourceIds.iv_image;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, id);
        if (imageView != null) {
            // The inflated root is cast to LinearLayout and passed twice to the binding.
            LinearLayout rootLayout = (LinearLayout) viewInflate;
            id = ResourceIds.rl_status;
            RelativeLayout statusLayout = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, id);
            if (statusLayout != null) {
                id = ResourceIds.tv_file_name;
                TextView fileNameView = (TextView) ViewBindings.findChildViewById(viewInflate, id);
                if (fileNameView != null) {
                    id = ResourceIds.tv_status;
                    TextView statusView = (TextView) ViewBindings.findChildViewById(viewInflate, id);
                    if (statusView != null) {
                        id = ResourceIds.tv_type;
                        TextView typeView = (TextView) ViewBindings.findChildViewById(viewInflate, id);
                        if (typeView != null) {
                            ItemAttachImageBinding binding = new ItemAttachImageBinding(rootLayout, imageView, rootLayout, statusLayout, fileNameView, statusView, typeView);
                            // The parent's Context is saved for later binds and is overwritten on
                            // every holder creation.
                            this.context = viewGroup.getContext();
                            return new AttachmentViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // resource name for the message.
        String resourceName = viewInflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
