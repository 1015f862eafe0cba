/*
 * Prepares PrivaRaDetailFragment's detail view: it installs a file downloader, builds a
 * FormController over the fragment's form data and renders it, then shows the fragment's items in
 * a horizontal list through AttachmentAdapter2. With index 0, the same class serves as a
 * capture-image callback, which is how PrivaRaDetailCallbacks uses it. The fragment's binding must
 * be usable when setup runs with form data present, since the form layout, scroll view and
 * document list all come from it.
 */
package app.privara.ui

import app.garrodor.navigation.BaseFragmentLambda
import androidx.recyclerview.widget.LinearLayoutManager
import app.files.FileDownloader
import app.formbuilder.ui.FormController
import app.formbuilder.ui.FormWidgetUtils
import app.garrodor.adapter.AttachmentAdapter2
import com.valdevel.feature_garrodor.ui.privaRa.PrivaRaDetailFragment

/**
 * Callbacks of PrivaRaDetailFragment, selected by index:
 *   0 → captureImage
 *   else → setup() of the form and the attachment list
 */
class PrivaRaDetailSetup(
    private val fragment: PrivaRaDetailFragment,
    private val index: Int
) : Function0<Unit> {

    override fun invoke(): Unit = setup()

    fun setup() {
        when (index) {
            0 -> fragment.captureImage()
            else -> {
                fragment.downloadHelper = FileDownloader()
                val dao = fragment.formBuilderDomainDao
                // Without form data there is nothing to show, so the screen closes through
                // navigateUp.
                if (dao != null) {
                    // The form is built from the element details, copied into elements before the
                    // controller reads the DAO.
                    dao.elements = dao.elementDetails
                    val context = fragment.requireContext()
                    val formLayout = fragment.binding.llFormBuilder
                    val tag = FormWidgetUtils.TAG
                    // Passed as readOnly: any non-zero passId gives true, and 0 gives false.
                    val readOnly = fragment.passId != 0
                    val scrollView = fragment.binding.nvDetail
                    // Argument order is positional and must match FormController's parameters;
                    // callbacks 0 to 3 are the PrivaRaDetailCallbacks branches.
                    val formController = FormController(
                        context, fragment, formLayout, dao, 0, 0, true, readOnly, scrollView,
                        NoopPairCallback.userIdentifier,
                        null, // GroupActionCallback(fragment, 3): not built (a merged class reaching the group screens)
                        NoopPairCallback.identifier,
                        PrivaRaDetailCallbacks(fragment, 0),
                        NoopElementCallback.formNoop,
                        NoopUnitCallback.formCallback,
                        PrivaRaDetailCallbacks(fragment, 1),
                        PrivaRaDetailCallbacks(fragment, 2),
                        PrivaRaDetailCallbacks(fragment, 3),
                        BaseFragmentLambda(fragment, 8),
                        NoopElementCallback.elementNoop
                    )
                    fragment.elementSaver = formController
                    formController.render()
                    // The adapter is kept as the fragment's listener and also set on rvDocument,
                    // so both refer to one instance.
                    fragment.listener = AttachmentAdapter2(fragment, fragment.items)
                    val layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
                    fragment.binding.rvDocument.layoutManager = layoutManager
                    fragment.binding.rvDocument.adapter = fragment.listener
                } else {
                    fragment.navigateUp()
                }
            }
        }
    }
}
