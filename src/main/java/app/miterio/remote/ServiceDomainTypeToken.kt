package app.miterio.remote

import com.valdevel.domain_miterio.data.MiteRioServiceDomainDao
import com.google.gson.reflect.TypeToken as TypeHolder

/**
 * Keeps the nullable list element type at runtime for Gson to parse cached service data.
 */
class ServiceDomainTypeToken : TypeHolder<ArrayList<MiteRioServiceDomainDao>?>()
