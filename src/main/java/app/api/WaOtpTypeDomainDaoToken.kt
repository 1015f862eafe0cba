package app.api

import app.reflect.TypeHolder
import com.valdevel.domain_user.data.WaOtpTypeDomainDao

/**
 * Captures the generic type WaOtpTypeDomainDao through subclassing a TypeHolder.
 */
class WaOtpTypeDomainDaoToken : TypeHolder<WaOtpTypeDomainDao>()
