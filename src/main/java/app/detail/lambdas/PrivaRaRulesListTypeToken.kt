package app.detail.lambdas

import bf.TypeToken
import com.valdevel.domain_form_builder.data.PrivaRaRulesDomainDao

/**
 * Type token for an ArrayList of PrivaRaRulesDomainDao.
 */
class PrivaRaRulesListTypeToken :
    TypeToken<ArrayList<PrivaRaRulesDomainDao>>()
