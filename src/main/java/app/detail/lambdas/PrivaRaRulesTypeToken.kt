/*
 * Captures the generic list type of rules so Gson can deserialize it.
 */
package app.detail.lambdas

import com.google.gson.reflect.TypeToken
import com.valdevel.domain_form_builder.data.PrivaRaRulesDomainDao
import java.util.ArrayList

class PrivaRaRulesTypeToken : TypeToken<ArrayList<PrivaRaRulesDomainDao?>?>()
