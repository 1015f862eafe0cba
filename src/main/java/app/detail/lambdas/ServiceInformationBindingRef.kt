package app.detail.lambdas

import android.view.View
import com.valdevel.feature_smartgov_lite.databinding.FragmentServiceInformationBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [FragmentServiceInformationBinding.bind].
 */
class ServiceInformationBindingRef : FunctionReferenceImpl(
    1,
    FragmentServiceInformationBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/valdevel/feature_smartgov_lite/databinding/FragmentServiceInformationBinding;",
    0
), Function1<View, Any?> {
    /**
     * Binds the given view with FragmentServiceInformationBinding.bind; the descriptor in the constructor names
     * this target method.
     */
    override fun invoke(view: View): FragmentServiceInformationBinding = FragmentServiceInformationBinding.bind(view)

    companion object {
        // Shared instance, so a new reference object is not created each time the binding is
        // needed.
        @JvmField val instance = ServiceInformationBindingRef()
    }
}
