package app.formbuilder.ui

import com.google.gson.reflect.TypeToken as TypeHolder
import com.valdevel.domain_form_builder.data.OptionDomainDao

/**
 * Carries the full generic type List<OptionDomainDao> for reflection-based parsing.
 */
class OptionListTypeToken : TypeHolder<List<OptionDomainDao>>()
