/*
 * Shows intro entries in a RecyclerView, each as an image with a title and a description.
 * onCreateViewHolder inflates the item layout, checks that all three child views exist and wraps
 * them in a binding. onBindViewHolder copies one entry's image resource and texts into those
 * views. No click handling or layout changes are applied.
 */
package app.home.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdevel.domain_miterio.data.MiteRioIntroDomainDao;

import java.util.List;

import app.home.databinding.IntroItemBinding;
import app.resources6.LayoutResources;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class IntroAdapter extends RecyclerView.Adapter<IntroViewHolder> {

    public final List<MiteRioIntroDomainDao> intros;

    public IntroAdapter(List<MiteRioIntroDomainDao> intros) {
        this.intros = intros;
    }

    @Override
    public final IntroViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.item_intro, parent, false);
        int id = ViewIds.iv_intro;
        // id follows each lookup, so when one comes back null the exception below names the view
        // that was absent from the layout.
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = ViewIds.tv_intro_desc;
            TextView desc = (TextView) ViewBindings.findChildViewById(view, id);
            if (desc != null) {
                id = ViewIds.tv_intro_title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    // The inflated root must be a LinearLayout, or this cast throws.
                    return new IntroViewHolder(new IntroItemBinding((LinearLayout) view, image, desc, title));
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(IntroViewHolder holder, int position) {
        MiteRioIntroDomainDao dao = intros.get(position);

        // The entry supplies a drawable resource id, so the image is set from local resources and
        // not loaded from a path.
        holder.image.setImageResource(dao.getImageId());

        holder.title.setText(dao.getTitle());
        holder.desc.setText(dao.getDesc());
    }

    @Override
    public final int getItemCount() {
        return intros.size();
    }
}
