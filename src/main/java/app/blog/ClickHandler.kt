package app.blog

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.formbuilder.ui.FormWidgetUtils
import app.ui.listeners.WebviewLauncher
import androidx.fragment.app.Fragment
import co.id.valdevel.domain_garrodor.data.WebviewCommonDomainDao
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.google.android.gms.maps.GoogleMap
import kotlin.jvm.internal.Ref

/**
 * One click listener shared by several screens; kind picks the branch, and first and second must
 * have the types that branch casts to, or the click throws ClassCastException. The screens'
 * branches stand in their own classes: kinds 0 and 1 in [TagChipClickListener] (blog form
 * screens), the village row (kind 7) in app.home.ui.VillageClickListener.
 */
class ClickHandler(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                // The two values come boxed in refs, so the launcher reads whatever they hold
                // at click time, not when the listener was built.
                val firstRef = first as Ref.ObjectRef<Fragment>
                val secondRef = second as Ref.ObjectRef<WebviewCommonDomainDao>
                WebviewLauncher.openWebview(
                    firstRef.element,
                    secondRef.element
                )
            }
            3 -> {
                // A null layout is allowed and makes the click do nothing.
                val layout = first as LinearLayout?
                val element = second as ElementDomainDao
                if (layout != null) {
                    // Any exception from the tag lookup or from clearing the error is swallowed,
                    // so clearing an error never crashes the form.
                    try {
                        layout.findViewWithTag<TextView>(FormWidgetUtils.titleKey(element))
                            ?.setError(null)
                    } catch (e: java.lang.Exception) {
                    }
                }
            }
            4 -> {
                val callback = first as (GoogleMap) -> Unit
                val googleMap = second as GoogleMap
                callback.invoke(googleMap)
            }
            5 -> {
                val callback = first as (LinearLayout) -> Unit
                val formContainer = second as LinearLayout
                callback.invoke(formContainer)
            }
            6 -> {
                val callback = first as (FormBuilderDomainDao) -> Unit
                val formBuilder = second as FormBuilderDomainDao
                callback.invoke(formBuilder)
            }
        }
    }
}
