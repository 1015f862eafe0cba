/*
 * Gson type token for a nullable ArrayList of MiteRioServiceDomainDao.
 */
package app.miterio.remote

import com.valdevel.domain_miterio.data.MiteRioServiceDomainDao
import com.google.gson.reflect.TypeToken

class ServiceDomainTypeToken : TypeToken<ArrayList<MiteRioServiceDomainDao>?>()
