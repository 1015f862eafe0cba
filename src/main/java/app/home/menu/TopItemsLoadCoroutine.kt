/*
 * Fills the home banner with up to five blog posts for the area saved under "SELECTED_AREA". The
 * area is decoded the same way as for menu loading, then posts are fetched through the
 * BlogRepository reached from taxUtilsUseCase. On success, bannerItems is replaced and posted
 * through bannerLiveData. A Failure, a NoConnection result, a missing area or any exception leaves
 * the banner unchanged.
 */
package app.home.menu

import android.text.TextUtils
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.domain_utils.data.BlogDomainDao
import id.fendador.feature_installer.ui.home.HomeViewModel
import app.blog.data.BlogServiceHolder
import app.blog3.BlogRepository
import app.config2.PrefsUtil
import common.result.Failure
import common.result.NoConnection
import common.result.Result2
import common.result.Success
import app.state.ValueHolder

suspend fun topItemsLoadCoroutine(viewModel: HomeViewModel) {
    try {
        val mintPreference = PrefsUtil.getPreference("SELECTED_AREA")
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

        // currentLocation!! throws when no area is stored; the outer catch absorbs that, so no
        // fetch is made.
        val bannerResult: Result2 = ((viewModel.taxUtilsUseCase as BlogServiceHolder).dataSource as BlogRepository).fetchBlogList(
            1,
            30,
            currentLocation!!.kabupatenKotaId,
            false
        )

        when (bannerResult) {
            is Success -> {
                val auxiliaryList = bannerResult.data as List<BlogDomainDao>
                viewModel.bannerItems.clear()
                val pendingList: MutableList<BlogDomainDao> = java.util.ArrayList()
                // This keeps at most the first five posts: 12 fetched posts give 5, and 3 give all
                // 3.
                if (auxiliaryList.size > 5) {
                    pendingList.addAll(auxiliaryList.subList(0, 5))
                } else {
                    pendingList.addAll(auxiliaryList)
                }
                viewModel.bannerItems.addAll(pendingList)
                // postValue is used so the update can be made from a background coroutine.
                viewModel.bannerLiveData.postValue(
                    ValueHolder<List<BlogDomainDao>>(
                        viewModel.bannerItems
                    )
                )
            }
            is Failure -> Unit
            is NoConnection -> Unit
        }
    } catch (e: Exception) {
    }
}
