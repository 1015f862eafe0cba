package app.fileviewer.di

import com.google.gson.reflect.TypeToken
import com.valdevel.domain_tax_smartgov.data.PbbRequestServiceDomainDao

/**
 * Type descriptor for PbbRequestServiceDomainDao responses.
 */
class PbbRequestTypeToken : TypeToken<PbbRequestServiceDomainDao>()
