/*
 * Adapts PrivaRaListInformationFragment actions to a one-argument function; the kind set at
 * construction decides how the received value is cast and used. Kinds 0 and 1 pass a nullable
 * string to handleQuery, and kind 2 reloads the list. Kind 3 opens the filter with a field list,
 * kind 4 opens a form detail, and kinds 5 and above pass an ElementDomainDao to handleDao. Every
 * reload sets the fragment's isRefreshing flag before calling reloadList.
 */
package app.detail.lambdas

import android.text.TextUtils
import android.widget.EditText
import app.text.StringUtils
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.domain_form_builder.data.PrivaRaRulesDomainDao
import com.valdevel.feature_garrodor.ui.detail.PrivaRaListInformationFragment
import app.privara.ui.PrivaRaNavigator
import app.resources3.StringResources
import kotlin.jvm.internal.Lambda

/**
 * Callback for PrivaRaListInformationFragment; [kind] selects what is done with the received value.
 */
class PrivaRaListCallback : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Read again inside handleQuery and handleDao, so one kind value picks both the cast in invoke
     * and the branch taken there.
     */
    @JvmField val kind: Int
    @JvmField val fragment: PrivaRaListInformationFragment

    constructor(fragment: PrivaRaListInformationFragment, kind: Int) : super(1) {
        this.kind = kind
        this.fragment = fragment
    }

    override fun invoke(event: Any?): Any? {
        return when (kind) {
            0 -> {
                val filterData = event as String?
                handleQuery(filterData)
                Unit
            }

            1 -> {
                val response = event as String?
                handleQuery(response)
                Unit
            }

            2 -> {
                // The value must be an EditText or the cast throws; the reload then runs without
                // reading it.
                val it = event as EditText
                fragment.isRefreshing = true
                fragment.reloadList()
                Unit
            }

            3 -> {
                // Any ArrayList passes this cast, because its element type is not checked here.
                val fieldDaoList = event as ArrayList<*>
                PrivaRaFilterNavigator.openFilter(fragment, fieldDaoList)
                Unit
            }

            4 -> {
                val explorerResponse = event as FormBuilderDomainDao
                fragment.openFormDetail(explorerResponse)
                Unit
            }

            5 -> {
                val ticket = event as ElementDomainDao
                handleDao(ticket)
                Unit
            }

            else -> {
                val ticket = event as ElementDomainDao
                handleDao(ticket)
                Unit
            }
        }
    }

    /**
     * Kind 0 reads the string as a JSON list of rules, while any other kind only checks that it is
     * non-empty. Both do nothing when the fragment has no formRenderer.
     */
    fun handleQuery(query: String?) {
        when (kind) {
            0 -> {
                val renderer = fragment.formRenderer
                if (renderer != null) {
                    try {
                        // Parsed rules are shown as a summary for the fragment's ticket, and then
                        // the list is reloaded. A parse error skips both steps, because it is
                        // caught and ignored. A null query makes Gson return null, so addAll
                        // throws, and that is caught as well.
                        val items = ArrayList<PrivaRaRulesDomainDao?>()
                        // The token keeps the generic element type, so Gson builds
                        // PrivaRaRulesDomainDao items rather than maps.
                        val type = PrivaRaRulesListTypeToken().type
                        @Suppress("UNCHECKED_CAST")
                        items.addAll(
                            ValdevelApp.gson.fromJson<Collection<PrivaRaRulesDomainDao?>>(query, type)
                        )
                        renderer.showRulesSummary(fragment.ticketId, items)
                        fragment.isRefreshing = true
                        fragment.reloadList()
                    } catch (ignored: Exception) {
                    }
                }
            }

            else -> {
                if (fragment.formRenderer != null) {
                    try {
                        // TextUtils.isEmpty treats null and zero length alike, so either one skips
                        // the reload.
                        if (!TextUtils.isEmpty(query)) {
                            fragment.isRefreshing = true
                            fragment.reloadList()
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Kind 5 starts a template download for the element's attachment; any other kind navigates to
     * the element's PrivaRa screen.
     */
    fun handleDao(ticket: ElementDomainDao) {
        when (kind) {
            5 -> {
                val attachmentDomainDao = ticket.attachmentDomainDao
                if (attachmentDomainDao != null) {
                    // The title is the template label, a space, then the attachment type name.
                    // Nothing happens when the element has no attachment.
                    fragment.setDownloadRequest(
                        StringUtils.concat(
                            fragment.getString(StringResources.template),
                            " ",
                            attachmentDomainDao.nameJenisLampiran
                        ),
                        attachmentDomainDao.templateFilePath,
                        null,
                        null
                    )
                }
            }

            else -> {
                PrivaRaNavigator.navigateToPrivaRa(fragment, ticket)
            }
        }
    }
}
