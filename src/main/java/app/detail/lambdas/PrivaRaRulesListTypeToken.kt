package app.detail.lambdas

import com.google.gson.reflect.TypeToken
import com.valdevel.domain_form_builder.data.PrivaRaRulesDomainDao

/**
 * Type token for an ArrayList of PrivaRaRulesDomainDao.
 */
class PrivaRaRulesListTypeToken :
    TypeToken<ArrayList<PrivaRaRulesDomainDao>>()
