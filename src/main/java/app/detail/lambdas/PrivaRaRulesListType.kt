/*
 * Gson type token that keeps ArrayList<PrivaRaRulesDomainDao> as a full generic type at runtime.
 */
package app.detail.lambdas

import com.google.gson.reflect.TypeToken
import com.valdevel.domain_form_builder.data.PrivaRaRulesDomainDao

class PrivaRaRulesListType : TypeToken<ArrayList<PrivaRaRulesDomainDao>>()
