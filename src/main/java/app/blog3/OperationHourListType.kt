package app.blog3

import com.google.gson.reflect.TypeToken
import com.valdevel.domain_utils.data.OperationHourDomainDao

/**
 * Captures the generic type of a list of [OperationHourDomainDao] through its generic superclass.
 */
class OperationHourListType : TypeToken<List<OperationHourDomainDao>>()
