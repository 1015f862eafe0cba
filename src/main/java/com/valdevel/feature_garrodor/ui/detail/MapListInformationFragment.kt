/*
 * Returns the chosen form to MapInformationFragment: openForm posts it as JSON under
 * "LIST_INFO_RESULT", then closes this screen.
 */
package com.valdevel.feature_garrodor.ui.detail

import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

class MapListInformationFragment : ListInformationFragment() {

    override fun openForm(entity: FormBuilderDomainDao) {
        setPreviousResult(ValdevelApp.gson.toJson(entity), "LIST_INFO_RESULT")
        navigateUp()
    }

    companion object
}
