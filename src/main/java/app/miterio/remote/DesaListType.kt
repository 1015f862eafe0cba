/*
 * Gson type token that lets Gson read JSON as a list of desa records.
 */
package app.miterio.remote

import com.valdevel.domain_miterio.data.MiteRioDesaDomainDao
import com.google.gson.reflect.TypeToken

internal class DesaListType : TypeToken<ArrayList<MiteRioDesaDomainDao>>()
