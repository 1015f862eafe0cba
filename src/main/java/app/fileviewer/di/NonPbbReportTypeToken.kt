/*
 * Binds Gson's TypeToken to NonPbbReportDomainDao so the generic type survives erasure.
 */
package app.fileviewer.di

import com.google.gson.reflect.TypeToken
import com.valdevel.domain_tax_smartgov.data.NonPbbReportDomainDao

internal class NonPbbReportTypeToken : TypeToken<NonPbbReportDomainDao>()
