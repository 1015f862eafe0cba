/*
 * Gson type token carrying the full generic type ArrayList<ElementDomainDao>.
 */
package app.privara.ui

import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.google.gson.reflect.TypeToken

class ElementDomainListToken : TypeToken<ArrayList<ElementDomainDao>>() {

}
