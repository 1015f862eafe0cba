/*
 * Shows commodity prices as colored cards, each with a trend icon, a name and a price per unit.
 * onCreateViewHolder inflates the card and checks that the icon, the status container, the name
 * and the price views exist, keeping all but the container in the binding. onBindViewHolder sets
 * each card's margins by the parity of its position and picks the background color and icon from
 * the item's condition text.
 */
package app.home.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_miterio.data.MiteRioCommodityItemDomainDao;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import app.home.databinding.MarketPriceItemBinding;
import app.state.ColorIds;
import app.resources6.DrawableIds;
import app.resources6.IntegerResources;
import app.resources6.LayoutResources;
import app.resources6.ViewIds;
import app.text.StringUtils;
import app.ui.DensityUtils;
import androidx.viewbinding.ViewBindings;

public final class MarketPriceAdapter extends RecyclerView.Adapter<MarketPriceViewHolder> {

    public final ArrayList<MiteRioCommodityItemDomainDao> items;

    public MarketPriceAdapter(ArrayList<MiteRioCommodityItemDomainDao> items) {
        this.items = items;
    }

    @Override
    public final MarketPriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.item_marketprice, parent, false);
        CardView card = (CardView) view;
        int id = ViewIds.iv_status;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = ViewIds.rl_status;
            // The status container is only checked for presence; no reference to it is kept.
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) != null) {
                id = ViewIds.tv_name;
                TextView name = (TextView) ViewBindings.findChildViewById(view, id);
                if (name != null) {
                    id = ViewIds.tv_price;
                    TextView price = (TextView) ViewBindings.findChildViewById(view, id);
                    if (price != null) {
                        return new MarketPriceViewHolder(new MarketPriceItemBinding(card, card, image, name, price));
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(MarketPriceViewHolder holder, int position) {
        MiteRioCommodityItemDomainDao item = items.get(position);

        // New params are built on every bind, so margins never carry over from an earlier position
        // when a holder is recycled.
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = DensityUtils.dpToPx(ValdevelApp.application.getResources().getInteger(IntegerResources.integer_4));

        // Even positions get no left margin and odd positions get no right margin, which suits
        // items placed in two alternating columns. With m as the resource value in pixels,
        // position 2 gets (0, m, m, m) and position 3 gets (m, m, 0, m).
        if (position % 2 == 0) {
            params.setMargins(0, margin, margin, margin);
        } else {
            params.setMargins(margin, margin, 0, margin);
        }

        holder.card.setLayoutParams(params);

        int colorId;
        int imageId;
        // Prefixing with "" turns a null condition into text, so the comparison never receives
        // null. Anything matching neither "naik" nor "turun", null included, falls to the blue
        // equal-icon case.
        if (StringUtils.equals("" + item.getKondisi(), "naik", true)) {
            colorId = ColorIds.red_4;
            imageId = DrawableIds.market_up;
        } else if (StringUtils.equals("" + item.getKondisi(), "turun", true)) {
            colorId = ColorIds.green_3;
            imageId = DrawableIds.market_down;
        } else {
            colorId = ColorIds.blue_4;
            imageId = DrawableIds.market_equal;
        }

        holder.card.setCardBackgroundColor(ContextCompat.getColor(ValdevelApp.application, colorId));

        holder.image.setImageResource(imageId);
        holder.name.setText(item.getNamakomoditas());
        // The price text is the total, then "/ ", then the unit, joined by StringUtils.concat.
        holder.price.setText(StringUtils.concat(item.getTotal(), "/ ", item.getSatuan()));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
