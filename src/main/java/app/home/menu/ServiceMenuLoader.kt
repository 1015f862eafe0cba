/*
 * Reads the saved area from preferences, fetches that area's categories through the view model's
 * use case and turns matching categories into home menu entries in viewModel.pendingMenuItems.
 * Each entry needs its code in both the fetched categories and the area's applicationModules;
 * entries are gathered in three groups (PBB, tax, bill) and then merged under a seven-item cap
 * unless RegionUtils.showsAllMenus() is true. The OPD of the last matched category is saved under
 * OPD_WITH_TAX. The missing-area path and the Success, Failure and NoConnection branches all end
 * by calling HomeViewModel.buildMainMenu(viewModel), so that call sees whatever this method
 * staged.
 */
package app.home.menu

import android.text.TextUtils
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import co.id.valdevel.domain_garrodor.data.OpdDomainDao
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.domain_common.data.MenuDomainDao
import app.config4.AppConstants
import app.endpoints.ApiEndpoints
import id.fendador.feature_installer.ui.home.HomeViewModel
import app.ids.StringResources
import app.state.DrawableIds
import garrodor.R as GarrodorR
import app.config2.PrefsUtil
import app.region.RegionUtils
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import app.text.StringUtils
import app.text.StringUtils2
import tracking.ClickTracker
import usecase.getCategories

/**
 * Loads the OPD category menus of the selected area and populates pendingMenuItems.
 */
class ServiceMenuLoader(
    private val viewModel: HomeViewModel
) {

    /**
     * Suspends because getCategories is awaited; the menu is built only after the fetch result is
     * known.
     */
    suspend fun load() {
        val areaString = PrefsUtil.getPreference("SELECTED_AREA")
        var selectedArea: LocalGovtDomainDao? = null
        // An empty or missing preference skips parsing, and any exception thrown while parsing is
        // swallowed, so both cases leave selectedArea null.
        if (!TextUtils.isEmpty(areaString)) {
            try {
                selectedArea = ValdevelApp.gson.fromJson(areaString, LocalGovtDomainDao::class.java)
            } catch (_: Exception) {
            }
        }

        // With no usable area the main menu is built straight away, and pendingMenuItems is not
        // cleared on this path.
        if (selectedArea == null) {
            HomeViewModel.buildMainMenu(viewModel)
            return
        }

        val kabupatenKotaId = selectedArea.kabupatenKotaId
        val opdDomainDao = OpdDomainDao()
        // Only the region id is set here; the OPD id and name are filled later by whichever
        // matched block runs last.
        opdDomainDao.kabupatenKotaId = "" + kabupatenKotaId
        // Cleared before the fetch, so Failure and NoConnection also build the main menu from an
        // empty list and no entries from an earlier load survive.
        viewModel.pendingMenuItems.clear()

        val fetchResult = viewModel.useCase.getCategories(kabupatenKotaId)
        when (fetchResult) {
            is Success -> {
                val categories = fetchResult.data as List<CategoryDomainDao>
                // A single category becomes the chosen category, which makes the check below
                // false, so no entries are staged and only the main menu is built; a category
                // already set on the view model has the same effect.
                if (categories.size == 1) {
                    viewModel.categoryDomainDao = categories[0]
                }
                if (viewModel.categoryDomainDao == null) {
                    val pbbMenus = ArrayList<MenuDomainDao>()
                    val applicationModules = selectedArea.applicationModules

                    // lastOrNull means the last category with this code wins when codes repeat;
                    // orEmpty makes a null code compare as empty. The inner applicationModules
                    // lookup gates the entry, so a category the area has no module for is ignored.
                    val categoryDao010301 = categories.lastOrNull { StringUtils.orEmpty(it.code) == ApiEndpoints.taxCode010301 }
                    if (categoryDao010301 != null) {
                        if (applicationModules.lastOrNull { it.code == ApiEndpoints.taxCode010301 } != null) {
                            // Every matched block overwrites these two fields, so the saved OPD
                            // comes from the last match in the order 010301, E-SPPT,
                            // 010101/010102, 010201, 010202, 010204.
                            opdDomainDao.opdKabupatenKotaId = categoryDao010301.dinasId
                            opdDomainDao.opdKabupatenKotaName = categoryDao010301.opdName
                            pbbMenus.add(MenuDomainDao(
                                categoryDao010301.name,
                                DrawableIds.ic_home_pbb_services,
                                ValdevelApp.application.getString(
                                    StringResources.feature_tax_services_pbb_service,
                                    categoryDao010301.id,
                                    false
                                )
                            ))
                        }
                    }

                    // Either of the two codes selects the E-SPPT entry, and the module check
                    // accepts either code independently of which one the category had.
                    val categoryDaoEsppt = categories.lastOrNull {
                        StringUtils.orEmpty(it.code) == ApiEndpoints.taxCode010214 ||
                        StringUtils.orEmpty(it.code) == ApiEndpoints.taxCode010215
                    }
                    if (categoryDaoEsppt != null) {
                        if (applicationModules.lastOrNull { it.code == ApiEndpoints.taxCode010214 || it.code == ApiEndpoints.taxCode010215 } != null) {
                            opdDomainDao.opdKabupatenKotaId = categoryDaoEsppt.dinasId
                            opdDomainDao.opdKabupatenKotaName = categoryDaoEsppt.opdName
                            pbbMenus.add(MenuDomainDao(
                                categoryDaoEsppt.name,
                                DrawableIds.ic_home_esppt,
                                ValdevelApp.application.getString(
                                    StringResources.feature_tax_services_pbb_sppt,
                                    categoryDaoEsppt.id
                                )
                            ))
                        }
                    }

                    val taxMenus = ArrayList<MenuDomainDao>()
                    val categoryDao01 = categories.lastOrNull {
                        StringUtils.orEmpty(it.code) == ApiEndpoints.taxCode010101 ||
                        StringUtils.orEmpty(it.code) == ApiEndpoints.taxCode010102
                    }
                    if (categoryDao01 != null) {
                        if (applicationModules.lastOrNull { it.code == ApiEndpoints.taxCode010101 || it.code == ApiEndpoints.taxCode010102 } != null) {
                            opdDomainDao.opdKabupatenKotaId = categoryDao01.dinasId
                            opdDomainDao.opdKabupatenKotaName = categoryDao01.opdName
                            // When the 010101/010102 category and module are present, tax menus
                            // get two fixed entries (object management and tax report) plus one
                            // entry per registration category.
                            taxMenus.add(MenuDomainDao(
                                ValdevelApp.application.getString(StringResources.tax_object_management_),
                                DrawableIds.ic_home_op_manj,
                                ValdevelApp.application.getString(StringResources.feature_tax_management_nonpbb)
                            ))
                            taxMenus.add(MenuDomainDao(
                                categoryDao01.name,
                                DrawableIds.ic_home_report_sptpd,
                                ValdevelApp.application.getString(
                                    StringResources.feature_tax_services_tax_report,
                                    categoryDao01.id,
                                    false
                                )
                            ))
                            // Registration categories are picked only by their name containing
                            // taxpayerRegistrationLabel, without checking their code or
                            // applicationModules.
                            val registrationCategories = ArrayList<CategoryDomainDao>()
                            for (category in categories) {
                                if (StringUtils2.contains(StringUtils.orEmpty(category.name), ApiEndpoints.taxpayerRegistrationLabel, true)) {
                                    registrationCategories.add(category)
                                }
                            }
                            for (registrationCategory in registrationCategories) {
                                // The label is replaced by "Daftar WP" for the display name; for a
                                // name of the label followed by " Hotel", shortName becomes
                                // "Daftar WP Hotel" and takes the hotel icon below.
                                val shortName = app.text.StringUtils.replace(StringUtils.orEmpty(registrationCategory.name), ApiEndpoints.taxpayerRegistrationLabel, "Daftar WP", false)
                                // Branches are tried in order and the first match wins: "Daftar WP
                                // Hiburan SPA" gets the SPA icon, "Daftar WP Hiburan" the karaoke
                                // icon, and a name matching none falls back to ic_app.
                                val registrationIcon = when {
                                    StringUtils2.contains(shortName, "Hiburan", true) -> {
                                        if (StringUtils2.contains(shortName, "SPA", true)) DrawableIds.ic_home_regist_spa
                                        else DrawableIds.ic_home_regist_karaoke
                                    }
                                    StringUtils2.contains(shortName, "Hotel", true) -> DrawableIds.ic_home_regist_hotel
                                    StringUtils2.contains(shortName, "Parkir", true) -> DrawableIds.ic_home_regist_parkin
                                    StringUtils2.contains(shortName, "Resto", true) -> DrawableIds.ic_home_regist_resto
                                    StringUtils2.contains(shortName, "Air Tanah", true) -> DrawableIds.ic_home_regist_airtanah
                                    StringUtils2.contains(shortName, "Mineral", true) -> DrawableIds.ic_home_regist_mineral
                                    StringUtils2.contains(shortName, "Penerangan", true) -> DrawableIds.ic_home_regist_penerangan
                                    StringUtils2.contains(shortName, "Reklame", true) -> DrawableIds.ic_home_regist_reklame
                                    StringUtils2.contains(shortName, "Walet", true) -> DrawableIds.ic_home_regist_walet
                                    else -> DrawableIds.ic_app
                                }
                                // The target string carries the category name with spaces turned
                                // into underscores, its dinasId, id and estimation, then false and
                                // -1.
                                taxMenus.add(MenuDomainDao(
                                    shortName,
                                    registrationIcon,
                                    ValdevelApp.application.getString(
                                        GarrodorR.string.feature_garrodor_create,
                                        ClickTracker.replace(registrationCategory.name, " ", "_", false),
                                        registrationCategory.dinasId,
                                        registrationCategory.id,
                                        registrationCategory.estimation,
                                        false,
                                        -1
                                    )
                                ))
                            }
                        }
                    }

                    val billMenus = ArrayList<MenuDomainDao>()
                    // Unlike the earlier lookups, this and the next two compare it.code directly
                    // without orEmpty.
                    val categoryDao02 = categories.lastOrNull { it.code == ApiEndpoints.taxCode010201 }
                    if (categoryDao02 != null) {
                        if (applicationModules.lastOrNull { it.code == ApiEndpoints.taxCode010201 } != null) {
                            opdDomainDao.opdKabupatenKotaId = categoryDao02.dinasId
                            opdDomainDao.opdKabupatenKotaName = categoryDao02.opdName
                            // Both inquiry entries share one format string and differ by the first
                            // argument, VALUE_TEN here and VALUE_TWELVE for 010202; underscores in
                            // the category name become spaces.
                            billMenus.add(MenuDomainDao(
                                StringUtils.orEmpty(categoryDao02.name),
                                DrawableIds.ic_home_pbb_bill,
                                ValdevelApp.application.getString(
                                    StringResources.feature_tax_payment_tax_payment_inquiry,
                                    AppConstants.VALUE_TEN,
                                    -1,
                                    ClickTracker.replace(categoryDao02.name, "_", " ", false),
                                    false
                                )
                            ))
                        }
                    }

                    val categoryDao22 = categories.lastOrNull { it.code == ApiEndpoints.taxCode010202 }
                    if (categoryDao22 != null) {
                        if (applicationModules.lastOrNull { it.code == ApiEndpoints.taxCode010202 } != null) {
                            opdDomainDao.opdKabupatenKotaId = categoryDao22.dinasId
                            opdDomainDao.opdKabupatenKotaName = categoryDao22.opdName
                            billMenus.add(MenuDomainDao(
                                StringUtils.orEmpty(categoryDao22.name),
                                DrawableIds.ic_home_nonpbb_bill,
                                ValdevelApp.application.getString(
                                    StringResources.feature_tax_payment_tax_payment_inquiry,
                                    AppConstants.VALUE_TWELVE,
                                    -1,
                                    ClickTracker.replace(categoryDao22.name, "_", " ", false),
                                    false
                                )
                            ))
                        }
                    }

                    val categoryDao012 = categories.lastOrNull { it.code == ApiEndpoints.taxCode010204 }
                    if (categoryDao012 != null) {
                        if (applicationModules.lastOrNull { it.code == ApiEndpoints.taxCode010204 } != null) {
                            opdDomainDao.opdKabupatenKotaId = categoryDao012.dinasId
                            opdDomainDao.opdKabupatenKotaName = categoryDao012.opdName
                            // The payment entry carries the area name with spaces turned into
                            // underscores, the area id, the category name and the 010204 code.
                            billMenus.add(MenuDomainDao(
                                StringUtils.orEmpty(categoryDao012.name),
                                DrawableIds.ic_home_bphtb_bill,
                                ValdevelApp.application.getString(
                                    StringResources.feature_tax_payment_tax_payment,
                                    ClickTracker.replace(selectedArea.name, " ", "_", false),
                                    selectedArea.kabupatenKotaId,
                                    ClickTracker.replace(categoryDao012.name, "_", " ", false),
                                    ApiEndpoints.taxCode010204,
                                    false
                                )
                            ))
                        }
                    }

                    // PBB entries are always added in full and come first; only tax entries are
                    // trimmed by the cap.
                    viewModel.pendingMenuItems.addAll(pbbMenus)
                    // Beyond seven entries the tax menus are cut and an "other" entry is appended
                    if (pbbMenus.size + taxMenus.size + billMenus.size <= 7 || RegionUtils.showsAllMenus()) {
                        viewModel.pendingMenuItems.addAll(taxMenus)
                        viewModel.pendingMenuItems.addAll(billMenus)
                    } else {
                        // Example: 2 PBB, 6 tax and 2 bill entries total 10, so subList(0, 7 - 2 -
                        // 2) keeps 3 tax entries, giving 2 + 3 + 2 = 7 entries plus the "other"
                        // entry, 8 in all.
                        viewModel.pendingMenuItems.addAll(taxMenus.subList(0, 7 - pbbMenus.size - billMenus.size))
                        viewModel.pendingMenuItems.addAll(billMenus)
                        viewModel.pendingMenuItems.add(MenuDomainDao(
                            ValdevelApp.application.getString(StringResources.other_),
                            DrawableIds.ic_home_more,
                            ValdevelApp.application.getString(StringResources.other_tax_services)
                        ))
                    }
                    // An empty name means no matched block set it (or its opdName was empty), and
                    // the key is removed so an OPD from an earlier load is not kept.
                    if (TextUtils.isEmpty(opdDomainDao.opdKabupatenKotaName)) {
                        PrefsUtil.removePreference("OPD_WITH_TAX")
                    } else {
                        PrefsUtil.putPreference("OPD_WITH_TAX", ValdevelApp.gson.toJson(opdDomainDao))
                    }
                }
                // Reached whether or not entries were staged above, so the main menu is built from
                // the current pendingMenuItems.
                HomeViewModel.buildMainMenu(viewModel)
                return
            }
            is Failure -> {
                // On a failed fetch no entries are staged, and the menu is built from the list
                // emptied before the fetch.
                HomeViewModel.buildMainMenu(viewModel)
                return
            }
            is NoConnection -> HomeViewModel.buildMainMenu(viewModel)
        }
    }
}
