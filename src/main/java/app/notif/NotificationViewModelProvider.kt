/*
 * Supplies a NotificationViewModel on demand by passing the owner, Koin qualifier and parameter
 * producer to HeaderFactory.getViewModel on every invocation.
 */
package app.notif

import androidx.lifecycle.ViewModelStoreOwner
import app.firestore.HeaderFactory
import org.koin.core.qualifier.Qualifier as KoinQualifier
import com.valdevel.feature_garrodor.ui.notif.NotificationViewModel

class NotificationViewModelProvider(
	private val owner: ViewModelStoreOwner,
	private val qualifier: KoinQualifier?,
	private val parameters: (() -> Any?)?
) : Function0<NotificationViewModel> {
	override fun invoke(): NotificationViewModel =
		HeaderFactory.getViewModel(owner, qualifier, NotificationViewModel::class, parameters)
}
