/*
 * Pairs a comment count with a mutable list of comment entries.
 */
package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class ResultCommentDomainDao(
    var count: Int = 0,
    var comments: ArrayList<CommentDomainDao> = ArrayList()
)
