/*
 * A ListAdapter over path strings diffed by StringDiffCallback; each row is a bare TextView built
 * in code that shows only the part of the path after its last slash.
 */
package app.garrodor.adapter

import adapter.ListAdapterHelper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The files picked for a comment on the request detail, one file name a row; the list is the
 * detail ViewModel's attachment paths, an empty path being the slot for the next pick.
 */
class AttachmentAdapter(val helper: ListAdapterHelper) :
    ListAdapter<String, AttachmentAdapter.FileViewHolder>(StringDiffCallback()) {

    class FileViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FileViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        /**
         * A path with no slash shows whole, and the empty slot path shows as an empty row.
         */
        holder.name.text = getItem(position).substringAfterLast('/')
    }
}
