/*
 * Checks that a favorite's regency/city still appears among the application modules before handing
 * it on. It posts loading to loadingState and waits 100 ms before fetching. The fetch outcome is
 * then turned into an error, a no-connection signal or the favorite itself, all posted to
 * loadingState.
 */
package app.favorite

import app.endpoints.ApiEndpoints
import app.state.ErrorEvent
import app.state.ValueHolder
import app.resources5.StringResources
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.domain_common.data.FavoriteDomainDao
import com.valdevel.feature_garrodor.ui.favorite.FavoriteViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Result2
import common.result.Success
import app.text.StringUtils
import util.CoroutineDelay

suspend fun FavoriteViewModel.syncFavoriteDomain(favoriteDomainDao: FavoriteDomainDao) {
    StringUtils.postLoading(loadingState)
    CoroutineDelay.delay(100L)
    val result = taxUtilsUseCase.getApplicationModules(false, ApiEndpoints.allFilterValue, false) as Result2
    if (result !is Success) {
        // A result that is none of Success, Failure or NoConnection posts nothing, so loadingState
        // keeps the loading value.
        if (result !is Failure) {
            if (result is NoConnection) {
                StringUtils.postNoConnection(loadingState)
                return
            }
            return
        }
        // A Failure passes on the throwable from its HTTP error unchanged.
        loadingState.postValue(ErrorEvent(result.httpError.throwable))
        return
    }
    // Only areas with the favorite's regency/city id count as a match
    val arrayList = ArrayList<LocalGovtDomainDao?>()
    for (localGovtDomainDao in result.data as List<LocalGovtDomainDao?>) {
        // The !! throws if the returned list contains a null entry.
        if (localGovtDomainDao!!.kabupatenKotaId == favoriteDomainDao.kabkotId) {
            arrayList.add(localGovtDomainDao)
        }
    }
    if (arrayList.size > 0) {
        // What is posted is the favorite itself, not the matching areas; one match is enough.
        loadingState.postValue(ValueHolder(favoriteDomainDao))
        return
    }
    // With no matching area, a generic "something went wrong" error is posted instead.
    loadingState.postValue(ErrorEvent(Throwable(ValdevelApp.application.getString(StringResources.error_message_something_went_wrong))))
}
