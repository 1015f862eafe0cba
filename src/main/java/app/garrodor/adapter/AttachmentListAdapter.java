/*
 * Shows the attachment slots of a request form as cards, and ListAdapter diffs list updates
 * through AttachmentDiffCallback. onCreateViewHolder inflates each card and keeps the parent's
 * context in a field. onBindViewHolder then needs that context for drawables and colors, so
 * binding relies on a holder having been created first. Each bind sets the title, the required
 * marker, the template link, the upload state and the subtitle color. It then attaches upload and
 * submit listeners that get this adapter and reach the form screen through its callback field.
 */
package app.garrodor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import app.text.StringUtils;

import app.resources3.ColorResources;
import app.resources3.DrawableRes;
import app.resources3.LayoutIds;
import app.resources3.StringResources;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_form_builder.data.AttachmentDomainDao;

import androidx.core.content.ContextCompat;

import ui.binding.UploadFileBinding;

public final class AttachmentListAdapter extends ListAdapter<AttachmentDomainDao, CardItemViewHolder> {

    /**
     * Host screen for the click listeners. They cast it to CreateMyRequestFragment, so any other
     * CreateFormCallback fails there with ClassCastException.
     */
    public final CreateFormCallback callback;
    public Context context;

    public AttachmentListAdapter(CreateFormCallback callback) {
        super(new AttachmentDiffCallback());
        this.callback = callback;
    }

    @Override
    public final CardItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UploadFileBinding binding = UploadFileBinding.bind(
                LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_attach, parent, false)
        );
        // Overwritten on every creation. Bind reads it for the asterisk drawable and for the
        // subtitle color.
        context = parent.getContext();
        return new CardItemViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(CardItemViewHolder holder, int position) {
        AttachmentDomainDao uploadFile = getItem(position);

        holder.titleText.setText(uploadFile.getName());

        Drawable drawable = null;
        // Status 1 puts an asterisk at the right end of the title. Any other status passes null,
        // which also clears a marker left on a recycled card.
        if (uploadFile.getStatus() == 1) {
            if (context != null) {
                drawable = ContextCompat.getDrawable(context, DrawableRes.ic_asterisk_symbol);
            }
        }
        holder.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        Context application = ValdevelApp.application;
        // The subtitle is the attach label, a space, then the item name. For example, label
        // "Attach" and name "ID card" give "Attach ID card".
        String desc = StringUtils.join(application.getString(StringResources.attach), " ", uploadFile.getName());
        holder.subtitleText.setText(desc);

        // Hidden first, so a recycled card that showed a template link loses it when this item has
        // no template path.
        holder.container.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(uploadFile.getTemplateFilePath())) {

            holder.container.setVisibility(View.VISIBLE);
            holder.container.setOnClickListener(new AttachmentTemplateClickListener(holder.container, this, uploadFile));
        }

        // With no uploaded file the subtitle is grey, the thumbnail shows and the detail text is
        // hidden. A file with send status 0 turns red and shows the detail text, whose click goes
        // to AttachmentSubmitClickListener. Any other file is green with both the thumbnail and
        // the detail text hidden.
        int descColor = ColorResources.grey_2;

        if (TextUtils.isEmpty(uploadFile.getFilePath())) {
            holder.detailText.setVisibility(View.GONE);
            holder.thumbnail.setVisibility(View.VISIBLE);
        } else {
            descColor = ColorResources.green_1;

            holder.detailText.setVisibility(View.GONE);
            if (uploadFile.getSendStatus() == 0) {
                descColor = ColorResources.red_1;
                holder.detailText.setVisibility(View.VISIBLE);
            }

            holder.thumbnail.setVisibility(View.GONE);
        }

        holder.subtitleText.setTextColor(ContextCompat.getColor(context, descColor));

        // Listeners are rebuilt on each bind, so they hold this item and its current position.
        holder.card.setOnClickListener(new AttachmentUploadClickListener(holder.card, this, position, uploadFile));
        holder.detailText.setOnClickListener(new AttachmentSubmitClickListener(holder.detailText, uploadFile, this, position));
    }
}
