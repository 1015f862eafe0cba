package app.form.upload

import com.valdevel.data_form_builder.data.FormBuilderResultDao

/**
 * Same list type token as FormResultListToken, kept separate for the non-group branch.
 */
internal class FormResultListTokenTwo : bf.a_2<ArrayList<FormBuilderResultDao>>()
