/*
 * Shows a column of service tiles, each a card with an image loaded from a URL, a name and a
 * colored text area. onCreateViewHolder checks that the image, text container and title exist
 * before binding. onBindViewHolder loads the image, applies the entry's text and background
 * colors, and gives each card a ServiceClickListener carrying this adapter and the entry. That
 * listener later casts the listener field to the hosting fragment.
 */
package app.home.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valdevel.component_design.RasioImageView;
import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_miterio.data.MiteRioServiceDomainDao;

import java.util.List;

import app.home.databinding.ServiceItemBinding;
import app.image.ImageUtils;
import app.resources6.DrawableIds;
import app.resources6.LayoutResources;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ServiceAdapter extends RecyclerView.Adapter<ServiceViewHolder> {

    public static final WithMeteranCreator helper = new WithMeteranCreator(null);

    public final List<MiteRioServiceDomainDao> services;
    public final WithoutMeteranCreator listener;

    public ServiceAdapter(List<MiteRioServiceDomainDao> services, WithoutMeteranCreator listener) {
        this.services = services;
        this.listener = listener;
    }

    @Override
    public final ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.item_home_service, parent, false);
        CardView card = (CardView) view;
        int id = ViewIds.iv_home;
        // id advances with each lookup, so the exception after the nested checks names whichever
        // child view was missing.
        RasioImageView image = (RasioImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = ViewIds.ll_home;
            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (layout != null) {
                id = ViewIds.tv_home;
                TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    return new ServiceViewHolder(new ServiceItemBinding(card, card, image, layout, title));
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(ServiceViewHolder holder, int position) {
        MiteRioServiceDomainDao dao = services.get(position);
        ImageUtils.loadImage(ValdevelApp.application, dao.getImageUrl(), holder.image, DrawableIds.ic_app, DrawableIds.ic_app);
        holder.title.setText(dao.getName());
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so both color
        // strings of every entry must be valid, such as "#RRGGBB", or the bind fails.
        holder.title.setTextColor(Color.parseColor(dao.getTextColor()));

        int color = Color.parseColor(dao.getBackgroundColor());
        holder.layout.setBackgroundColor(color);

        // A new listener is created on every bind, so a recycled card acts on the entry it now
        // shows.
        holder.card.setOnClickListener(new ServiceClickListener(holder.card, this, dao));
    }

    @Override
    public final int getItemCount() {
        return services.size();
    }
}
