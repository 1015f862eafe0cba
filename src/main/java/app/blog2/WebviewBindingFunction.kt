/*
 * Exposes FragmentWebviewBinding.bind as a Kotlin function type, for callers that expect a
 * View-to-binding factory.
 */
package app.blog2

import android.view.View
import com.valdevel.feature_utils.databinding.FragmentWebviewBinding

/**
 * Function reference to [FragmentWebviewBinding.bind].
 */
object WebviewBindingFunction : Function1<View, FragmentWebviewBinding> {
    override fun invoke(view: View): FragmentWebviewBinding = FragmentWebviewBinding.bind(view)
}
