/*
 * RecyclerView adapter that shows one row per form, with its name as a group header and its
 * description as the value. A click passes the row's position and form to onItemClick. Headers
 * appear only at the start of each run of equal names, so items must be ordered with equal names
 * adjacent for grouping to read right. showHeaders false hides every header.
 */
package app.formbuilder.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.text.StringUtils
import androidx.recyclerview.widget.RecyclerView
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import formbinding.GroupInformationBinding

class GroupInformationAdapter(
    private val items: ArrayList<FormBuilderDomainDao>,
    @JvmField val onItemClick: ((index: Int, item: FormBuilderDomainDao) -> Unit),
    private val showHeaders: Boolean = true,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_group_information, parent, false)
        val bind = GroupInformationBinding.bind(rootView)
        return ElementItemViewHolder(bind)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates ElementItemViewHolder, so this cast holds for every
        // holder it binds.
        val holder = holder as ElementItemViewHolder
        val item = items[position]
        val tvHeader = holder.titleText
        if (showHeaders) {
            tvHeader.text = item.name
            // The header is shown only where the name differs from the previous item's
            if (position == 0) {
                tvHeader.visibility = View.VISIBLE
            } else {
                val prevItem = items[position - 1]
                // The current name is compared with the previous item's name: for names A, A, B,
                // headers show at positions 0 and 2 and are hidden at 1.
                val prevCategory = StringUtils.asString(prevItem.name)
                val category = item.name

                if (prevCategory != "$category") {
                    tvHeader.visibility = View.VISIBLE
                } else {
                    tvHeader.visibility = View.GONE
                }
            }
        } else {
            tvHeader.visibility = View.GONE
        }

        val tvTitle = holder.detailText
        // Visibility is set on every bind because holders are recycled, and a state left by an
        // earlier row would otherwise carry over.
        tvTitle.visibility = View.GONE

        val tvDescription = holder.valueText
        tvDescription.visibility = View.VISIBLE
        // A null or empty description shows a dash as placeholder.
        if (item.description == null || item.description!!.isEmpty()) {
            tvDescription.text = "-"
        } else {
            tvDescription.text = item.description
        }

        holder.layout.setOnClickListener {
            onItemClick(position, item)
        }
    }

    override fun getItemCount(): Int = items.size


}
