/*
 * Gson type token that keeps the generic type ArrayList<FormBuilderResultDao> so a list can be
 * deserialized.
 */
package app.form.upload

import com.valdevel.data_form_builder.data.FormBuilderResultDao

internal class FormResultListToken : com.google.gson.reflect.TypeToken<ArrayList<FormBuilderResultDao>>()
