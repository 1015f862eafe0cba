/*
 * Gson type token that keeps the generic FormBuilderDomainDao list type for deserialization.
 */
package app.formbuilder.ui

import com.google.gson.reflect.TypeToken
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

class FormListType : TypeToken<ArrayList<FormBuilderDomainDao>>()
