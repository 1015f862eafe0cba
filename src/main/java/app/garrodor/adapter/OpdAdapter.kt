/*
 * Binds each OPD's opdKabupatenKotaName into an inflated item_filter view, which the holder uses
 * directly as its TextView.
 */
package app.garrodor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.LayoutIds
import co.id.valdevel.domain_garrodor.data.OpdDomainDao

/**
 * The OPDs the service list is filtered by, one name a chip (item_filter); the list is the
 * fragment's own, so a change there shows after notifyDataSetChanged.
 */
class OpdAdapter(
    private val callback: OpdDataCallback,
    private val items: List<OpdDomainDao>
) : RecyclerView.Adapter<OpdAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The root of item_filter must itself be a TextView, or this cast throws
         * ClassCastException when a holder is created.
         */
        val nameText: TextView = view as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(LayoutIds.item_filter, parent, false))

    /**
     * The count reads the held list each time, so it follows the size of the fragment's list.
     */
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.nameText.text = items[position].opdKabupatenKotaName
    }
}
