/*
 * Gson type token carrying the full generic type ArrayList<FormBuilderResultDao>.
 */
package app.privara.ui

import com.valdevel.data_form_builder.data.FormBuilderResultDao
import com.google.gson.reflect.TypeToken

class FormBuilderResultListToken : TypeToken<ArrayList<FormBuilderResultDao>>() {

}
