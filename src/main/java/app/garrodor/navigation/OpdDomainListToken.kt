/*
 * Keeps the full generic type ArrayList<OpdDomainDao> at runtime so Gson can deserialize into it.
 */
package app.garrodor.navigation

import com.google.gson.reflect.TypeToken
import co.id.valdevel.domain_garrodor.data.OpdDomainDao

class OpdDomainListToken : TypeToken<ArrayList<OpdDomainDao>>()
