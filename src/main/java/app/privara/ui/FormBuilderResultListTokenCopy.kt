/*
 * Gson type token for ArrayList<FormBuilderResultDao>, the same type as
 * FormBuilderResultListToken.
 */
package app.privara.ui

import com.valdevel.data_form_builder.data.FormBuilderResultDao
import com.google.gson.reflect.TypeToken

class FormBuilderResultListTokenCopy : TypeToken<ArrayList<FormBuilderResultDao>>() {

}
