/*
 * Gson type token for a nullable ArrayList of MiteRioMarketDomainDao.
 */
package app.miterio.remote

import com.valdevel.domain_miterio.data.MiteRioMarketDomainDao
import com.google.gson.reflect.TypeToken

class MarketDomainTypeToken : TypeToken<ArrayList<MiteRioMarketDomainDao>?>()
