package app.detail.lambdas

import com.google.gson.reflect.TypeToken as a_2
import com.valdevel.domain_form_builder.data.PrivaRaRulesDomainDao
import java.util.ArrayList

/**
 * Concrete subclass that keeps the generic list type for runtime type lookup.
 */
class PrivaRaRulesTypeToken : a_2<ArrayList<PrivaRaRulesDomainDao?>?>()
