package app.garrodor.ui2

import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.google.gson.reflect.TypeToken

/**
 * Carries the full generic type of a list of [CategoryDomainDao].
 */
class CategoryListToken : TypeToken<ArrayList<CategoryDomainDao>>()
