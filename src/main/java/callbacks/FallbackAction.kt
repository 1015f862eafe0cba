package callbacks

import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import app.home.click.DukcapilNavigator as CustomHomeFragment
import id.fendador.miterio.ui.CustomCreateRequestServicesFragment

/**
 * Kind 10 of lambdas.FallbackAction (moved here; that class is not built, it reaches Koin
 * internals): after the login check, the district civil-registry tile opens the Dukcapil screen.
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
          CustomHomeFragment.navigateToDukcapil(receiver.dinasId,
              fragment, receiver.name ?: "")
        }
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
        fragment.elementSaver?.updateElement(receiver)
      }
    }
  }
}
