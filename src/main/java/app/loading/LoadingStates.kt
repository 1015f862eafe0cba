package app.loading

import androidx.lifecycle.MutableLiveData
import app.state.EmptyState
import app.state.LoadingState

/*
 * Emit helpers for screen-state streams. Every helper posts, so it may be called from any thread;
 * the loading ones post a LoadingState, the no-connection ones an EmptyState.
 */

/** Posts a LoadingState. */
fun MutableLiveData<in LoadingState>.emitLoading() = postValue(LoadingState())

/** Posts a LoadingState. */
fun MutableLiveData<in LoadingState>.showLoading() = postValue(LoadingState())

/** Posts a LoadingState. */
fun MutableLiveData<in LoadingState>.setLoading() = postValue(LoadingState())

/** Posts a LoadingState. */
fun MutableLiveData<in LoadingState>.postLoading() = postValue(LoadingState())

/** Posts an EmptyState: the request found no connection. */
fun MutableLiveData<in EmptyState>.emitNoConnection() = postValue(EmptyState())

/** Posts an EmptyState: the request found no connection. */
fun MutableLiveData<in EmptyState>.showNoConnection() = postValue(EmptyState())

/** Posts an EmptyState, which ends the loading state with the no-connection view. */
fun MutableLiveData<in EmptyState>.hideLoading() = postValue(EmptyState())

/** Posts an EmptyState, which ends the loading state with the no-connection view. */
fun MutableLiveData<in EmptyState>.clearLoading() = postValue(EmptyState())

/** Posts an EmptyState: the request found no connection. */
fun MutableLiveData<in EmptyState>.setNoInternet() = postValue(EmptyState())

/** Posts an EmptyState: the request found no connection. */
fun MutableLiveData<in EmptyState>.setNoConnection() = postValue(EmptyState())

/** Posts an EmptyState: the request found no connection. */
fun MutableLiveData<in EmptyState>.postNoConnection() = postValue(EmptyState())

/** Posts an EmptyState. */
fun MutableLiveData<in EmptyState>.postEmpty() = postValue(EmptyState())

/** Posts a LoadingState to liveData (the same as liveData.showLoading()). */
@JvmName("showLoadingOn")
fun showLoading(liveData: MutableLiveData<in LoadingState>) = liveData.showLoading()

/** Posts an EmptyState to liveData (the same as liveData.showNoConnection()). */
@JvmName("showNoConnectionOn")
fun showNoConnection(liveData: MutableLiveData<in EmptyState>) = liveData.showNoConnection()
