/*
 * Captures List<OptionDomainDao> together with its type argument, which a plain class literal
 * loses.
 */
package app.formbuilder.ui

import com.google.gson.reflect.TypeToken
import com.valdevel.domain_form_builder.data.OptionDomainDao

class OptionListTypeToken : TypeToken<List<OptionDomainDao>>()
