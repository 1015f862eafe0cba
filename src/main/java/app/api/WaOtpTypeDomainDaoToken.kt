package app.api

import com.google.gson.reflect.TypeToken
import com.valdevel.domain_user.data.WaOtpTypeDomainDao

/**
 * Captures the generic type WaOtpTypeDomainDao through subclassing a TypeToken.
 */
class WaOtpTypeDomainDaoToken : TypeToken<WaOtpTypeDomainDao>()
