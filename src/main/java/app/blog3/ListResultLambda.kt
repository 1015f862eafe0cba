/*
 * Returns the captured list wrapped in Success and never produces a Failure.
 */
package app.blog3

import com.valdevel.domain_utils.data.BlogDomainDao
import common.result.Result2
import common.result.Success

class ListResultLambda(private val items: ArrayList<BlogDomainDao>) {

    suspend operator fun invoke(): Result2 = Success(items)
}
