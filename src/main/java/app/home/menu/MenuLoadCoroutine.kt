/*
 * Builds the home screen's tax service menu for the area saved under "SELECTED_AREA". It decodes
 * that area, fetches the area's categories through the view model's use case, and adds a menu
 * entry only when a category code is also present in the area's applicationModules. Matches are
 * gathered into three lists, which are then merged into viewModel.pendingMenuItems in a fixed
 * order; past seven entries the list is cut and an "other" entry is added. The OPD of the last
 * matched category is saved as "OPD_WITH_TAX", and every path that returns normally ends in
 * HomeViewModel.buildMainMenu.
 */
package app.home.menu

import android.text.TextUtils
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import co.id.valdevel.domain_garrodor.data.OpdDomainDao
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.domain_common.data.MenuDomainDao
import app.endpoints.ApiEndpoints
import id.fendador.feature_installer.ui.home.HomeViewModel
import app.config4.AppConstants
import app.resources4.StringResources as GarrodorStringResources
import app.config2.PrefsUtil
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import app.state.DrawableIds
import app.ids.StringResources
import app.text.StringUtils
import usecase.getCategories

suspend fun menuLoadCoroutine(viewModel: HomeViewModel) {
    val mintPreference = PrefsUtil.getPreference("SELECTED_AREA")
    // An empty preference or JSON that Gson cannot parse both give null, so a damaged preference
    // is handled the same as having no area.
    val currentLocation: LocalGovtDomainDao? = if (!TextUtils.isEmpty(mintPreference)) {
        try {
            val type = LocalGovtDomainDao::class.java
            ValdevelApp.gson.fromJson<LocalGovtDomainDao>(mintPreference, type)
        } catch (e: Exception) {
            null
        }
    } else {
        null
    }

    // This early return leaves pendingMenuItems uncleared, so buildMainMenu uses whatever the list
    // already holds.
    if (null == currentLocation) {
        HomeViewModel.buildMainMenu(viewModel)
        return
    }

    val kabupatenKotaId = currentLocation.kabupatenKotaId
    val opdDomainDao = OpdDomainDao()
    // Only the area id is set here; the OPD id and name stay unset until a category block below
    // matches, and the emptiness check near the end relies on that.
    opdDomainDao.kabupatenKotaId = kabupatenKotaId.toString() + ""

    // The list is cleared before the fetch, so a Failure or NoConnection result builds the main
    // menu from an empty pending list.
    viewModel.pendingMenuItems.clear()

    val menuResult = viewModel.useCase.getCategories(kabupatenKotaId)

    when (menuResult) {
        is Success -> {
            val auxiliaryList = menuResult.data as List<CategoryDomainDao>?
            val applicationModuleList = currentLocation.applicationModules

            val menuList: MutableList<MenuDomainDao> = java.util.ArrayList()

            // findLast picks the last category with either of the two codes, and the module lookup
            // below accepts either code on its own, so a category coded 010102 still counts if the
            // area only lists module 010101.
            val auxiliaryDomain10101 = auxiliaryList!!.findLast { StringUtils.nonNull(it.code) == ApiEndpoints.taxCode010101 || StringUtils.nonNull(it.code) == ApiEndpoints.taxCode010102 }
            if (auxiliaryDomain10101 != null) {
                val applicationModuleDomain10101 = applicationModuleList.findLast { it.code == ApiEndpoints.taxCode010101 || it.code == ApiEndpoints.taxCode010102 }
                if (applicationModuleDomain10101 != null) {
                    // menu: wajib pajak-objek pajak
                    // menu: laporan SPTPD
                    // menu: pendaftaran
                    opdDomainDao.opdKabupatenKotaId = auxiliaryDomain10101.dinasId
                    opdDomainDao.opdKabupatenKotaName = auxiliaryDomain10101.opdName

                    menuList.add(
                        MenuDomainDao(
                            ValdevelApp.application.getString(StringResources.tax_object_management_),
                            DrawableIds.ic_home_op_manj,
                            ValdevelApp.application.getString(StringResources.feature_tax_management_nonpbb)
                        )
                    )
                    // The report route carries this category's id, so the report screen opens for
                    // the matched category.
                    menuList.add(
                        MenuDomainDao(
                            auxiliaryDomain10101.name,
                            DrawableIds.ic_home_report_sptpd,
                            ValdevelApp.application.getString(StringResources.feature_tax_services_tax_report, auxiliaryDomain10101.id, false)
                        )
                    )

                    // Any category whose name contains the registration label counts, in any
                    // letter case, so there can be one entry per such category.
                    val registrationCategoryList = auxiliaryList.filter { StringUtils.nonNull(it.name).contains(ApiEndpoints.taxpayerRegistrationLabel, true) }
                    registrationCategoryList.forEach {
                        // replaceFirst here matches case exactly, so the prefix becomes "Daftar
                        // WP" only when its case equals the label's; otherwise the name is kept
                        // unchanged.
                        val label = StringUtils.nonNull(it.name).replaceFirst(ApiEndpoints.taxpayerRegistrationLabel, "Daftar WP")
                        // The first keyword that matches wins, so "Hiburan" is tested before the
                        // others and a label containing both "Hiburan" and "Hotel" gets an
                        // entertainment icon; "SPA" picks the spa icon over karaoke, and any
                        // unmatched label gets ic_app.
                        val icon = when {
                            label.contains("Hiburan", true) -> {
                                if (label.contains("SPA", true)) DrawableIds.ic_home_regist_spa
                                else DrawableIds.ic_home_regist_karaoke
                            }
                            label.contains("Hotel", true) -> DrawableIds.ic_home_regist_hotel
                            label.contains("Parkir", true) -> DrawableIds.ic_home_regist_parkin
                            label.contains("Resto", true) -> DrawableIds.ic_home_regist_resto
                            label.contains("Air Tanah", true) -> DrawableIds.ic_home_regist_airtanah
                            label.contains("Mineral", true) -> DrawableIds.ic_home_regist_mineral
                            label.contains("Penerangan", true) -> DrawableIds.ic_home_regist_penerangan
                            label.contains("Reklame", true) -> DrawableIds.ic_home_regist_reklame
                            label.contains("Walet", true) -> DrawableIds.ic_home_regist_walet
                            else -> DrawableIds.ic_app
                        }
                        // The create route gets the category name with spaces turned into
                        // underscores, then its dinasId, id and estimation.
                        menuList.add(
                            MenuDomainDao(
                                label,
                                icon,
                                ValdevelApp.application.getString(GarrodorStringResources.feature_garrodor_create, it.name?.replace(" ", "_"), it.dinasId, it.id, it.estimation, false, -1)
                            )
                        )
                    }
                }
            }

            // PBB entries are kept apart because they are always added first and are never cut by
            // the seven-entry limit.
            val pbbMenuList: MutableList<MenuDomainDao> = java.util.ArrayList()
            val auxiliaryDomain10102 = auxiliaryList.findLast { it.code == ApiEndpoints.taxCode010201 }
            if (auxiliaryDomain10102 != null) {
                val applicationModuleDomain10102 = applicationModuleList.findLast { it.code == ApiEndpoints.taxCode010201 }
                if (applicationModuleDomain10102 != null) {
                    // menu: pbb
                    opdDomainDao.opdKabupatenKotaId = auxiliaryDomain10102.dinasId
                    opdDomainDao.opdKabupatenKotaName = auxiliaryDomain10102.opdName
                    // The inquiry route gets AppConstants.VALUE_TEN and the category name with
                    // underscores turned back into spaces; the non-PBB entry below uses
                    // VALUE_TWELVE instead.
                    pbbMenuList.add(
                        MenuDomainDao(
                            StringUtils.nonNull(auxiliaryDomain10102.name),
                            DrawableIds.ic_home_pbb_bill,
                            ValdevelApp.application.getString(StringResources.feature_tax_payment_tax_payment_inquiry, AppConstants.VALUE_TEN, -1, auxiliaryDomain10102.name?.replace("_", " "), false)
                        )
                    )
                }
            }

            // The e-SPPT entry accepts either of two codes, matched the same way as the first
            // block.
            val auxiliaryDomain10201 = auxiliaryList.findLast { StringUtils.nonNull(it.code) == ApiEndpoints.taxCodeEsppt || StringUtils.nonNull(it.code) == ApiEndpoints.taxCodeEspptAlt }
            if (auxiliaryDomain10201 != null) {
                val applicationModuleDomain10201 = applicationModuleList.findLast { it.code == ApiEndpoints.taxCodeEsppt || it.code == ApiEndpoints.taxCodeEspptAlt }
                if (applicationModuleDomain10201 != null) {
                    // menu: pbb sppt
                    opdDomainDao.opdKabupatenKotaId = auxiliaryDomain10201.dinasId
                    opdDomainDao.opdKabupatenKotaName = auxiliaryDomain10201.opdName
                    pbbMenuList.add(
                        MenuDomainDao(
                            auxiliaryDomain10201.name,
                            DrawableIds.ic_home_esppt,
                            ValdevelApp.application.getString(StringResources.feature_tax_services_pbb_sppt)
                        )
                    )
                }
            }

            val auxiliaryDomain10301 = auxiliaryList.findLast { StringUtils.nonNull(it.code) == ApiEndpoints.taxCodePbbService }
            if (auxiliaryDomain10301 != null) {
                val applicationModuleDomain10301 = applicationModuleList.findLast { it.code == ApiEndpoints.taxCodePbbService }
                if (applicationModuleDomain10301 != null) {
                    // menu: layanan pbb
                    opdDomainDao.opdKabupatenKotaId = auxiliaryDomain10301.dinasId
                    opdDomainDao.opdKabupatenKotaName = auxiliaryDomain10301.opdName
                    pbbMenuList.add(
                        MenuDomainDao(
                            auxiliaryDomain10301.name,
                            DrawableIds.ic_home_pbb_services,
                            ValdevelApp.application.getString(StringResources.feature_tax_services_pbb_service, auxiliaryDomain10301.id, false)
                        )
                    )
                }
            }

            // This list holds the non-PBB and BPHTB payment entries; it is added after the
            // possibly cut menuList and is never shortened itself.
            val menuList1: MutableList<MenuDomainDao> = java.util.ArrayList()
            val auxiliaryDomain10202 = auxiliaryList.findLast { it.code == ApiEndpoints.taxCode010202 }
            if (auxiliaryDomain10202 != null) {
                val applicationModuleDomain10202 = applicationModuleList.findLast { it.code == ApiEndpoints.taxCode010202 }
                if (applicationModuleDomain10202 != null) {
                    // menu: non-pbb
                    opdDomainDao.opdKabupatenKotaId = auxiliaryDomain10202.dinasId
                    opdDomainDao.opdKabupatenKotaName = auxiliaryDomain10202.opdName
                    menuList1.add(
                        MenuDomainDao(
                            StringUtils.nonNull(auxiliaryDomain10202.name),
                            DrawableIds.ic_home_nonpbb_bill,
                            ValdevelApp.application.getString(StringResources.feature_tax_payment_tax_payment_inquiry, AppConstants.VALUE_TWELVE, -1, auxiliaryDomain10202.name?.replace("_", " "), false)
                        )
                    )
                }
            }

            val auxiliaryDomain10204 = auxiliaryList.findLast { it.code == ApiEndpoints.taxCode010204 }
            if (auxiliaryDomain10204 != null) {
                val applicationModuleDomain10204 = applicationModuleList.findLast { it.code == ApiEndpoints.taxCode010204 }
                if (applicationModuleDomain10204 != null) {
                    // menu: bphtb
                    opdDomainDao.opdKabupatenKotaId = auxiliaryDomain10204.dinasId
                    opdDomainDao.opdKabupatenKotaName = auxiliaryDomain10204.opdName
                    // The BPHTB route is built from the area's name and id, not from the
                    // category's own fields.
                    menuList1.add(
                        MenuDomainDao(
                            StringUtils.nonNull(auxiliaryDomain10204.name),
                            DrawableIds.ic_home_bphtb_bill,
                            ValdevelApp.application.getString(
                                StringResources.feature_tax_payment_tax_payment,
                                currentLocation.name?.replace(" ", "_"),
                                currentLocation.kabupatenKotaId,
                                auxiliaryDomain10204.name?.replace("_", " "),
                                ApiEndpoints.taxCode010204,
                                false
                            )
                        )
                    )
                }
            }

            viewModel.pendingMenuItems.addAll(pbbMenuList)
            // pbbMenuList holds at most 3 entries and menuList1 at most 2, so the cut end 7 - pbb
            // - menuList1 is at least 2 and always below menuList.size here. Example: with 3 PBB,
            // 5 general and 2 payment entries, the total is 10; the code keeps 7-3-2=2 general
            // entries, giving 3+2+2 plus "other" = 8 items.
            if ((menuList.size + pbbMenuList.size + menuList1.size) > 7) {
                // show at most seven service menus, followed by the "other" entry
                viewModel.pendingMenuItems.addAll(menuList.subList(0, 7 - pbbMenuList.size - menuList1.size))
                viewModel.pendingMenuItems.addAll(menuList1)
                viewModel.pendingMenuItems.add(
                    MenuDomainDao(
                        ValdevelApp.application.getString(StringResources.other_),
                        DrawableIds.ic_home_more,
                        ValdevelApp.application.getString(StringResources.other_tax_services)
                    )
                )
            } else {
                viewModel.pendingMenuItems.addAll(menuList)
                viewModel.pendingMenuItems.addAll(menuList1)
            }

            // store the OPD with tax services, or clear it when none was found
            if (TextUtils.isEmpty(opdDomainDao.opdKabupatenKotaName)) {
                // The OPD name is empty only when no category block matched, so any stale value
                // from an earlier area is removed.
                PrefsUtil.removePreference("OPD_WITH_TAX")
            } else {
                // The whole OPD object is stored as Gson JSON, holding the area id and the last
                // matched dinasId and opdName.
                PrefsUtil.putPreference(
                    "OPD_WITH_TAX",
                    ValdevelApp.gson.toJson(opdDomainDao)
                )
            }

            // buildMainMenu runs only after pendingMenuItems is fully filled.
            HomeViewModel.buildMainMenu(viewModel)
        }
        is Failure -> HomeViewModel.buildMainMenu(viewModel)
        is NoConnection -> HomeViewModel.buildMainMenu(viewModel)
    }
}
