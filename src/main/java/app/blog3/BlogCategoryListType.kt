package app.blog3

import com.google.gson.reflect.TypeToken as a_2
import com.valdevel.domain_utils.data.BlogCategoryDomainDao

/**
 * Type token for List<BlogCategoryDomainDao>
 */
class BlogCategoryListType : a_2<List<BlogCategoryDomainDao>>()
