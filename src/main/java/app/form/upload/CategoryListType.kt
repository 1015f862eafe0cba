package app.form.upload

import bf.a_2
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao

/**
 * Carries the element type for parsing category lists.
 */
class CategoryListType: a_2<ArrayList<CategoryDomainDao?>>()
