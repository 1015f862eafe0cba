package id.fendador.miterio.ui

import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import co.id.valdevel.domain_garrodor.data.OpdDomainDao
import com.valdevel.component_base_feature.BaseViewModel
import app.config2.CoroutineContexts
import app.config2.LiveEventSource
import kotlin.coroutines.CoroutineContext
import usecase.BandungKabUseCase

class MiteRioViewModel constructor(
    private val miteRioUseCase: BandungKabUseCase
) : BaseViewModel() {
    override fun provideContext(): CoroutineContext {
        // ViewModel coroutines run on the IO context by default.
        return CoroutineContexts().ioContext
    }

    val categoryLiveData = LiveEventSource<CategoryDomainDao>()
    /**
     * The lists are mutable and public; any holder of the ViewModel can change them.
     */
    val categoryList = arrayListOf<CategoryDomainDao>()

    val serviceLiveData = LiveEventSource<CategoryDomainDao>()
    val serviceList = arrayListOf<CategoryDomainDao>()

    init {
        // created but not kept
        LiveEventSource<Any>()
        arrayListOf<Any>()
    }

    val opdLiveData = LiveEventSource<OpdDomainDao>()
    val opdList = arrayListOf<OpdDomainDao>()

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
    val newsList = arrayListOf<Any>()

    val menuList = arrayListOf<Any>()

    val requestLiveData = LiveEventSource<Any>()
    val requestList = arrayListOf<Any>()

    val statusLiveData = LiveEventSource<Any>()
}
