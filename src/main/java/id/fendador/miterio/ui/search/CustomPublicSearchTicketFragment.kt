/*
 * Lets a user check a ticket's status by entering a ticket number and retyping a random
 * six-character captcha. submitSearch checks both fields and marks each one that fails. Only when
 * all checks pass and the device is online does it draw a new captcha, observe searchState and
 * launch loadTicket on the view model. The captcha is drawn in onNotSafe and again on every
 * accepted submission, and the submit and refresh buttons are wired once in onFirstStart.
 */
package id.fendador.miterio.ui.search

import android.text.TextUtils
import android.view.MenuItem
import app.publicsearch.loadTicket
import app.state.ScrollStateListener
import app.state.ViewBindingDelegate
import app.files.NetworkUtils
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.feature_garrodor.ui.publicAccess.PublicSearchTicketViewModel
import id.fendador.miterio.databinding.FragmentSearchTicketBinding
import kotlin.random.Random
import search.PublicSearchStateHandler
import search.RefreshButtonClickListener
import search.RefreshSearchLambda
import search.SubmitButtonClickListener
import search.ViewModelProviderLambda

class CustomPublicSearchTicketFragment : BaseAppFragment() {
    /**
     * Created under a lock on first access through ViewModelProviderLambda.
     */
    val viewModel: PublicSearchTicketViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ViewModelProviderLambda(this, null, null)
    )

    val binding: FragmentSearchTicketBinding by ViewBindingDelegate(
        FragmentSearchTicketBinding::bind
    )

    override fun initArguments() {
    }

    override fun onNotSafe() {
        generateCaptcha()
        // The scroll listener gets the ticket-status title and the same transparent light mode
        // that onStart applies.
        binding.scrollView.setOnScrollChangeListener(
            ScrollStateListener(
                this,
                getString(app.resources6.R.string.check_your_ticket_status),
                BaseActivity.MODE_TRANSPARENT_LIGHT
            )
        )
    }

    // six characters drawn at random from letters and digits
    fun generateCaptcha() {
        // There are 62 symbols and six draws with replacement, so repeats such as "aa3Kz9" can
        // occur.
        binding.captchaText.text = ('A'..'Z').plus('a'..'z').plus('0'..'9')
            .let { chars -> (1..6).map { chars.random(Random) } }.joinToString("")
        // Clears the previous answer and its error, so an old entry is never compared with the new
        // captcha.
        binding.captchaField.error = null
        binding.captchaField.setText(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                navigateUp()
            }
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        detachToolbarRule()
        setStatusBar(null, null, BaseActivity.MODE_TRANSPARENT_LIGHT)
    }

    override fun onFirstStart() {
        binding.submitButton.setOnClickListener(SubmitButtonClickListener(binding.submitButton, this))
        binding.refreshButton.setOnClickListener(RefreshButtonClickListener(binding.refreshButton, this))
    }

    fun submitSearch() {
        // Every check runs even after one fails, so all failing fields are marked in a single
        // pass.
        var requestIsPossible = true
        val mandatory = getString(app.resources6.R.string.mandatory)
        // A ticket number passes only at 22 characters or more; a shorter one gets the field error
        // and an error sheet as well.
        if (TextUtils.isEmpty(binding.ticketField.text)) {
            binding.ticketField.error = mandatory
            requestIsPossible = false
        } else if (binding.ticketField.text!!.length >= 22) {

        } else {
            binding.ticketField.error = getString(app.resources6.R.string.ticket_number_invalid)
            requestIsPossible = false
            showErrorSheet(
                app.resources6.R.drawable.img_action_failed,
                getString(app.resources6.R.string.ticket_number_invalid),
                getString(app.resources6.R.string.ticket_number_invalid_desc),
                null
            ) {}
        }
        // The captcha error is reset first, so a passing captcha clears an error left from an
        // earlier try.
        binding.captchaLayout.error = null
        // The comparison is case-sensitive: captcha "aB3xY9" typed as "ab3xy9" fails.
        if (TextUtils.isEmpty(binding.captchaField.text)) {
            binding.captchaLayout.error = mandatory
            requestIsPossible = false
        } else if (!binding.captchaText.text.toString()
                .equals(binding.captchaField.text.toString(), false)
        ) {
            binding.captchaLayout.error = getString(app.resources6.R.string.captcha_not_matched)
            requestIsPossible = false
        }
        if (requestIsPossible) {
            if (NetworkUtils.isConnected(context)) {
                // A fresh captcha is drawn before the request, so the next submission needs a new
                // answer.
                generateCaptcha()
                viewModel.searchState.observe(this, PublicSearchStateHandler(this))
                // The text is read before the launch, so the coroutine uses the number exactly as
                // submitted.
                val ticketNumber = binding.ticketField.text.toString()
                viewModel.launchSafe { viewModel.loadTicket(ticketNumber) }
            } else {
                // Offline, nothing is sent and the captcha stays unchanged; the sheet gets a
                // RefreshSearchLambda for this fragment.
                showNoInternetSheet(RefreshSearchLambda(this, 1))
            }
        }
    }

    override fun getLayoutId(): Int {
        return app.resources6.R.layout.fragment_search_ticket
    }

    override fun setupViews() {
    }
}
