package app.form.upload

import bf.a_2
import co.id.valdevel.domain_garrodor.data.OpdDomainDao

/**
 * Type token that keeps the generic list element type for deserializing OpdDomainDao lists.
 */
class OpdListTypeToken : a_2<List<OpdDomainDao>>()
