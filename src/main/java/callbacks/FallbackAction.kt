/*
 * One Function0 serves several screens: invoke switches on kind and casts target and extra to the
 * types that kind expects before acting. Kinds 2, 4 and 9 clear a form element's picked file and
 * redraw the element, 7 opens an apply form by URI, and 10 opens the Dukcapil screen for a
 * matching category. An unlisted kind does nothing, and a target or extra of another type throws
 * ClassCastException.
 */
package callbacks

import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import app.home.click.DukcapilNavigator
import id.fendador.miterio.ui.CustomCreateRequestServicesFragment
import android.net.Uri
import app.state.NavigationHelper
import app.config2.StringResources
import com.valdevel.component_base_feature.BaseFragment
import com.valdevel.feature_garrodor.ui.valredex.ValreDexFragment
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment
import com.valdevel.domain_form_builder.data.ElementDomainDao

/**
 * Kind 10 of lambdas.FallbackAction (moved here; that class is not built, it reaches Koin
 * internals): after the login check, the district civil-registry tile opens the Dukcapil screen;
 * kind 7, the job fair's vacancy, opens its apply form; kind 2 removes the form's picked file.
 */
class FallbackAction(
  @JvmField val kind: Int,
  @JvmField val target: Any?,
  @JvmField val extra: Any?,
) : Function0<Unit> {
  override fun invoke() {
    when (kind) {
      10 -> {
        val receiver: CategoryDomainDao = target as CategoryDomainDao
        val innerExtra: Any? = extra
        val fragment: CustomCreateRequestServicesFragment = innerExtra as
            CustomCreateRequestServicesFragment
        // Only the category whose id matches the fragment's service id navigates; any other
        // category does nothing.
        if (receiver.id == fragment.dukcapilServiceId) {
          // A category with no name passes an empty string rather than null.
          DukcapilNavigator.navigateToDukcapil(receiver.dinasId,
              fragment, receiver.name ?: "")
        }
      }
      2 -> {
        // Kind 2 of lambdas.FallbackAction (moved here): the form's picked file is removed from its
        // element (path cleared, send status reset) and the element drawn again.
        val receiver: ElementDomainDao = target as ElementDomainDao
        val fragment: CreateMyRequestFragment = extra as CreateMyRequestFragment
        val attachmentDomainDao = receiver.attachmentDomainDao
        // An element without an attachment skips the clearing but is still handed back to be
        // redrawn.
        if (attachmentDomainDao != null) {
          attachmentDomainDao.filePath = null
          attachmentDomainDao.sendStatus = 0
        }
        // With no form controller nothing is redrawn, yet the cleared path and status stay on the
        // element.
        fragment.formController?.updateElement(receiver)
      }
      // kind 4 of lambdas.FallbackAction: the same for the group form's picked file
      4 -> {
        val receiver = target as ElementDomainDao
        val fragment = extra as com.valdevel.feature_garrodor.ui.group.GroupFormFragment
        // The same clearing as kind 2, written with let; a null attachment is skipped.
        receiver.attachmentDomainDao?.let {
          it.filePath = null
          it.sendStatus = 0
        }
        fragment.formBuilder?.updateElement(receiver)
      }
      7 -> {
        // Kind 7 of lambdas.FallbackAction (moved here): a vacancy of the job fair opens its
        // apply form (feature_valredex_create, the request form's link shape).
        val receiver: ValreDexFragment = target as ValreDexFragment
        val category: CategoryDomainDao = extra as CategoryDomainDao
        // The link is the create string resource filled with the category's name (spaces turned to
        // underscores, so "Job Fair" becomes "Job_Fair"), its dinasId, id and estimation, then
        // true and -1.
        NavigationHelper.navigateToUri(BaseFragment.Companion, receiver,
            Uri.parse(receiver.getString(StringResources.feature_valredex_create, category.name
            ?.replace(" ", "_", false), category.dinasId, category.id,
            category.estimation, true, -1)))
      }
      // kind 9 of lambdas.FallbackAction: the data-source detail's "delete the picked file" (the
      // element's attachment is emptied and drawn again)
      9 -> {
        val receiver = target as com.valdevel.domain_form_builder.data.ElementDomainDao
        val fragment = extra as com.valdevel.feature_garrodor.ui.privaRa.PrivaRaDetailFragment
        val attachmentDomainDao = receiver.attachmentDomainDao
        if (attachmentDomainDao != null) {
          attachmentDomainDao.filePath = null
          attachmentDomainDao.sendStatus = 0
        }
        // A null elementSaver leaves the element cleared but not redrawn.
        fragment.elementSaver?.updateElement(receiver)
      }
    }
  }
}
