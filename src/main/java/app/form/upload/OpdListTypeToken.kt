/*
 * Gson type token that keeps the List<OpdDomainDao> element type for deserializing JSON arrays.
 */
package app.form.upload

import com.google.gson.reflect.TypeToken
import co.id.valdevel.domain_garrodor.data.OpdDomainDao

class OpdListTypeToken : TypeToken<List<OpdDomainDao>>()
