/*
 * Gson type token describing a list of lists of ElementDao.
 */
package app.formbuilder.mapper

import com.valdevel.data_form_builder.data.ElementDao
import com.google.gson.reflect.TypeToken

internal class ElementListTypeToken : TypeToken<ArrayList<ArrayList<ElementDao>>>()
