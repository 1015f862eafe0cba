/*
 * Builds display-ready domain comments from a comments response. For each comment it picks an
 * author label, whether a delete action shows, an initial and a type label, then maps the
 * comment's files through AttachmentMapping. Who counts as "me" depends on whether the caller
 * passes a user or an officer; with neither, the name stays null and the initial stays empty.
 * Results are appended to the caller's list.
 */
package app.formbuilder.mapper

import co.id.valdevel.data_garrodor.networking.response.CommentsResponse
import co.id.valdevel.domain_garrodor.data.CommentDomainDao

import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_user.data.OfficerDomainDao
import com.valdevel.domain_user.data.UserDomainDao

import app.text.StringUtils

import app.res2.StringRes

import ticket.TicketApi

class CommentMapping(private val commentsResponse: CommentsResponse, private val userDomainDao: UserDomainDao?,
                     private val officerDomainDao: OfficerDomainDao?, private val comments: ArrayList<CommentDomainDao>) {
  operator fun invoke() {
    val response = commentsResponse
    // A null data list adds nothing.
    response.data?.let {
      for (d in it) {
        val c = CommentDomainDao()
        c.id = d.id
        c.ticketId = d.ticketId
        c.pegawaiId = d.pegawaiId
        var name: String? = null
        var showDelete = false
        val u = userDomainDao
        val o = officerDomainDao
        // Applicant side: a comment counts as the user's own only when pegawaiId is 0 and the
        // normalized createdBy equals the user's email. For example, pegawaiId 0 with a matching
        // creator gives the "me" label; anything else is labelled as an officer.
        if (u != null && o == null) {
          if (d.pegawaiId > 0 || !StringUtils.normalize(d.createdBy).equals(u.email)) {
            name = ValdevelApp.application.getString(StringRes.officer)
          } else {
            name = ValdevelApp.application.getString(StringRes.me)
            showDelete = response.createBeforeOneHour(d.createdAt)
          }
        } else if (o != null) {
          // Officer side: pegawaiId 0 gives the applicant label, unless opdKabupatenKotaId is
          // nonzero, in which case the comment's own name is shown. Delete only appears on the
          // officer's own comments whose type equals TicketApi.sortOrderDefault.
          if (d.pegawaiId == 0) {
            name = if (d.opdKabupatenKotaId == 0) {
              ValdevelApp.application.getString(StringRes.applicant)
            } else {
              d.name
            }
          } else if (o.pegawaiId == d.pegawaiId) {
            name = ValdevelApp.application.getString(StringRes.me)
            if (d.type == TicketApi.sortOrderDefault) {
              showDelete = response.createBeforeOneHour(d.createdAt)
            }
          } else {
            name = d.name
          }
        }
        c.showDeleteAction = showDelete
        c.name = name
        var initial = ""
        name?.let {
          if (it.contains(" ", false)) {
            val ary = it.split(" ")
            initial = if (it.isNotEmpty()) it.substring(0, 1) else initial
            initial = if (it.isNotEmpty()) it.substring(0, 1) else initial
            // With a space in the name, the initial joins firstWord of the first two words only,
            // so later words never contribute.
            initial = StringUtils.concat(response.firstWord(ary[0]), response.firstWord(ary[1]))
          } else {
            initial = response.firstWord(it)
          }
        }
        c.initial = initial
        c.dinas = d.dinas
        c.jabatan = d.jabatan
        c.comment = d.comment
        c.type = d.type
        c.status = d.status
        // The same type test that gates delete also picks the applicant or internal label.
        c.typeName = if (d.type == TicketApi.sortOrderDefault) {
          ValdevelApp.application.getString(StringRes.applicant)
        } else {
          ValdevelApp.application.getString(StringRes.internal)
        }
        c.createdAt = d.createdAt
        val files = d.files
        val attachments = ArrayList<AttachmentDomainDao>()
        // Each comment gets its own fresh attachment list, filled by the nested mapper.
        AttachmentMapping(files, attachments)()
        c.files = attachments
        comments.add(c)
      }
    }
  }
}
