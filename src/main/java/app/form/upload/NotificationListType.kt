package app.form.upload

import bf.a_2
import co.id.valdevel.domain_garrodor.data.NotificationDomainDao

/**
 * Carries the element type for parsing notification lists.
 */
class NotificationListType: a_2<ArrayList<NotificationDomainDao?>>()
