/*
 * Listeners for the two area screens, each holding the fragment it acts on. The area choice screen
 * searches on every edit and calls resetSearch on pull to refresh; the area picker filters only
 * after a pause in typing; and both can answer the area-not-found question with an ACTION_VIEW
 * intent for the proposal form.
 */
package app.ui.localgov

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.fragment.app.Fragment
import com.valdevel.feature_utils.ui.localGovt.LocalGovFragment
import com.valdevel.feature_utils.ui.localGovt.SelectMainLocalGovFragment

/** Area choice: the search field filters the list as it is typed. */
class LocalGovSearchWatcher(private val fragment: SelectMainLocalGovFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Searches on every edit with no delay; a null Editable passes null on to search.
     */
    override fun afterTextChanged(s: Editable?) = fragment.search(s?.toString())
}

/** Area choice: pull to refresh reloads the list. */
class LocalGovRefreshListener(private val fragment: SelectMainLocalGovFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.resetSearch()
}

/** Area choice and area picker, "area not found" question: opens the form for proposing a new area. */
class LocalGovProposeListener(private val fragment: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The dialog is closed before the form opens, so it is not left showing when the user
        // comes back.
        dialog.dismiss()
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://forms.example/local-government")))
    }
}

/** Area picker: the typed text filters the list half a second after the last keystroke. */
class LocalGovFilterWatcher(private val fragment: LocalGovFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Cancels the filter still waiting from the previous edit, so typing a and then b within
        // 500 ms runs filterDomains once, with "ab".
        fragment.pendingRunnable?.let { fragment.handler.removeCallbacks(it) }
        // The text is read now and captured by the runnable, so the delayed filter uses the text
        // of this edit.
        val query = s?.toString()
        fragment.pendingRunnable = Runnable { fragment.viewModel.filterDomains(query) }
        fragment.handler.postDelayed(fragment.pendingRunnable!!, 500)
    }
}
