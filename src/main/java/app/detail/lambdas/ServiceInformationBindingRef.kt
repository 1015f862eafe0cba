package app.detail.lambdas

import android.view.View
import ui.binding.FormBuilderBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [FormBuilderBinding.bind].
 */
class ServiceInformationBindingRef : FunctionReferenceImpl(
    1,
    FormBuilderBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/valdevel/feature_smartgov_lite/databinding/FragmentServiceInformationBinding;",
    0
), Function1<View, FormBuilderBinding> {
    /**
     * Binds the given view with FormBuilderBinding.bind; the descriptor in the constructor names
     * this target method.
     */
    override fun invoke(view: View): FormBuilderBinding = FormBuilderBinding.bind(view)

    companion object {
        // Shared instance, so a new reference object is not created each time the binding is
        // needed.
        @JvmField val instance = ServiceInformationBindingRef()
    }
}
