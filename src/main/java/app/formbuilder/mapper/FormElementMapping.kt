/*
 * Copies each form element result into a fresh domain object, keeping element id, result id,
 * parent id, label and value, and appends it to the caller's list. parentId is copied as given, so
 * any parent links survive the conversion.
 */
package app.formbuilder.mapper

import co.id.valdevel.data_garrodor.data.FormResultDataDao
import co.id.valdevel.domain_garrodor.data.FormElementResultDomainDao

class FormElementMapping(
  private val formResultDataDao: FormResultDataDao,
  private val elementResults: ArrayList<FormElementResultDomainDao>) {
  operator fun invoke() {
    for (d in formResultDataDao.formElementResult) {
      val elementResult = FormElementResultDomainDao()
      elementResult.elementId = d.elementId
      elementResult.elementResultId = d.elementResultId
      elementResult.parentId = d.parentId
      elementResult.label = d.label
      elementResult.value = d.value
      elementResults.add(elementResult)
    }
  }
}
