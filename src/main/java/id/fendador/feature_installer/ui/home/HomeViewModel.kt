/*
 * Holds the home screen's menu lists and event sources, and runs its data loads on an IO coroutine
 * context. The three load methods each hand this model to a loader inside launchSafe.
 * buildMainMenu fills mainMenuItems from the selected area and categoryDomainDao, then calls
 * loadContactMenu. loadContactMenu fills contactMenuItems from preferences and then fires
 * contactLiveData. The lists are fixed instances that are cleared and refilled in place, so a view
 * should read them after the matching event fires.
 */
package id.fendador.feature_installer.ui.home

import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.valdevel.component_base_feature.BaseViewModel
import com.valdevel.core.ValdevelApp.Companion.application
import com.valdevel.domain_common.data.MenuDomainDao
import usecase.ApiClient
import draft.data.DraftFavoriteRepository
import app.config2.CoroutineContexts
import app.config2.LiveEventSource
import app.config2.PrefsUtil
import app.resources4.StringResources as FeatureIds
import app.resources4.StringResources as GarrodorStrings
import app.region.RegionUtils
import app.state.DrawableIds
import app.state.StringResources
import app.state.ValueHolder
import repository.OperationalHourRepository
import app.wiring.UserRepository
import app.home.menu.NotificationLoadTask
import app.home.menu.UserLoadTask
import app.home.menu.topItemsLoadCoroutine
import com.valdevel.domain_utils.data.BlogDomainDao
import kotlin.coroutines.CoroutineContext

class HomeViewModel(
        val userUseCase: UserRepository,
        val useCase: ApiClient,
        val taxUtilsUseCase: OperationalHourRepository,
        commonUseCase: DraftFavoriteRepository
) : BaseViewModel() {
    /**
     * Returns the IO context of a new CoroutineContexts instance on each call.
     */
    override fun provideContext(): CoroutineContext {
        return CoroutineContexts().ioContext
    }

    val menuLiveData = LiveEventSource<Any>()
    val alertLiveData = LiveEventSource<Any>()
    val contactLiveData = LiveEventSource<Any>()
    /**
     * Rebuilt in place by buildMainMenu; being a val, the list instance itself is never replaced.
     */
    val mainMenuItems = arrayListOf<MenuDomainDao>()
    val pendingMenuItems = arrayListOf<MenuDomainDao>()
    /**
     * Filled only by loadContactMenu, which clears it first.
     */
    val contactMenuItems = arrayListOf<MenuDomainDao>()
    val draftMenuItems = arrayListOf<MenuDomainDao>()


    /**
     * When this is non-null, buildMainMenu leaves out the service and favorite entries, so set it
     * before building the menu.
     */
    var categoryDomainDao: CategoryDomainDao? = null
    val loadingLiveData = LiveEventSource<Boolean>()
    /**
     * Emptied by reset when the home's view goes away.
     */
    val bannerItems = ArrayList<BlogDomainDao>()

    /** The area's blog highlights (at most five), which the home shows for guests and users alike. */
    val defaultMenuLiveData = LiveEventSource<Any>()
    /**
     * An alias getter that returns the same source as defaultMenuLiveData, so observers of either
     * name see the same events.
     */
    val bannerLiveData get() = defaultMenuLiveData

    /** The signed-in user's profile, on menuLiveData. */
    fun getMenu() = launchSafe { UserLoadTask(this).execute() }

    /** The blog highlights, on defaultMenuLiveData. */
    fun getDefaultMenu() = launchSafe { topItemsLoadCoroutine(this) }

    /** The unread notifications of the user, on alertLiveData (loaded once per run). */
    fun loadNotificationCount() = launchSafe { NotificationLoadTask(this).execute() }

    /** Drops the loaded highlights when the home's view goes. */
    fun reset() {
        bannerItems.clear()
    }

    companion object Builder {
        @JvmStatic
        fun buildMainMenu(model: HomeViewModel) {
            // With no selected area the main menu is left as it was, and only the contact menu is
            // rebuilt.
            val area = RegionUtils.getSelectedArea()
            if (area != null) {
                val myKeycode = area.kabupatenKotaId
                val mainMenuItems = model.mainMenuItems
                // Cleared first so repeated calls don't pile up duplicate entries.
                mainMenuItems.clear()

                // Example: with no category the menu is service, history, favorite, draft; with a
                // category set it is only history, draft.
                if (model.categoryDomainDao == null) {
                    // The service entry's target string depends on whether the area is the Bogor
                    // region, and is formatted with the service label.
                    mainMenuItems.add(
                            MenuDomainDao(
                                    application.getString(StringResources.service),
                                    DrawableIds.ic_home_service,
                                    application.getString(if (RegionUtils.isBogorRegion()) FeatureIds.feature_garrodor_bogor_create_request_services else FeatureIds.feature_garrodor_create_request_services,
                                            application.getString(GarrodorStrings.service))
                            )
                    )
                }

                // History and draft are added whatever the category.
                mainMenuItems.add(
                        MenuDomainDao(
                                application.getString(StringResources.history),
                                DrawableIds.ic_home_history,
                                application.getString(StringResources.feature_garrodor_my_request)
                        )
                )
                if (model.categoryDomainDao == null) {
                    mainMenuItems.add(
                            MenuDomainDao(
                                    application.getString(StringResources.favorite),
                                    DrawableIds.ic_home_favorite,
                                    application.getString(FeatureIds.feature_favorite)
                            )
                    )
                }
                mainMenuItems.add(
                        MenuDomainDao(
                                application.getString(StringResources.draft),
                                DrawableIds.ic_home_draft,
                                application.getString(FeatureIds.feature_draft)
                        )

                )

                // The Job Fair entry is only shown in the dev environment for area 535
                val owner = "prod";
                when {
                    owner.equals("dev") -> {
                        when(myKeycode){
                            535 -> {
                                mainMenuItems.add(MenuDomainDao(
                                    "Job Fair",
                                    DrawableIds.ic_home_service,
                                    application?.getString(FeatureIds.feature_valredex)
                                ))
                            }
                        }
                    }
                }

                // The contact menu is rebuilt in both branches, so contactLiveData fires even when
                // no area is selected.
                model.loadContactMenu()
            } else {
                model.loadContactMenu()
            }
        }
    }

    /**
     * Each contact entry is added only if its preference is non-null, so the list may end up
     * empty. Example: if only CONTACT_US_WA is set, the list holds a single WhatsApp entry.
     */
    fun loadContactMenu() {
        val contactMenuItems = contactMenuItems
        contactMenuItems.clear()
        val contactPhone = PrefsUtil.getDefaultPreference("CONTACT_US_PHONE")
        if (contactPhone != null) {
            contactMenuItems.add(MenuDomainDao(application?.getString(StringResources.phone),
                    DrawableIds.ic_home_contact_phone, contactPhone))
        }
        val contactWA = PrefsUtil.getDefaultPreference("CONTACT_US_WA")
        if (contactWA != null) {
            contactMenuItems.add(MenuDomainDao(application?.getString(StringResources.whatsapp),
                    DrawableIds.ic_home_contact_wa, contactWA))
        }
        val contactEmail = PrefsUtil.getDefaultPreference("CONTACT_US_EMAIL")
        if (contactEmail != null) {
            contactMenuItems.add(MenuDomainDao(application?.getString(StringResources.email),
                    DrawableIds.ic_home_contact_email, contactEmail))
        }
        // Fired after the list is complete so observers read the final contents; the payload is
        // just true, and the entries are read from contactMenuItems.
        contactLiveData.value = ValueHolder(true)
    }
}
