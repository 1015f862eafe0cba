/*
 * Dispatches an element action from the group detail form back to its fragment, and the index
 * fixed at construction picks the behavior. Index 0 records the element in the external data view
 * model and debounces a follow-up task. Index 1 previews the element's default value, and index 2
 * requests the attachment's template download. Index 3 previews an attachment that was already
 * sent, adding an authorization header. Any other index opens the PrivaRa screen for the element.
 */
package app.groupform

import android.text.TextUtils
import app.config2.PrefsUtil
import app.security.TokenCodec as CryptoUtils
import app.resources.StringResources
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.feature_garrodor.ui.group.GroupDetailFragment
import app.privara.ui.PrivaRaNavigator
import kotlin.jvm.internal.Lambda

class ElementActionLambda(
    val fragment: GroupDetailFragment,
    val index: Int,
) : Lambda<Unit>(1), (ElementDomainDao?) -> Unit {
    override fun invoke(dao: ElementDomainDao?) {
        with(fragment) {
            when (index) {
                0 -> {
                    externalDataViewModel.addElement(dao!!)
                    // Each call cancels the previous pending task before posting a new one, so a
                    // burst of additions within 300 ms runs GroupDetailTask only once, after the
                    // last addition.
                    pendingPreviewCallback?.let { secondaryHandler.removeCallbacks(it) }
                    GroupDetailTask(this, 1).also { pendingPreviewCallback = it }
                        .let { secondaryHandler.postDelayed(it, 300) }
                }
                // A null element or a null default value makes this branch do nothing.
                1 -> dao
                    ?.let { it.defaultValue }
                    ?.let { showMediaPreview(it, null, 0, EmptyUnitLambda.UNIT_2, EmptyUnitLambda.UNIT_3, null) }
                2 -> dao!!.attachmentDomainDao
                    ?.let {
                        // The download title is the localized template label, then a space, then
                        // the attachment type name, with the template path as the source.
                        setDownloadRequest(
                            getString(StringResources.template) + " " + it.nameJenisLampiran,
                            it.templateFilePath,
                            null,
                            null,
                        )
                    }
                3 -> {
                    val attachment = dao!!.attachmentDomainDao
                    if (attachment != null) {
                        val filePath = attachment.filePath
                        // Only attachments whose sendStatus is 1 are previewed. Any other status,
                        // or a null attachment, falls through without feedback.
                        if (attachment.sendStatus == 1) {
                            var token: String? = null
                            val storedToken = PrefsUtil.getPreference("5v4629NQhg")
                            // If no token is stored, or the stored token decrypts to empty, the
                            // header argument becomes an empty string rather than a prefixed
                            // value.
                            if (!TextUtils.isEmpty(storedToken)) {
                                token = CryptoUtils.decrypt(storedToken, false)
                            }
                            showMediaPreview(
                                filePath, filePath, 0,
                                EmptyUnitLambda.UNIT_5,
                                EmptyUnitLambda.UNIT_6,
                                if (!TextUtils.isEmpty(token)) "CTL-BEARER " + token else "",
                            )
                        }
                    }
                }
                else -> {
                    PrivaRaNavigator.navigateToPrivaRa(this, dao)
                }
            }
        }
    }
}
