package app.formbuilder.ui

import com.google.gson.reflect.TypeToken
import com.valdevel.domain_form_builder.data.OptionDomainDao

/**
 * Type token that keeps the generic element type of a list of options.
 */
class OptionListType : TypeToken<ArrayList<OptionDomainDao>>()
