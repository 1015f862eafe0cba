/*
 * Converts each data-layer attachment into a new domain attachment and appends it to the caller's
 * list. It copies the fields and builds a full file path from a stored base address. The output
 * list is never cleared, so reusing it across calls accumulates entries.
 */
package app.formbuilder.mapper

import android.text.TextUtils

import co.id.valdevel.data_garrodor.data.AttachmentDao

import app.config2.PrefsUtil

import com.valdevel.domain_form_builder.data.AttachmentDomainDao

class AttachmentMapping(
  private val attachments: ArrayList<AttachmentDao>,
  private val domainAttachments: ArrayList<AttachmentDomainDao>) {
  operator fun invoke() {
    for (d in attachments) {
      val a = AttachmentDomainDao()
      a.id = d.id
      a.attachmentId = d.attachmentId
      a.categoryAttachmentId = d.categoryAttachmentId
      a.ticketCommentId = d.ticketCommentId
      a.ticketCategoryId = d.ticketCategoryId
      a.name = d.name
      a.description = d.description
      a.status = d.status
      a.fileName = d.fileName
      a.typeName = d.typeName
      // The base is read from preferences once per attachment; when it is empty the production
      // base from the else branch is used.
      var baseUrl = PrefsUtil.getPreference("URL_TARGET_SMARTGOV_LITE")
      if (TextUtils.isEmpty(baseUrl)) {
        baseUrl = when ("prod") {
          "dev" -> "https://test-api.portal.example/"
          "demo" -> "https://demo-api.portal.example/"
          else -> "https://api.portal.example/"
        }
      }
      // Collapse doubled backslashes in the joined path
      a.filePath = (baseUrl + d.filePath).replace("\\\\", "\\", false)
      // A record with no relative path but a direct fileUrl keeps that URL as is, replacing the
      // joined path built just above.
      if (TextUtils.isEmpty(d.filePath) && !TextUtils.isEmpty(d.fileUrl)) {
        a.filePath = d.fileUrl
      }
      a.createdBy = d.createdBy
      a.createdAt = d.createdAt
      a.updatedBy = d.updatedBy
      a.updatedAt = d.updatedAt
      domainAttachments.add(a)
    }
  }
}
