/*
 * Lays out menu entries as a grid of rows. Each row shows the menu's name plus one of three
 * visuals: a bundled icon, an icon loaded from a URL, or a text initial. Each row also gets
 * margins based on its column. Image loading reports back through MenuImageCallback, which can
 * change the icon and initial visibility after bind returns. Clicks go through MenuClickListener,
 * which calls the onItemClick function held here only for menus that have a URL.
 */
package app.feature.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageUtils;
import app.resources5.DrawableIds;
import app.resources3.ResourceIds;
import app.resources5.IntegerRes;
import app.resources5.LayoutRes;
import app.ui.DensityUtils;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_common.data.MenuDomainDao;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import view.binding.ItemViewBinding;

import androidx.viewbinding.ViewBindings;

public class MenuAdapter extends RecyclerView.Adapter<MenuViewHolder> {
    public final List<MenuDomainDao> menus;
    /**
     * Number of columns the margin logic assumes. It must be non-zero, because every position
     * after the first is taken modulo it.
     */
    public final int spanCount;
    public final Function1<? super MenuDomainDao, Unit> onItemClick;

    public MenuAdapter(List<MenuDomainDao> menus, int spanCount, Function1<? super MenuDomainDao, Unit> onItemClick) {
        this.menus = menus;
        this.spanCount = spanCount;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_home, parent, false);
        int viewId = ResourceIds.iv_home;
        // Children are checked in the order icon, icon container, name, initial. The container is
        // only checked for presence and is not passed into the binding.
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(itemView, viewId);
        if (iconView != null) {
            RelativeLayout layout = (RelativeLayout) itemView;
            viewId = ResourceIds.rl_icon;
            if (ViewBindings.findChildViewById(itemView, viewId) != null) {
                viewId = ResourceIds.tv_home;
                TextView nameView = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                if (nameView != null) {
                    viewId = ResourceIds.tv_initial;
                    TextView initialView = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                    if (initialView != null) {
                        // The root RelativeLayout is passed twice, once as the binding root and
                        // once as the layout the holder uses for clicks and margins.
                        ItemViewBinding binding = new ItemViewBinding(layout, iconView, layout, nameView, initialView);
                        parent.getContext();
                        return new MenuViewHolder(binding);
                    }
                }
            }
        }
        // viewId names the first required child that was not found
        String resourceName = itemView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        MenuDomainDao menu = menus.get(position);

        // Fresh wrap-content params are built on every bind, so margins from a row's earlier
        // position never carry over.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        String title = menu.getName();
        holder.nameView.setText(title);

        // The icon and the initial both start hidden, so a recycled row does not keep the visuals
        // of the menu it showed before.
        holder.iconView.setVisibility(View.GONE);
        holder.initialView.setVisibility(View.GONE);
        boolean shouldUseInitial = false;

        // A bundled resource wins over a URL, and a URL wins over the initial. The initial is used
        // only when neither a resource nor a non-empty URL is present.
        if (menu.getSrc() != null) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(menu.getSrc());
        } else if (!TextUtils.isEmpty(menu.getImgUrl())) {
            // While the image loads, the callback shows the initial; on success or failure it
            // makes the icon view visible. The app icon drawable is passed for both drawable
            // arguments.
            ImageUtils.loadImageWithCallback(
                    ValdevelApp.application,
                    menu.getImgUrl(),
                    null,
                    true,
                    null,
                    holder.iconView,
                    DrawableIds.ic_app,
                    DrawableIds.ic_app,
                    new MenuImageCallback(holder, menu));
        } else {
            shouldUseInitial = true;
        }

        if (shouldUseInitial) {
            holder.initialView.setText(menu.getInitial());
            holder.initialView.setVisibility(View.VISIBLE);
        }

        // Both gaps are integer resources read as dp and converted to pixels for the current
        // screen density.
        int widthGap = DensityUtils.dpToPx(ValdevelApp.application
                .getResources()
                .getInteger(IntegerRes.integer_4));
        int heightGap = DensityUtils.dpToPx(ValdevelApp.application
                .getResources()
                .getInteger(IntegerRes.integer_36));

        // Example with spanCount 3: positions 0 and 3 open a row and get no left margin, positions
        // 2 and 5 close a row and get no right margin, and position 1 gets gaps on both sides.
        // Every row gets the same top gap. With spanCount 1, every position has a right gap only.
        if (position != 0) {
            if (position % spanCount == 0)
                layoutParams.setMargins(0, heightGap, widthGap, 0);
            else if ((position + 1) % spanCount == 0)
                layoutParams.setMargins(widthGap, heightGap, 0, 0);
            else
                layoutParams.setMargins(widthGap, heightGap, widthGap, 0);
        } else
            layoutParams.setMargins(0, heightGap, widthGap, 0);
        holder.rootLayout.setLayoutParams(layoutParams);
        // A new listener per bind keeps each click tied to the menu this row currently shows.
        holder.rootLayout.setOnClickListener(new MenuClickListener(holder.rootLayout, menu, this));
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }


}
