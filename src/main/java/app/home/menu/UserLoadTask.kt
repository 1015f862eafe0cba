package app.home.menu

import app.loading.showLoading
import app.loading.showNoConnection
import app.state.ErrorEvent
import app.state.ValueHolder
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import id.fendador.feature_installer.ui.home.HomeViewModel
import app.wiring.DependencyPair
import kotlinx.coroutines.delay

class UserLoadTask(private val viewModel: HomeViewModel) {
    suspend fun execute() {
        viewModel.menuLiveData.showLoading()
        delay(100)
        val result = (viewModel.userUseCase as DependencyPair).membershipUserSync.loadProfile()
        if (result is Success) {
            val userModel = result.data
            viewModel.menuLiveData.setValue(ValueHolder(userModel))
        }
        if (result is Failure) {
            viewModel.menuLiveData.setValue(ErrorEvent(result.httpError.throwable))
        }
        if (result is NoConnection) {
            viewModel.menuLiveData.showNoConnection()
        }
    }
}
