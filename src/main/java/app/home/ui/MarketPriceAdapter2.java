/*
 * Shows commodity prices in a RecyclerView from a list of MiteRioCommodityItemDomainDao items.
 * onCreateViewHolder inflates the row layout and checks that five child views exist, looking them
 * up one at a time. Only then does it build an ImageTextItemBinding and an ImageTextViewHolder.
 * onBindViewHolder fills a row: it loads the commodity picture from a fixed base path followed by
 * the item's image name, and picks an up, down or equal status icon from the condition text. It
 * also sets the commodity name and a subtitle made from the total and the unit.
 */
package app.home.ui;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.databinding.ImageTextItemBinding;
import app.image.ImageUtils;
import app.resources6.DrawableIds;
import app.resources6.LayoutResources;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;
import app.text.StringUtils;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_miterio.data.MiteRioCommodityItemDomainDao;

import java.util.ArrayList;

public final class MarketPriceAdapter2 extends RecyclerView.Adapter {

    /**
     * Holds the caller's list itself, not a copy. Later changes to that list appear only after the
     * adapter is notified.
     */
    public final ArrayList items;

    public MarketPriceAdapter2(ArrayList<MiteRioCommodityItemDomainDao> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageTextViewHolder viewHolder = (ImageTextViewHolder) holder;
        MiteRioCommodityItemDomainDao item = (MiteRioCommodityItemDomainDao) items.get(position);
        Application application = ValdevelApp.application;
        // The same drawable serves as both the placeholder and the fallback image for the picture.
        ImageUtils.loadImage(application,
                StringUtils.concat("https://commodity.example/komoditas_/", item.getGambar()),
                viewHolder.secondImage, DrawableIds.ic_app, DrawableIds.ic_app);
        // Defaults to the equal icon. The condition is prefixed with an empty string, so a null
        // condition becomes the text null instead of throwing. naik is tested before turun, so a
        // condition containing both words gets the up icon.
        int resImage = DrawableIds.market_equal;
        if (StringUtils.containsIgnoreCase("" + item.getKondisi(), "naik", true)) {
            resImage = DrawableIds.market_up;
        } else if (StringUtils.containsIgnoreCase("" + item.getKondisi(), "turun", true)) {
            resImage = DrawableIds.market_down;
        }
        viewHolder.firstImage.setImageResource(resImage);
        viewHolder.title.setText(item.getNamakomoditas());
        // The subtitle is built from total, a slash separator and unit, in that order.
        viewHolder.subtitle.setText(StringUtils.join(item.getTotal(), "/ ", item.getSatuan()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                LayoutResources.item_marketprice_horizontal, parent, false);
        // Each lookup updates the id so a missing view can be reported by name
        int id = ViewIds.iv_item;
        ImageView ivItem = (ImageView) ViewBindings.findChildViewById(v, id);
        if (ivItem != null) {
            id = ViewIds.iv_status;
            ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(v, id);
            if (ivStatus != null) {
                // The inflated root is cast directly, with no lookup. It is passed to the binding
                // twice, as the root and as a child slot.
                LinearLayout root = (LinearLayout) v;
                id = ViewIds.rl_status;
                RelativeLayout rlStatus = (RelativeLayout) ViewBindings.findChildViewById(v, id);
                if (rlStatus != null) {
                    id = ViewIds.tv_name;
                    TextView tvName = (TextView) ViewBindings.findChildViewById(v, id);
                    if (tvName != null) {
                        id = ViewIds.tv_price;
                        TextView tvPrice = (TextView) ViewBindings.findChildViewById(v, id);
                        if (tvPrice != null) {
                            ImageTextItemBinding binding = new ImageTextItemBinding(
                                    root, ivItem, ivStatus, root, rlStatus, tvName, tvPrice);
                            return new ImageTextViewHolder(binding);
                        }
                    }
                }
            }
        }
        // id still holds the first lookup that returned null. For example, if iv_status is
        // missing, the message names iv_status and the later views are never looked up.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
