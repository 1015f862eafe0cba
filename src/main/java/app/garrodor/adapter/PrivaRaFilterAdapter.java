/*
 * Shows each rule as one text line built from its element label, operator label and value label.
 * Taps on a row go to DataSourceRuleClickListener, which gets this adapter, the position and the
 * rule.
 */
package app.garrodor.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ItemPrivaraFilterBinding;

import com.valdevel.domain_form_builder.data.PrivaRaRulesDomainDao;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PrivaRaFilterAdapter extends RecyclerView.Adapter<LabelViewHolder> {
    public final List<PrivaRaRulesDomainDao> items;
    /**
     * Callback that takes a position and a rule. It is public so the click listener, which
     * receives this adapter, can reach it.
     */
    public final Function2<? super Integer, ? super PrivaRaRulesDomainDao, Unit> onItemClick;

    public PrivaRaFilterAdapter(List<PrivaRaRulesDomainDao> items, Function2<? super Integer, ? super PrivaRaRulesDomainDao, Unit> onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPrivaraFilterBinding binding = ItemPrivaraFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LabelViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(LabelViewHolder holder, int position) {
        PrivaRaRulesDomainDao item = items.get(position);
        String elementValueLabel = item.getElementValueLabel();
        // A null or empty value label becomes "". Otherwise string concatenation would print
        // "null". For example, labels "Age", ">" and null give "Age > " with a trailing space.
        if (TextUtils.isEmpty(elementValueLabel)) elementValueLabel = "";
        String filter = item.getElementIdLabel()+" "+item.getOperatorLabel()+" "+elementValueLabel;
        holder.labelView.setText(filter);

        holder.root.setOnClickListener(new DataSourceRuleClickListener(holder.root, this, position, item));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
