/*
 * Gives Gson the full ArrayList<TaxObjectDomainDao> type despite generic erasure.
 */
package app.fileviewer.di

import com.google.gson.reflect.TypeToken
import com.valdevel.domain_tax_smartgov.data.TaxObjectDomainDao

internal class TaxObjectListTypeToken : TypeToken<ArrayList<TaxObjectDomainDao>>()
