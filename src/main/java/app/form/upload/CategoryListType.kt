/*
 * Gson type token for a list of nullable CategoryDomainDao.
 */
package app.form.upload

import com.google.gson.reflect.TypeToken
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao

class CategoryListType: TypeToken<ArrayList<CategoryDomainDao?>>()
