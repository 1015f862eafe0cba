/*
 * Turns a ReminderDao into a ReminderDomainDao, copying its fields and rewriting the stored time
 * from UTC into the device's zone along with a regional zone label. A null dao, or one whose
 * status is not 1, gives a domain object left at its defaults.
 */
package app.domain.mapper

import com.valdevel.data_tax_smartgov.data.ReminderDao
import com.valdevel.domain_tax_smartgov.data.ReminderDomainDao
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Mapping ReminderDao to ReminderDomainDao
 */
object ReminderMapper {
    fun toDomain(dao: ReminderDao?): ReminderDomainDao {
        val reminderDomain = ReminderDomainDao()
        if (dao != null && dao.status == 1) {
            reminderDomain.id = dao.id
            reminderDomain.kabupatenKotaId = dao.kabupatenKotaId
            reminderDomain.type = dao.type
            reminderDomain.platformType = dao.platformType
            reminderDomain.message = dao.message
            reminderDomain.dayOfMonth = dao.dayOfMonth

            //region #for set timeZone
            val sourceFormat: DateFormat = SimpleDateFormat("HH:mm:ss")
            // The stored time is read as UTC and reformatted in the device's default zone,
            // dropping the seconds: "01:30:00" on a UTC+7 device becomes "08:30".
            sourceFormat.timeZone = TimeZone.getTimeZone("UTC")
            var time = dao.time
            var mTimeZone: String? = null
            try {
                val parsed = sourceFormat.parse(dao.time)
                val destFormat: DateFormat = SimpleDateFormat("HH:mm")
                destFormat.timeZone = TimeZone.getDefault()
                time = destFormat.format(parsed)

                //region #for get timeZone
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.ENGLISH)
                val currentLocalTime = calendar.time
                // The label comes from the device's default zone, because this formatter keeps its
                // own default zone and the GMT calendar only supplies the current instant. The
                // checks run in order, and a name matching none of them gives an empty label.
                val dateFormat = SimpleDateFormat("z", Locale.ENGLISH)
                val localTime = dateFormat.format(currentLocalTime)
                mTimeZone = when {
                    localTime.contains("07") -> "WIB"
                    localTime.contains("08") -> "WITA"
                    localTime.contains("09") -> "WIT"
                    else -> ""
                }
                //endregion
            } catch (e : ParseException) { }
            // After a ParseException, time still holds the raw dao.time and mTimeZone stays null.
            reminderDomain.time = time
            reminderDomain.timeZone = mTimeZone
            //endregion

            reminderDomain.createdAt = dao.createdAt
            reminderDomain.updatedAt = dao.updatedAt
        }

        return reminderDomain
    }
}
