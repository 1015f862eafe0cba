/*
 * Binds a list of LocalGovtDomainDao to rows inflated from item_local_gov, showing each entry's
 * name. Every row's click listener is a LocalGovtClickListener built from the row view, this
 * adapter and the bound entry.
 */
package app.blog.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdevel.core.utils.LocalGovtDomainDao;

import java.util.List;

import id.fendador.miterio.R;

/**
 * The local governments to choose from, one name a row; a tap hands the entry to the listener.
 */
public final class LocalGovAdapter extends RecyclerView.Adapter<LocalGovAdapter.Holder> {
    /**
     * Both fields are public and final. The list is held by reference, so changes made to it show
     * only after the owner notifies the adapter.
     */
    public final LocalGovtSelectListener listener;
    public final List<LocalGovtDomainDao> items;

    public LocalGovAdapter(LocalGovtSelectListener listener, List<LocalGovtDomainDao> items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_gov, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LocalGovtDomainDao dao = items.get(position);
        holder.nameText.setText(dao.getName());
        // A new listener is made on every bind, so a recycled row reports the entry now at its
        // position, not the one it showed first.
        holder.itemView.setOnClickListener(new LocalGovtClickListener(holder.itemView, this, dao));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One row: the name. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        Holder(View view) {
            super(view);
            // Looked up once per holder, not on every bind.
            nameText = view.findViewById(R.id.local_gov_name);
        }
    }
}
