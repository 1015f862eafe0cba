/*
 * Sends the chosen form back to the previous screen as JSON under LIST_INFO_RESULT, instead of
 * opening its detail.
 */
package com.valdevel.feature_garrodor.ui.detail

import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

class PrivaRaMapListInformationFragment : PrivaRaListInformationFragment() {
    companion object {}

    override fun openFormDetail(formDao: FormBuilderDomainDao) {
        setPreviousResult(ValdevelApp.gson.toJson(formDao), "LIST_INFO_RESULT")
        navigateUp()
    }
}
