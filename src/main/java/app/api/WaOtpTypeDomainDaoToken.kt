package app.api

import com.google.gson.reflect.TypeToken as TypeHolder
import com.valdevel.domain_user.data.WaOtpTypeDomainDao

/**
 * Captures the generic type WaOtpTypeDomainDao through subclassing a TypeHolder.
 */
class WaOtpTypeDomainDaoToken : TypeHolder<WaOtpTypeDomainDao>()
