package app.regions

import com.google.gson.reflect.TypeToken
import com.valdevel.domain_form_builder.data.OptionDomainDao

/**
 * Subclass that keeps the [List<OptionDomainDao>] type argument
 * available at runtime.
 */
class OptionListType : TypeToken<List<OptionDomainDao>>()
