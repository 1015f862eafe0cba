/*
 * Gson type token for a list of nullable NotificationDomainDao.
 */
package app.form.upload

import com.google.gson.reflect.TypeToken
import co.id.valdevel.domain_garrodor.data.NotificationDomainDao

class NotificationListType: TypeToken<ArrayList<NotificationDomainDao?>>()
