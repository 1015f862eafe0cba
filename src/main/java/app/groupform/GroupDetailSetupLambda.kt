/*
 * Runs one of the group detail fragment's setup or retry actions, chosen by index. Indexes 0 to 2
 * all reload the ticket category and submit, which is what the download-failure and no-internet
 * retries in StateHandlerRef call. Any other index builds the form: it creates the downloader and
 * wires a FormController to the fragment through this package's callback classes. It then stores
 * the controller as the fragment's repository, applies the ticket status, schedules rendering, and
 * sets up the print button and the horizontal attachment list.
 */
package app.groupform

import app.garrodor.navigation.BaseFragmentLambda
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import session.SessionStore
import app.files.FileDownloader
import app.formbuilder.ui.FormController
import app.garrodor.adapter.AttachmentAdapter2
import app.text.StringUtils
import com.valdevel.feature_garrodor.ui.group.GroupDetailFragment
import kotlin.jvm.internal.Lambda

class GroupDetailSetupLambda(
    val fragment: GroupDetailFragment,
    val index: Int,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> fragment.loadTicketCategoryAndSubmit()
            1 -> fragment.loadTicketCategoryAndSubmit()
            2 -> fragment.loadTicketCategoryAndSubmit()
            else -> {
                with(fragment) {
                    downloadHelper = FileDownloader()
                    val dao = formDao
                    if (dao != null) {
                        // Each ElementActionLambda index selects its own branch in
                        // ElementActionLambda.invoke. OptionSelectedLambda handles option
                        // selection, and the no-op instances fill the remaining callback slots.
                        val formController = FormController(
                            requireContext(),
                            this,
                            binding.containerFormBase,
                            dao,
                            passId,
                            0,
                            true,
                            false,
                            binding.scrollView,
                            UnitPairLambda.INSTANCE,
                            null, // GroupActionCallback(this, 1): not built (its other kinds reach the PrivaRa screens)
                            OptionSelectedLambda(this),
                            ElementActionLambda(this, 1),
                            UnitDaoLambda.FIRST,
                            EmptyUnitLambda.UNIT_4,
                            ElementActionLambda(this, 2),
                            ElementActionLambda(this, 3),
                            ElementActionLambda(this, 4),
                            BaseFragmentLambda(this, 7),
                            ElementActionLambda(this, 0),
                        )
                        // The controller is stored on the fragment so StateHandlerRef kinds 0 and
                        // 1 can push loaded elements into it. While repository is null, those
                        // handlers skip the update.
                        repository = formController

                        val ticket = ticketDao
                        if (ticket != null) {
                            val status = ticket.status
                            // The form is editable for the officer or user who created the ticket
                            val isCreator: Boolean
                            if (ticketDao != null) {
                                // Officer accounts are matched by pegawaiId against createdById. A
                                // user without an officer record goes through the email comparison
                                // below instead.
                                val officer = SessionStore.getUser()?.officerDomainDao
                                if (officer != null) {
                                    isCreator = officer.pegawaiId == ticketDao!!.createdById
                                } else {
                                    val user = SessionStore.getUser()
                                    isCreator = if (user != null && !TextUtils.isEmpty(user.email)) {
                                        // A missing or empty user email gives false. Concatenating
                                        // with an empty string turns a null createdByEmail into
                                        // the text null rather than throwing.
                                        StringUtils.formatEmail(user.email) == "" + ticketDao!!.createdByEmail
                                    } else {
                                        false
                                    }
                                }
                            } else {
                                isCreator = false
                            }
                            formController.applyTicketStatus(status, isCreator)
                        } else {
                            // If there is no ticket yet, status 0 is applied and the user is
                            // treated as the creator.
                            formController.applyTicketStatus(0, true)
                        }

                        // Rendering is posted 500 ms later on the main looper, so it runs after
                        // this setup returns and after applyTicketStatus above.
                        Handler(Looper.getMainLooper()).postDelayed({
                            formController.render()
                        }, 500)

                        // The print button shows only when isCetakSumdat is 1 and the form already
                        // has a saved result id above 0. For example, formResultId 0 hides it.
                        if (formDao != null && formDao!!.isCetakSumdat == 1 && formDao!!.formResultId > 0) {
                            binding.btPrint.visibility = View.VISIBLE
                        } else {
                            binding.btPrint.visibility = View.GONE
                        }

                        // The attachment list starts with an empty list and scrolls horizontally.
                        fileHelper = AttachmentAdapter2(this, ArrayList())
                        binding.recyclerViewServicePoint.layoutManager =
                            LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
                        binding.recyclerViewServicePoint.adapter = fileHelper
                    } else {
                        // If there is no form definition, nothing is built and the fragment leaves
                        // the screen.
                        navigateUp()
                    }
                }
            }
        }
    }
}
