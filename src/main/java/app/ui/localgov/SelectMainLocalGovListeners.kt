package app.ui.localgov

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valdevel.feature_utils.ui.localGovt.SelectMainLocalGovFragment

/** Area choice: the search field filters the list as it is typed. */
class LocalGovSearchWatcher(private val fragment: SelectMainLocalGovFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) = fragment.search(s?.toString())
}

/** Area choice: Enter in the search field searches at once. */
class LocalGovSearchKeyListener(private val fragment: SelectMainLocalGovFragment) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            fragment.search(fragment.searchText())
            return true
        }
        return false
    }
}

/** Area choice: pull to refresh reloads the list. */
class LocalGovRefreshListener(private val fragment: SelectMainLocalGovFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.resetSearch()
}

/** Area choice, "area not found" question: opens the form for proposing a new area. */
class LocalGovProposeListener(private val fragment: SelectMainLocalGovFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://forms.example/local-government")))
    }
}
