/*
 * Holds a ticket's comment list together with a separate count. Mapping reads the current session
 * user and its officer data and passes both to CommentMapping, which fills a fresh list. That list
 * is then combined with count into a ResultCommentDomainDao. Two small helpers test whether a time
 * lies within the last hour and take the first character of a string.
 */
package co.id.valdevel.data_garrodor.networking.response

import androidx.annotation.Keep
import app.formbuilder.mapper.CommentMapping
import co.id.valdevel.data_garrodor.data.CommentDao
import co.id.valdevel.domain_garrodor.data.CommentDomainDao
import co.id.valdevel.domain_garrodor.data.ResultCommentDomainDao
import com.valdevel.component_base_network.baseDao.BaseApiDao
import session.SessionStore
import common.executor
import org.koin.core.component.KoinComponent
import java.util.Calendar
import app.cache.DomainMappable

@Keep
class CommentsResponse : BaseApiDao<List<CommentDao>>(), DomainMappable, KoinComponent {

    /** Number of comments of the ticket, sent beside the list. */
    var count: Int = 0

    /**
     * Returns true when the timestamp is less than 60 minutes before now, or in the future. For
     * example, created at 10:30 and checked at 11:00 gives 11:30 > 11:00, which is true. Checked
     * at 11:45 instead, it gives false.
     */
    fun createBeforeOneHour(timeInMillis: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        calendar.add(Calendar.MINUTE, 60)
        return calendar.timeInMillis > System.currentTimeMillis()
    }

    override fun mapToDomainModel(): ResultCommentDomainDao {
        val resultCommentDomainDao = ResultCommentDomainDao()
        val currentCitizen = SessionStore.getCurrentUser()
        val currentUser = SessionStore.getCurrentUser()
        // officer is null when no user is stored in the session.
        val officer = currentUser?.officerDomainDao
        val commentList = ArrayList<CommentDomainDao>()
        executor {
            CommentMapping(this@CommentsResponse, currentCitizen, officer, commentList)()
        }
        // count is taken from the response field, not from the list size, so the two can differ.
        resultCommentDomainDao.count = count
        resultCommentDomainDao.comments.addAll(commentList)
        return resultCommentDomainDao
    }

    /**
     * Returns the first character, so "abc" gives "a". An empty string gives "".
     */
    fun firstWord(name: String): String {
        return if (name.isNotEmpty()) {
            name.substring(0, 1)
        } else {
            ""
        }
    }
}
