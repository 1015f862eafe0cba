/*
 * Gson type token for an ArrayList of common domain DAOs.
 */
package app.miterio.remote

import com.google.gson.reflect.TypeToken
import com.valdevel.domain_miterio.data.MiteRioCommonDomainDao

class CommonDaoListType : TypeToken<ArrayList<MiteRioCommonDomainDao>>()
