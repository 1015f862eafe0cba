/*
 * Loads the current user through the view model and maps the outcome onto finishState: the user
 * data on success, the HTTP error's throwable on failure, or the no-connection state.
 */
package app.externaldata

import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import app.text.StringUtils
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import app.state.ErrorEvent
import app.state.ValueHolder

class LoadUserDataJob(
    private val viewModel: CreateMyRequestViewModel
) {
    suspend fun execute() {
        val result = viewModel.getUser()
        when (result) {
            is Success -> viewModel.finishState.postValue(ValueHolder(result.data))
            is Failure -> viewModel.finishState.postValue(ErrorEvent(result.httpError.throwable))
            is NoConnection -> StringUtils.postNoConnection(viewModel.finishState)
        }
    }
}
