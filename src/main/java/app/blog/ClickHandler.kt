/*
 * A single click listener whose kind picks the action and fixes the runtime types of its two
 * untyped arguments. Kinds 0 and 1 remove a tag chip from the tag group of the create or update
 * fragment. Kind 2 opens a webview. Kind 3 clears the error on a form field title. Kinds 4 to 6
 * pass the second argument to a callback held in the first. Any other kind opens a village's
 * website.
 */
package app.blog

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.formbuilder.ui.FormWidgetUtils
import app.ui.listeners.WebviewLauncher
import app.home.ui.VillageAdapter
import androidx.fragment.app.Fragment
import co.id.valdevel.domain_garrodor.data.WebviewCommonDomainDao
import com.valdevel.domain_miterio.data.MiteRioDesaDomainDao
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.feature_garrodor.ui.create.webview.WebviewDetailFragment
import com.valdevel.feature_utils.ui.blog.create.CreateBlogFragment
import com.valdevel.feature_utils.ui.blog.create.UpdateBlogFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.chip.Chip
import id.fendador.miterio.ui.village.VillageFragment
import kotlin.jvm.internal.Ref

class ClickHandler(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        // An argument that does not match its kind throws ClassCastException when clicked.
        when (kind) {
            0 -> {
                val fragment = first as CreateBlogFragment
                val chip = second as Chip
                fragment.binding.tagGroup.removeView(chip)
            }
            1 -> {
                val fragment = first as UpdateBlogFragment
                val chip = second as Chip
                fragment.binding.tagGroup.removeView(chip)
            }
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
                // A null layout is allowed and skips the clear.
                val layout = first as LinearLayout?
                val element = second as ElementDomainDao
                if (layout != null) {
                    try {
                        // Looks up the TextView tagged with the title key of this element and sets
                        // its error to null. If no view has the tag the call does nothing, and any
                        // exception thrown during the lookup is caught and ignored.
                        layout.findViewWithTag<TextView>(FormWidgetUtils.titleKey(element))
                            ?.setError(null)
                    } catch (e: java.lang.Exception) {
                    }
                }
            }
            4 -> {
                // A cast to a function type checks only the arity at runtime, so a callback
                // expecting another argument type fails only when it is invoked.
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
            else -> {
                val adapter = first as VillageAdapter
                val village = second as MiteRioDesaDomainDao
                // The adapter's desacallback must be a VillageFragment, or this cast throws.
                val fragment = adapter.desacallback as VillageFragment
                WebviewDetailFragment.openWebview(
                    fragment,
                    WebviewCommonDomainDao(village.id, null, village.website, null, null, 1)
                )
            }
        }
    }
}
