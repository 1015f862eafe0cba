/*
 * Gson type token for a nullable ArrayList of MiteRioCommonDomainDao.
 */
package app.miterio.remote

import com.valdevel.domain_miterio.data.MiteRioCommonDomainDao
import com.google.gson.reflect.TypeToken

class CommonDomainTypeToken : TypeToken<ArrayList<MiteRioCommonDomainDao>?>()
