/*
 * Loads the top favorites for the area the user selected, which is read from preferences. If no
 * area is stored, it posts an error at once. Otherwise it posts loading, waits 100 ms and fetches
 * favorites for that area's regency/city id. On success it replaces the view model's favorites
 * list and posts the result to resultLiveData.
 */
package app.favorite

import android.text.TextUtils
import app.config2.PrefsUtil
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import app.resources5.StringResources
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.domain_common.data.FavoriteDomainDao
import com.valdevel.feature_garrodor.ui.favorite.FavoriteViewModel
import common.result.Failure
import common.result.Result2
import common.result.Success
import kotlinx.coroutines.delay

// The selected area is stored as JSON; null when missing or unreadable
private fun readSelectedArea(): LocalGovtDomainDao? {
    val json = PrefsUtil.getPreference("SELECTED_AREA")
    if (TextUtils.isEmpty(json)) {
        return null
    }
    return try {
        ValdevelApp.gson.fromJson(json, LocalGovtDomainDao::class.java)
    } catch (e: Exception) {
        null
    }
}

suspend fun FavoriteViewModel.loadFavoriteList() {
    // This read only checks that an area exists; the id is read again after the delay.
    if (readSelectedArea() == null) {
        resultLiveData.postValue(ErrorEvent(Throwable(ValdevelApp.application.getString(StringResources.error_message_something_went_wrong_please_try_again))))
        return
    }
    resultLiveData.postValue(LoadingState())
    delay(100L)
    // If the preference is removed or becomes unreadable during the delay, this second read yields
    // null and getTopFavorites receives a null id.
    val kabupatenKotaId: Int? = readSelectedArea()?.kabupatenKotaId
    val result = useCase.getTopFavorites(kabupatenKotaId)
    if (result is Success) {
        val list = result.data as List<FavoriteDomainDao>
        // Results replace the existing favorites, so repeated loads do not duplicate them.
        favorites.clear()
        favorites.addAll(list)
        // The posted value is the fetched list, not the favorites collection just refilled.
        resultLiveData.postValue(ValueHolder(list))
    }
    // Results that are neither Success nor Failure post nothing after LoadingState.
    if (result is Failure) {
        resultLiveData.postValue(ErrorEvent(result.httpError.throwable))
    }
}
