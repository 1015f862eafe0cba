/*
 * Converts the ticket categories of a CategoryByKabKotaDao into domain categories and appends them
 * to the caller's list. Two fixed codes are skipped. Each name is cleaned and given a short
 * uppercase initial, and every entry receives the same parent fields nama, parentId, tipe and
 * additionalConfig.
 */
package app.formbuilder.mapper

import android.text.TextUtils

import tracking.ClickTracker

import co.id.valdevel.data_garrodor.data.CategoryByKabKotaDao
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao

import java.util.Locale

class TicketCategoryMapping(
  private val categoryByKabKotaDao: CategoryByKabKotaDao,
  private val categories: ArrayList<CategoryDomainDao>) {
  operator fun invoke() {
    for (d in categoryByKabKotaDao.ticketCategories) {
      // The code comparison ignores case, and matching entries produce no domain object at all.
      if (d.code.equals("010602", true)
        || d.code.equals("010601", true)) {
        continue
      }
      val c = CategoryDomainDao()
      // An empty or null name becomes ""; otherwise the name passes through ClickTracker.replace
      // with "/" and " atau ".
      val name = if (TextUtils.isEmpty(d.name)) "" else ClickTracker.replace(d.name!!, "/",
        " atau ", false)
      c.id = d.id
      c.dinasId = d.opdKabupatenKotaId
      // Runs of whitespace collapse to one space in the stored name, but the initial below is
      // built from the uncollapsed name.
      c.name = Regex("\\s+").toPattern().matcher(name).replaceAll(" ")
      var categoryName = ""
      try {
        if (!TextUtils.isEmpty(name)) {
          // Takes the uppercased first letters of the first two words, e.g. "Izin Usaha Mikro"
          // gives "IU" and "Pajak" gives "P". With a doubled space the second word is empty,
          // first() throws, and the catch keeps the partial initial "I".
          if (name.contains(" ", false)) {
            val ary = name.split(" ")
            if (ary.size > 1) {
              for (i in 0..1) {
                categoryName += (ary[i].first().toString()
                  .uppercase(Locale.getDefault()))
              }
            }
          } else {
            categoryName += (name.first().toString()
              .uppercase(Locale.getDefault()))
          }
        }
      } catch (e: Exception) {
        // Ignore
      }
      c.initial = categoryName
      c.opdName = categoryByKabKotaDao.nama
      c.opdParendId = categoryByKabKotaDao.parentId
      c.opdType = categoryByKabKotaDao.tipe
      c.additionalConfig = categoryByKabKotaDao.additionalConfig
      c.description = d.description
      c.estimation = d.estimation
      c.code = d.code
      c.type = d.type
      c.status = d.status
      c.createdBy = d.createdBy
      c.createdAt = d.createdAt
      c.updatedBy = d.updatedBy
      c.updatedAt = d.updatedAt
      // Operating hours are copied only when jenisPendaftaranLayanan is 0; otherwise they keep the
      // domain default.
      if (d.jenisPendaftaranLayanan == 0) {
        c.jamOperasional = d.jamOperasional
      }
      c.jenisPendaftaranLayanan = d.jenisPendaftaranLayanan
      c.ikon = d.ikon
      c.tipeLayanan = d.tipeLayanan
      // Only the first content config value is used, and an empty config list leaves value
      // untouched.
      if (d.ticketCategoryContentConfig.size > 0) {
        c.value = d.ticketCategoryContentConfig[0].value
      }
      categories.add(c)
    }
  }
}
