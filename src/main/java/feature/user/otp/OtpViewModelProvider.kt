/*
 * Supplies the OTP view model on demand by resolving it through HeaderFactory for the given store
 * owner, optional Koin qualifier and lazily evaluated parameters.
 */
package feature.user.otp

import androidx.lifecycle.ViewModelStoreOwner
import com.valdevel.feature_user.ui.otp.OtpViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier
import app.firestore.HeaderFactory

class OtpViewModelProvider(
    private val receiverType: ViewModelStoreOwner,
    private val qualifier: KoinQualifier?,
    private val parameters: () -> Any?
) : () -> OtpViewModel {
    override fun invoke() = HeaderFactory.resolveViewModel(receiverType, qualifier, OtpViewModel::class, parameters)
}
