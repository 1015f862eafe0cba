/*
 * Works on a form's element views and map fragments, finding each one through tags built by
 * FormWidgetUtils, so those keys must match the ones used when the views were created. A map
 * fragment's tag leads to its title view's tag by swapping the prefix, which ties fragment cleanup
 * to those views still being in the layout. It also reads stored element data: an integer from
 * ';'-separated values and an element copy from JSON saved in preferences.
 */
package app.formbuilder.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.config2.PrefsUtil
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.domain_form_builder.data.OptionDomainDao
import com.google.android.gms.maps.SupportMapFragment
import app.text.StringUtils
import app.text.StringUtils2

/**
 * Helpers for the element views and map fragments of a form.
 */
object ElementViewUtil {

    /**
     * Does nothing when fragment is null, not even clearing the layout.
     */
    fun clearChildFragments(fragment: Fragment?, layout: LinearLayout) {
        if (fragment != null) {
            val fm = fragment.childFragmentManager
            for (child in fm.fragments) {
                val tag = child.tag
                if (tag != null) {
                    // A child fragment counts as this layout's only if a TextView tagged with its
                    // tag, supportMapFragmentPrefix swapped for titlePrefix, is found in the
                    // layout, which is why fragments are removed before removeAllViews.
                    val tapFire: TextView? = layout.findViewWithTag<TextView>(
                        StringUtils.replace(
                            tag,
                            FormWidgetUtils.supportMapFragmentPrefix,
                            FormWidgetUtils.titlePrefix,
                            false
                        )
                    )
                    if (tapFire != null) {
                        // Each removal gets its own transaction, and commit schedules it rather
                        // than running it at once.
                        val transaction = fm.beginTransaction()
                        transaction.remove(child)
                        transaction.commit()
                    }
                }
            }
            layout.removeAllViews()
        }
    }

    /**
     * Reads the part before the first ';' of the stored value as an integer, so 3;Yes gives 3. If
     * that gives nothing and the element has exactly one option, that option's value is read the
     * same way. A value without ';' gives null.
     */
    fun getSelectedIntegerValue(elementDomainDao: ElementDomainDao?): Int? {
        var localInteger: Int? = null
        if (elementDomainDao != null) {
            if (elementDomainDao.elementResult != null && elementDomainDao.elementResult?.value != null) {
                val tapZip = elementDomainDao.elementResult?.value
                if (tapZip != null) {
                    if (StringUtils2.contains(
                            tapZip,
                            ";",
                            false
                        )
                    ) {
                        localInteger = StringUtils2.split(tapZip, arrayOf(";")).get(0).toInt()
                    }
                }
            }
            if (localInteger == null && elementDomainDao.options.size == 1) {
                val tapZip = (elementDomainDao.options.get(0) as OptionDomainDao).value
                if (tapZip != null) {
                    if (StringUtils2.contains(
                            tapZip,
                            ";",
                            false
                        )
                    ) {
                        localInteger = StringUtils2.split(tapZip, arrayOf(";")).get(0).toInt()
                    }
                }
            }
        }
        return localInteger
    }

    @JvmStatic
    fun cloneElement(elementDomainDao: ElementDomainDao): ElementDomainDao {
        return try {
            ValdevelApp.gson.fromJson(
                PrefsUtil.getPreference(
                    FormWidgetUtils.fileElementDaoKey(elementDomainDao)
                ),
                ElementDomainDao::class.java
            ) as ElementDomainDao
        } catch (e: Exception) {
            elementDomainDao
        }
    }

    /**
     * Hides only the info panel tagged for elementId; a missing panel is ignored.
     */
    fun hideElement(layout: LinearLayout, elementId: Int) {
        val info = layout.findViewWithTag<LinearLayout?>(
            FormWidgetUtils.infoMapLayoutKey(
                elementId
            )
        )
        if (info != null) {
            info.visibility = View.GONE
        }
    }

    fun showElement(
        fragment: Fragment,
        container: LinearLayout,
        elementId: Int,
        formElement: FormBuilderDomainDao,
        locationCallback: (FormBuilderDomainDao) -> Unit
    ) {
        // The map step is best effort: a missing or differently typed fragment makes the cast
        // throw, the exception is swallowed, and the info panel below is still shown.
        try {
            val mapFragment = fragment.childFragmentManager
                .findFragmentByTag(FormWidgetUtils.supportMapFragmentPrefix + elementId) as SupportMapFragment
            mapFragment.getMapAsync(
                LocationCameraCallback(
                    0,
                    formElement
                )
            )
        } catch (ignored: Exception) {
        }
        val info = container.findViewWithTag<LinearLayout?>(
            FormWidgetUtils.infoMapLayoutKey(elementId)
        )
        if (info != null) {
            info.visibility = View.VISIBLE
            val tapGrid = container.findViewWithTag<TextView?>(
                FormWidgetUtils.infoMapTextViewKey(elementId)
            )
            if (tapGrid != null) {
                // The panel shows the title and the description on separate lines, and tapping it
                // passes the same form to locationCallback.
                tapGrid.setText(formElement.title + "\n" + formElement.description)
            }
            info.setOnClickListener { locationCallback(formElement) }
        }
    }
}
