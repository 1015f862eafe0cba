/*
 * Gson type token capturing ArrayList<FormBuilderResultDao>, used by the non-group branch for
 * nested list parsing.
 */
package app.form.upload

import com.valdevel.data_form_builder.data.FormBuilderResultDao

internal class FormResultListTokenTwo : com.google.gson.reflect.TypeToken<ArrayList<FormBuilderResultDao>>()
