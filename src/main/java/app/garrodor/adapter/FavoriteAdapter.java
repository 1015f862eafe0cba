/*
 * A RecyclerView adapter over an untyped list: each item is cast to FavoriteEntity when bound, its
 * service and regency/city names fill the item_favorite row, and the row's click is forwarded to
 * the listener. The list is held by reference, not copied, so changes made to it show after the
 * adapter is notified.
 */
package app.garrodor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import app.model.FavoriteEntity;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import java.util.ArrayList;

/**
 * Lists the saved favourite services: service name and its regency/city; a tap goes to the listener.
 */
public final class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.Holder> {
    private final AddGroupClickListener listener;
    private final ArrayList<Object> items;

    public FavoriteAdapter(AddGroupClickListener listener, ArrayList<Object> items) {
        this.listener = listener;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_favorite, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // An item that is not a FavoriteEntity throws ClassCastException here.
        FavoriteEntity favorite = (FavoriteEntity) items.get(position);
        holder.title.setText(favorite.getServiceName());
        holder.name.setText(favorite.getKabkotName());
        // The click listener is set on every bind, replacing the one left from the holder's
        // previous item.
        holder.itemView.setOnClickListener(v -> listener.onFavoriteClick(favorite));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView name;

        Holder(View view) {
            super(view);
            title = view.findViewById(ResourceIds.tv_title);
            name = view.findViewById(ResourceIds.tv_name);
        }
    }
}
