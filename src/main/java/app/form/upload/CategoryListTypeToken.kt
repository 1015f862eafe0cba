package app.form.upload

import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.google.gson.reflect.TypeToken

/**
 * Gives the generic type ArrayList<CategoryDomainDao> to TypeToken through a subclass, so that type is
 * kept at runtime.
 */
class CategoryListTypeToken : TypeToken<ArrayList<CategoryDomainDao>>()
