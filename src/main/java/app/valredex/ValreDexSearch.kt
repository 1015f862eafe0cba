/*
 * Text watchers for the job-fair screens: one waits for a pause after edits to the job-fair search
 * and then reloads, while the other refilters a company screen at once, chosen by kind.
 */
package app.valredex

import android.text.Editable
import android.text.TextWatcher
import com.valdevel.feature_garrodor.ui.valredex.ValreDexFragment

/** The job-fair search field: each change restarts a short wait, after which the job fairs are loaded for the text. */
class ValreDexSearchWatcher(private val fragment: ValreDexFragment, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The pending reload is kept on the fragment and cancelled here, so a burst of edits
        // within one second ends in a single loadJobFairs call.
        fragment.refreshRunnable?.let { fragment.handler.removeCallbacks(it) }
        // Only true is passed, not the text of the edit.
        val runnable = Runnable { fragment.loadJobFairs(true) }
        fragment.refreshRunnable = runnable
        fragment.handler.postDelayed(runnable, 1000)
    }
}

/** The search field of the companies list (kind 3) and of a company's vacancies (kind 4): the shown rows follow the text. */
class CompanySearchWatcher(private val fragment: Any, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Kinds other than 3 and 4 do nothing, and fragment must be of the matching type or the
        // cast throws.
        when (kind) {
            3 -> (fragment as com.valdevel.feature_garrodor.ui.valredex.CompaniesFragment).filterData()
            4 -> (fragment as com.valdevel.feature_garrodor.ui.valredex.CompanyDetailFragment).filterData()
        }
    }
}
