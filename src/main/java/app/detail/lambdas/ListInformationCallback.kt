/*
 * Single-argument callback for the list-information fragment in which kind decides how data is
 * cast and handled. Kind 0 casts data to FormBuilderDomainDao and opens that form. Every other
 * kind casts it to ElementDomainDao and passes it to handleElement, where kind 1 starts a template
 * download for the element's attachment and any other kind navigates to PrivaRa.
 */
package app.detail.lambdas

import app.resources3.StringResources
import app.privara.ui.PrivaRaNavigator
import app.text.StringUtils
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.feature_garrodor.ui.detail.ListInformationFragment

class ListInformationCallback(
    val fragment: ListInformationFragment,
    val kind: Int
) : (Any) -> Unit {
    override fun invoke(data: Any) {
        when (kind) {
            0 -> {
                // A wrong data type throws ClassCastException, since no branch checks the type
                // first.
                val dao = data as FormBuilderDomainDao
                fragment.openForm(dao)
                return
            }
            1 -> {
                handleElement(data as ElementDomainDao)
                return
            }
            else -> {
                handleElement(data as ElementDomainDao)
                return
            }
        }
    }

    /**
     * With kind 0 this takes the else branch, so a direct call navigates.
     */
    fun handleElement(dao: ElementDomainDao) {
        when (kind) {
            1 -> {
                val attachmentDomainDao = dao.attachmentDomainDao
                // An element without an attachment makes kind 1 do nothing.
                if (attachmentDomainDao != null) {
                    // The label is the template string, a space and nameJenisLampiran; the last
                    // two arguments are null.
                    fragment.setDownloadRequest(StringUtils.concat(fragment.getString(StringResources.template), " ", attachmentDomainDao.nameJenisLampiran), attachmentDomainDao.templateFilePath, null, null)
                    return
                }
                return
            }
            else -> {
                PrivaRaNavigator.navigateToPrivaRa(fragment, dao)
                return
            }
        }
    }
}
