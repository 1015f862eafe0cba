package app.home.menu

import android.text.TextUtils
import app.config2.AppHelper
import app.config2.PrefsUtil
import app.loading.showNoConnection
import app.state.ErrorEvent
import app.state.ValueHolder
import co.id.valdevel.domain_garrodor.data.NotificationDomainDao
import com.valdevel.core.ValdevelApp
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import id.fendador.feature_installer.ui.home.HomeViewModel
import ticket.TicketRepository
import usecase.ApiClient2

class NotificationLoadTask(private val viewModel: HomeViewModel) {
    suspend fun execute() {
        // Only load while the stored marker is still empty
        if (!TextUtils.isEmpty(PrefsUtil.getPreference(ValdevelApp.firstTimeKey)))
            return
        val result = ((viewModel.useCase as ApiClient2).repository as TicketRepository).fetchTicketStats(0, 10, true)
        if (result is Success) {
            val temp = result.data as List<NotificationDomainDao>
            val list = mutableListOf<NotificationDomainDao>()
            val unR = arrayListOf<NotificationDomainDao>()
            temp.forEach {
                if (it.isRead == 0) {
                    unR.add(it)
                }
            }
            list.addAll(unR)
            PrefsUtil.putPreference(ValdevelApp.firstTimeKey, ValdevelApp.firstTimeKey)

            if (list.size > 0) {
                AppHelper.setBadgeCount(list.size)
            }
            viewModel.alertLiveData.setValue(ValueHolder(list))
        }
        if (result is Failure) {
            viewModel.alertLiveData.setValue(ErrorEvent(result.httpError.throwable))
        }
        if (result is NoConnection) {
            viewModel.alertLiveData.showNoConnection()
        }
    }
}
