/*
 * A Gson TypeToken subclass whose generic supertype records ArrayList<OpdDomainDao> for
 * deserialization.
 */
package app.garrodor.navigation

import com.google.gson.reflect.TypeToken
import co.id.valdevel.domain_garrodor.data.OpdDomainDao

class OpdDomainListTypeReference : TypeToken<ArrayList<OpdDomainDao>>()
