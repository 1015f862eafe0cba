package app.formbuilder.ui

import com.google.gson.reflect.TypeToken
import com.valdevel.domain_form_builder.data.OptionDomainDao

/**
 * A Gson type token keeping List of OptionDomainDao available for deserializing at runtime.
 */
class OptionDomainListType : TypeToken<List<OptionDomainDao>>()
