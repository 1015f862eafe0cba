/*
 * A RecyclerView adapter over form-result rows. Each row is drawn as one vertical box of "label:
 * answer" lines, and a search query narrows which rows are shown. The list is owned by callers,
 * who add to or clear rows and then notify; filtering is recomputed from rows on every access.
 */
package app.formbuilder.ui

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

/**
 * The rows of a data-source list (FormElementRenderer.showDataSourceList): each row the answered
 * elements of one form result as "label: value" lines; a tap hands the row to [onPick].
 */
class DataSourceRowsAdapter(val rows: ArrayList<FormBuilderDomainDao>, private val onPick: Any?) :
    RecyclerView.Adapter<DataSourceRowsAdapter.Row>() {

    class Row(val box: LinearLayout) : RecyclerView.ViewHolder(box)

    /** The search typed (FormController.filterList): only rows with it in an answer are shown; all when empty. */
    var query = ""
    /**
     * The filter is rebuilt on each read, so positions index the filtered list, not rows. The
     * match ignores case: with query "ab", an answer "xABy" matches. Rows without any answer never
     * match a non-empty query.
     */
    private val shown get() = if (query.isEmpty()) rows else rows.filter { row -> row.elements.any { it.elementResult?.value?.contains(query, true) == true } }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        val box = LinearLayout(parent.context)
        box.orientation = LinearLayout.VERTICAL
        box.setPadding(0, 16, 0, 16)
        box.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Row(box)
    }

    override fun onBindViewHolder(holder: Row, position: Int) {
        val row = shown[position]
        // A recycled holder still carries the previous row's lines, so they are cleared before the
        // new ones are added.
        holder.box.removeAllViews()
        for (element in row.elements) {
            // Elements with no answer are skipped, so a row in which nothing is answered draws an
            // empty box.
            val answer = element.elementResult?.value ?: continue
            val line = TextView(holder.box.context)
            line.text = element.label + ": " + answer
            holder.box.addView(line)
        }
        // When onPick is not a one-argument function, the safe cast yields null and a tap does
        // nothing.
        @Suppress("UNCHECKED_CAST")
        holder.box.setOnClickListener { (onPick as? (Any?) -> Any?)?.invoke(row) }
    }

    override fun getItemCount() = shown.size
}
