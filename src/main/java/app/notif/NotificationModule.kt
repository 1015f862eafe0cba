/*
 * Creates a new NotificationViewModel per owner and fills its single constructor argument from the
 * Koin graph by type.
 */
package app.notif

import com.valdevel.feature_garrodor.ui.notif.NotificationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Koin: the notifications list's ViewModel, which no module fragment of the tree binds. */
val notificationModule = module {
    viewModel { NotificationViewModel(get()) }
}
