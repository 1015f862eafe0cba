/*
 * Captures the List<OptionDomainDao> generic type so Gson can deserialize option lists.
 */
package app.regions

import com.google.gson.reflect.TypeToken
import com.valdevel.domain_form_builder.data.OptionDomainDao

class OptionListToken : TypeToken<List<OptionDomainDao>>()
