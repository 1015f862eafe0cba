/*
 * Gson type token that keeps ArrayList<ElementDomainDao> as a full generic type at runtime.
 */
package app.detail.lambdas

import com.google.gson.reflect.TypeToken
import com.valdevel.domain_form_builder.data.ElementDomainDao

class ElementDomainListType : TypeToken<ArrayList<ElementDomainDao>>()
