/*
 * Shows a list of file path strings as square tiles in a RecyclerView. An empty path at position 0
 * is drawn as an add tile with a dashed outline. Every other tile shows a close icon and either
 * the loaded image or a grey fill labelled with the file extension. Taps on a tile or on its close
 * icon build PhotoItemClickListener or PhotoDeleteClickListener with the holder's current
 * position. The context field is set in onCreateViewHolder and read in onBindViewHolder, so
 * binding relies on that field having been set.
 */
package ui.cameraexpert;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.valdevel.core.ValdevelApp;

import java.util.List;

import androidx.viewbinding.ViewBindings;

import androidx.core.content.ContextCompat;

import databinding.ItemCameraExpertBinding;

import app.files.FileUtils;

import cameraexpert.CameraExpertCallback;

import app.image.ImageUtils;

import app.state.ColorIds;
import app.resources5.DrawableIds;
import app.state.LayoutRes;
import app.ids.ViewIds;

import app.text.StringUtils2;

public final class CameraExpertAdapter extends ListAdapter<String, ViewHolder> {

    /**
     * PhotoItemClickListener and PhotoDeleteClickListener cast this to CameraExpertFragment, so at
     * runtime it must be that type.
     */
    public final CameraExpertCallback fragment;
    /**
     * Applied to the root of each tile as both width and height, in the pixel units of
     * LayoutParams.
     */
    public final int imageSize;

    /**
     * Taken from the parent each time a holder is created; binding uses it to load images and to
     * resolve the grey colour.
     */
    public Context context;

    public CameraExpertAdapter(
            CameraExpertCallback fragment,
            int imageSize
    ) {
        // WithMeteranCreator is passed to ListAdapter as the logic it uses to compare submitted
        // lists.
        super(new WithMeteranCreator());

        this.fragment = fragment;
        this.imageSize = imageSize;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.item_camera_expert, parent, false);

        // Cari setiap view wajib, id yang terakhir dicek dipakai untuk pesan error
        int id = ViewIds.iv_add;
        ImageView addIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (addIcon != null) {
            id = ViewIds.iv_close;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (closeIcon != null) {
                id = ViewIds.iv_foto;
                ImageView photoImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (photoImage != null) {
                    // The root is cast to RelativeLayout and passed twice to the binding, both as
                    // the root and in the rl_foto slot. rl_foto is only checked for presence.
                    RelativeLayout rootLayout = (RelativeLayout) view;
                    id = ViewIds.rl_foto;
                    if (ViewBindings.findChildViewById(view, id) != null) {
                        id = ViewIds.tv_type;
                        TextView typeText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (typeText != null) {
                            ItemCameraExpertBinding binding = new ItemCameraExpertBinding(
                                    rootLayout,
                                    addIcon,
                                    closeIcon,
                                    photoImage,
                                    rootLayout,
                                    typeText
                            );

                            // Overwritten with the parent's context on every creation.
                            context = parent.getContext();

                            return new PhotoViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. id then holds the id of the view that was missing;
        // for example, a missing iv_close puts that resource name in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;

        String item = (String) getItem(position);

        // Atur ukuran item sesuai imageSize
        View root = viewHolder.rootLayout;

        ViewGroup.LayoutParams params = root.getLayoutParams();
        // Both sides take imageSize, so a value of 240 gives a 240 by 240 tile whatever size the
        // layout declares.
        params.height = params.width = this.imageSize;
        root.setLayoutParams(params);

        TextView type = viewHolder.typeText;
        // Cleared first because holders are reused; only non-image paths containing a dot set a
        // label again below.
        type.setText(null);

        ImageView add = viewHolder.addIcon;
        ImageView close = viewHolder.closeIcon;

        // ================= CASE 1 : FOTO TAMBAH =================
        // Item pertama yang kosong dipakai sebagai tombol untuk menambah file atau foto
        if (position == 0 && item.equals("")) {

            // Each branch sets the visibility of both icons, so a recycled holder does not keep
            // the other case's icons.
            close.setVisibility(View.INVISIBLE);
            add.setVisibility(View.VISIBLE);

            // Gambar tambah / dash rectangle
            ImageUtils.loadImageWithCallback(
                    ValdevelApp.application,
                    null,
                    null,
                    true,
                    null,
                    viewHolder.photoImage,
                    DrawableIds.shape_rounded_8_transparent_dash_primary_3,
                    DrawableIds.shape_rounded_8_transparent_dash_primary_3,
                    null
            );
        } else {

            // ================= CASE 2 : BUKAN ITEM TAMBAH =================

            if (!TextUtils.isEmpty(item)) {
                // The label is element 1 of the pieces split on ".", so "scan.pdf" shows "pdf".
                // Image files get no label.
                if (StringUtils2.contains(item, ".", false)) {
                    List<String> returns = StringUtils2.split(item, new String[]{"."});
                    if (!FileUtils.isImageFile(item)) {
                        type.setText(returns.get(1));
                    }
                }
            }

            // Any non-add tile, including an empty path at a later position, hides the add icon
            // and shows the close icon.
            add.setVisibility(View.GONE);
            close.setVisibility(View.VISIBLE);

            // Image paths are loaded with the stored context, with ic_app given in both drawable
            // slots.
            if (FileUtils.isImageFile(item)) {

                ImageUtils.loadImageWithCallback(
                        context,
                        item,
                        null,
                        true,
                        null,
                        viewHolder.photoImage,
                        DrawableIds.ic_app,
                        DrawableIds.ic_app,
                        null
                );

            } else {

                ImageView photo = viewHolder.photoImage;
                // Resource 0 clears any image a recycled holder still shows, leaving only the grey
                // background.
                photo.setImageResource(0);
                photo.setBackgroundColor(
                        ContextCompat.getColor(context, ColorIds.grey_3)
                );
            }
        }

        // The position and path are read from the holder when the click happens.
        root.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, so later inserts and
            // removals still point at the right item. NO_POSITION (a removed holder or a pending
            // layout) ignores the tap.
            int current = viewHolder.getAdapterPosition();
            if (current == RecyclerView.NO_POSITION) return;
            // getItem(current) hands the listener the path that is at that position now.
            new PhotoItemClickListener(root, current, getItem(current), this).onClick(v);
        });

        close.setOnClickListener(v -> {
            // The same tap-time lookup, so the delete removes the entry this holder shows at the
            // moment of the tap.
            int current = viewHolder.getAdapterPosition();
            if (current == RecyclerView.NO_POSITION) return;
            new PhotoDeleteClickListener(close, this, current).onClick(v);
        });
    }
}
