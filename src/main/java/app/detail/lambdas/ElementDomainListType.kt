package app.detail.lambdas

import bf.a_2
import com.valdevel.domain_form_builder.data.ElementDomainDao

/**
 * Type marker so the ArrayList element type survives erasure.
 */
class ElementDomainListType : a_2<ArrayList<ElementDomainDao>>()
