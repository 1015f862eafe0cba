/*
 * Gson type token that lets Gson read JSON as a list of commodity items.
 */
package app.miterio.remote

import com.valdevel.domain_miterio.data.MiteRioCommodityItemDomainDao
import com.google.gson.reflect.TypeToken

internal class CommodityItemListType : TypeToken<ArrayList<MiteRioCommodityItemDomainDao>>()
