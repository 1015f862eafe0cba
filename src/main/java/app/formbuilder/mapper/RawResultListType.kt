/*
 * Captures the generic type List<RawResultDomainDao> so that Gson can deserialize such lists.
 */
package app.formbuilder.mapper

import com.google.gson.reflect.TypeToken
import com.valdevel.domain_form_builder.data.RawResultDomainDao

class RawResultListType : TypeToken<List<RawResultDomainDao>>() {}
