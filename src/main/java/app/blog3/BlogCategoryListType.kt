package app.blog3

import com.google.gson.reflect.TypeToken
import com.valdevel.domain_utils.data.BlogCategoryDomainDao

/**
 * Type token for List<BlogCategoryDomainDao>
 */
class BlogCategoryListType : TypeToken<List<BlogCategoryDomainDao>>()
