/*
 * Copies a blog's fields into its domain form and splits the tag string into a list.
 */
package mapper

import com.valdevel.data_utils.data.BlogDao
import com.valdevel.domain_utils.data.BlogDomainDao

/**
 * Maps a blog from the API to its domain form; tags arrive joined by two spaces.
 */
object BlogDomainMapper {
    fun toDomain(dao: BlogDao): BlogDomainDao = BlogDomainDao(
        dao.createdBy, dao.createdAt, dao.updatedBy, dao.updatedAt, dao.id, dao.blogCategoryId,
        dao.title, dao.thumbnailPath, dao.content,
        ArrayList(dao.tags.orEmpty().split("\u0020\u0020").filter { it.isNotBlank() }),
        dao.provinsiId, dao.kabupatenKotaId, dao.status
    )

    /**
     * Both overloads would have the same JVM signature, since nullability is not part of it, so
     * this one gets its own JVM name.
     */
    @JvmName("toDomainOrNull")
    fun toDomain(dao: BlogDao?): BlogDomainDao? = dao?.let { toDomain(it) }
}
