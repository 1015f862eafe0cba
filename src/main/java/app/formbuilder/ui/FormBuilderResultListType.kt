/*
 * A Gson type token keeping the generic type ArrayList of FormBuilderResultDao at runtime.
 */
package app.formbuilder.ui

import com.google.gson.reflect.TypeToken
import com.valdevel.data_form_builder.data.FormBuilderResultDao

class FormBuilderResultListType : TypeToken<ArrayList<FormBuilderResultDao>>()
