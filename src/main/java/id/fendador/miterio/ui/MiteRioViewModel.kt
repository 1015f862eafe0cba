/*
 * Holds the home screen's data as pairs of a LiveEventSource and a backing list for categories,
 * services, opd, intro, banners, news and requests, plus a menu list and a status source. Each
 * public loader function launches its work through launchSafe and builds a loader object inside
 * that block. provideContext hands the base class an IO coroutine context.
 */
package id.fendador.miterio.ui

import com.valdevel.component_base_feature.BaseViewModel
import app.config2.CoroutineContexts
import app.config2.LiveEventSource
import app.miterio.viewmodel.CategoryListLoader
import app.miterio.viewmodel.FilteredCommodityLoader
import app.miterio.viewmodel.ListLoader
import app.miterio.viewmodel.RowsLoader
import com.valdevel.domain_miterio.data.MiteRioCommodityItemDomainDao
import com.valdevel.domain_miterio.data.MiteRioDesaDomainDao
import com.valdevel.domain_miterio.data.MiteRioNewsDomainDao
import kotlin.coroutines.CoroutineContext
import usecase.BandungKabUseCase

class MiteRioViewModel constructor(
    val miteRioUseCase: BandungKabUseCase
) : BaseViewModel() {
    /**
     * Returns the IO context of a new CoroutineContexts instance on each call.
     */
    override fun provideContext(): CoroutineContext {
        return CoroutineContexts().ioContext
    }

    val categoryLiveData = LiveEventSource<Any>()
    /**
     * Element types are as follows: categoryList holds MiteRioNewsDomainDao, opdList holds
     * MiteRioCommodityItemDomainDao and newsList holds MiteRioDesaDomainDao, while the remaining
     * lists hold Any.
     */
    val categoryList = arrayListOf<MiteRioNewsDomainDao>()

    val serviceLiveData = LiveEventSource<Any>()
    val serviceList = arrayListOf<Any>()

    init {
        // created but not kept
        LiveEventSource<Any>()
        arrayListOf<Any>()
    }

    val opdLiveData = LiveEventSource<Any>()
    val opdList = arrayListOf<MiteRioCommodityItemDomainDao>()

    init {
        // created but not kept
        LiveEventSource<Any>()
        arrayListOf<Any>()
    }

    val introLiveData = LiveEventSource<Any>()
    val introList = arrayListOf<Any>()

    val bannerLiveData = LiveEventSource<Any>()
    val bannerList = arrayListOf<Any>()

    val newsLiveData = LiveEventSource<Any>()
    val newsList = arrayListOf<MiteRioDesaDomainDao>()

    /**
     * menuList has no matching LiveEventSource, and statusLiveData below has no backing list.
     */
    val menuList = arrayListOf<Any>()

    val requestLiveData = LiveEventSource<Any>()
    val requestList = arrayListOf<Any>()

    val statusLiveData = LiveEventSource<Any>()

    /** Market prices of the home: the staple commodities of [market] ("semua": every market). */
    fun getCategories(filterEnabled: Boolean, market: String) = launchSafe { FilteredCommodityLoader(filterEnabled, this, market)() }

    /** The home's service tiles, in rows. */
    fun getServices() = launchSafe { RowsLoader(this)() }

    /** The social-aid links the home shows on its intro. */
    fun initData() = launchSafe { ListLoader(this)() }

    /** The regional news posts. */
    fun getNews() = launchSafe { CategoryListLoader(this)() }
}
