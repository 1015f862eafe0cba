/*
 * Describes one webview item. Its numeric id and status default to 0, while name, url, imageUrl
 * and description are nullable strings that default to null.
 */
package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

@Keep
data class WebviewCommonDomainDao(
    var id: Int = 0,
    var name: String? = null,
    var url: String? = null,
    var imageUrl: String? = null,
    var description: String? = null,
    var status: Int = 0
) {
    override fun toString(): String {
        return "WebviewCommonDomainDao(id=$id, name=$name, url=$url, imageUrl=$imageUrl, description=$description, status=$status)"
    }


}
