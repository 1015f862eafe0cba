/*
 * Shows loading on errorResult, suspends for 100 ms, then starts a new thread running
 * LoginStartRunnable with the email, attempt and 2.
 */
package app.login.flow

import app.text.StringUtils
import com.valdevel.feature_user.ui.login.LoginViewModel
import kotlinx.coroutines.delay

internal suspend fun runLoginDelayedStart(viewModel: LoginViewModel, email: String, attempt: Int) {
    StringUtils.showLoading(viewModel.errorResult)
    delay(100L)
    val worker = Thread(LoginStartRunnable(viewModel, email, attempt, 2))
    worker.start()
}
