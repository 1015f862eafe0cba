/*
 * Stores a deferred action as a code plus two untyped slots, and each branch casts those slots to
 * the types it needs, so a caller that pairs a code with the wrong objects gets a
 * ClassCastException at invoke time. Some branches compute a value: a datastore file, a parameters
 * holder or a log line. Others mutate the objects they were given and return Unit. The class holds
 * no state beyond its three constructor fields; all effects land on target, extra or the
 * singletons they reach.
 */
package lambdas

import android.content.Context
import android.net.Uri
import cache.Cache
import cache.Descriptor
import cache.SingleFactory
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import co.id.valdevel.domain_garrodor.data.OpdDomainDao
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.component_base_feature.BaseFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_miterio.data.MiteRioServiceDomainDao
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment
import com.valdevel.feature_garrodor.ui.group.GroupFormFragment
import com.valdevel.feature_garrodor.ui.valredex.CompaniesFragment
import com.valdevel.feature_garrodor.ui.valredex.CompanyDetailFragment
import com.valdevel.feature_garrodor.ui.valredex.ValreDexFragment
import com.valdevel.feature_garrodor.ui.notif.NotificationFragment
import com.valdevel.feature_garrodor.ui.privaRa.PrivaRaDetailFragment
import app.flow.Connection
import app.flow.PoolHolder
import formbuilder.FormController
import id.fendador.miterio.ui.CustomCreateRequestServicesFragment
import id.fendador.miterio.ui.home.CustomHomeFragment
import java.io.File
import app.state.NavigationHelper
import app.params.ParametersHolder
import org.koin.core.qualifier.Qualifier as KoinQualifier
import app.resources3.StringResources
import scope.ScopeHolder
import startup.KoinStarter

// Several unrelated actions share this class; [kind] selects which one runs.
class FallbackAction(
  @JvmField val kind: Int,
  @JvmField val target: Any?,
  @JvmField val extra: Any?,
) : Function0<Any> {
  /**
   * Code 10 has no branch here, so it reaches the else branch along with every value outside 0..15
   * and is treated as a SingleFactory.
   */
  override fun invoke(): Any {
    when (kind) {
      0 -> {
        val receiver: Context = target as Context
        val innerExtra: Any? = extra
        val config: DataStoreConfig = innerExtra as DataStoreConfig
        // Resolves under the application's files directory; for a config named "settings" the
        // result is filesDir/datastore/settings.preferences_pb.
        return File(receiver.applicationContext.filesDir, "datastore/" + config.name +
            ".preferences_pb")
      }
      1 -> {
        val receiver: PoolHolder = target as PoolHolder
        val innerExtra: Any? = extra
        val listener: Connection = innerExtra as Connection
        val observer = receiver.observer
        // The removal and the emptiness check run under the same lock, so no listener can be added
        // between them; tracking stops only when this call really removed the listener and left
        // none, so removing an unknown listener never stops it.
        synchronized(observer.lock) {
          if (observer.listeners.remove(listener) && observer.listeners.isEmpty()) {
            observer.stopTracking()
          }
        }
        return Unit
      }
      2 -> {
        val receiver: ElementDomainDao = target as ElementDomainDao
        val innerExtra: Any? = extra
        val fragment: CreateMyRequestFragment = innerExtra as CreateMyRequestFragment
        val attachmentDomainDao = receiver.attachmentDomainDao
        // Clears the attachment's path and resets its send status to 0 before rebinding, so the
        // views are redrawn with the attachment emptied; an element without an attachment is only
        // rebound. Codes 3, 4 and 9 do the same and differ only in which binder redraws.
        if (attachmentDomainDao != null) {
          attachmentDomainDao.setFilePath(null)
          attachmentDomainDao.setSendStatus(0)
        }
        fragment.formController.bindElementViews(receiver)
        return Unit
      }
      3 -> {
        val receiver: ElementDomainDao = target as ElementDomainDao
        val innerExtra: Any? = extra
        val formController: FormController = innerExtra as FormController
        val attachmentDomainDao = receiver.attachmentDomainDao
        if (attachmentDomainDao != null) {
          attachmentDomainDao.setFilePath(null)
          attachmentDomainDao.setSendStatus(0)
        }
        formController.bindElementViews(receiver)
        return Unit
      }
      4 -> {
        val receiver: ElementDomainDao = target as ElementDomainDao
        val innerExtra: Any? = extra
        val fragment: com.valdevel.feature_garrodor.ui.group.GroupFormFragment = innerExtra as
            com.valdevel.feature_garrodor.ui.group.GroupFormFragment
        val attachmentDomainDao = receiver.attachmentDomainDao
        if (attachmentDomainDao != null) {
          attachmentDomainDao.setFilePath(null)
          attachmentDomainDao.setSendStatus(0)
        }
        fragment.formBuilder.bindElementViews(receiver)
        return Unit
      }
      5 -> {
        val receiver: CompaniesFragment = target as CompaniesFragment
        val innerExtra: Any? = extra
        val category: CategoryDomainDao = innerExtra as CategoryDomainDao
        // Spaces in the name become underscores before it is formatted into the route, so "Opd
        // One" turns into "Opd_One"; the formatted string is then parsed into a Uri and navigated
        // from this fragment.
        NavigationHelper.navigateToUri(BaseFragment.Companion, receiver,
            Uri.parse(receiver.getString(StringResources.feature_valredex_company_detail,
                category.getDinasId(), category.getOpdName().replace(" ", "_", false))))
        return Unit
      }
      6 -> {
        val receiver: CompanyDetailFragment = target as CompanyDetailFragment
        val innerExtra: Any? = extra
        val category: CategoryDomainDao = innerExtra as CategoryDomainDao
        // Formats the create route from the name (spaces to underscores), the dinas id, the id and
        // the estimation, followed by a literal true and -1; code 7 builds the same Uri from a
        // different fragment.
        NavigationHelper.navigateToUri(BaseFragment.Companion, receiver,
            Uri.parse(receiver.getString(StringResources.feature_valredex_create, category.getName()
            .replace(" ", "_", false), category.getDinasId(), category.getId(),
            category.getEstimation(), true, -1)))
        return Unit
      }
      7 -> {
        val receiver: ValreDexFragment = target as ValreDexFragment
        val innerExtra: Any? = extra
        val category: CategoryDomainDao = innerExtra as CategoryDomainDao
        NavigationHelper.navigateToUri(BaseFragment.Companion, receiver,
            Uri.parse(receiver.getString(StringResources.feature_valredex_create, category.getName()
            .replace(" ", "_", false), category.getDinasId(), category.getId(),
            category.getEstimation(), true, -1)))
        return Unit
      }
      8 -> {
        val receiver: com.valdevel.feature_garrodor.ui.notif.NotificationFragment = target as
            com.valdevel.feature_garrodor.ui.notif.NotificationFragment
        val innerExtra: Any? = extra
        val deepLink: String = innerExtra as String
        // Uri.parse does not validate its input, so a malformed link string is passed on rather
        // than rejected here.
        receiver.openDeepLink(Uri.parse(deepLink), true)
        return Unit
      }
      9 -> {
        val receiver: ElementDomainDao = target as ElementDomainDao
        val innerExtra: Any? = extra
        val fragment: com.valdevel.feature_garrodor.ui.privaRa.PrivaRaDetailFragment = innerExtra
            as com.valdevel.feature_garrodor.ui.privaRa.PrivaRaDetailFragment
        val attachmentDomainDao = receiver.attachmentDomainDao
        if (attachmentDomainDao != null) {
          attachmentDomainDao.setFilePath(null)
          attachmentDomainDao.setSendStatus(0)
        }
        fragment.elementSaver.bindElementViews(receiver)
        return Unit
      }
      // kind 10 (the Dukcapil tile after login) moved to callbacks.FallbackAction
      11 -> {
        val receiver: MiteRioServiceDomainDao = target as MiteRioServiceDomainDao
        // When the service has no action nothing happens, and both paths return Unit; otherwise
        // the action string is parsed into an OpdDomainDao, whose kabupaten/kota id drives the
        // navigation together with the service's name.
        val action: String? = receiver.getAction()
        if (action != null) {
          val innerExtra: Any? = extra
          val fragment: BaseAppFragment = innerExtra as BaseAppFragment
          val parser = ValdevelApp.gson
          val deserializedAction: OpdDomainDao = parser.deserialize(OpdDomainDao::class.java, action) as
              OpdDomainDao
          CustomHomeFragment.navigateToDukcapil(deserializedAction.getOpdKabupatenKotaId(),
              fragment, receiver.getName())
          return Unit
        }
        return Unit
      }
      12 -> {
        val receiver: ScopeHolder = target as ScopeHolder
        // Puts extra at index 0, ahead of anything the definition's factory supplied, so a factory
        // result of [a, b] becomes [extra, a, b]; with no factory, or one that returns null, a new
        // holder contains only extra.
        val parametersFactory: (() -> ParametersHolder?)? = receiver.definition.parameters
        var defaultParams: ParametersHolder? = null
        if (parametersFactory != null) {
          defaultParams = parametersFactory.invoke()
          if (defaultParams != null) {
            defaultParams.values.add(0, extra)
            return defaultParams
          }
        }
        defaultParams = ParametersHolder()
        defaultParams.values.add(0, extra)
        return defaultParams
      }
      13 -> {
        // Builds a log line such as "|- create scope - id:'main' q:null"; string concatenation
        // prints a null qualifier as "null".
        val innerExtra: Any? = extra
        val qualifier: KoinQualifier? = innerExtra as KoinQualifier?
        return "|- create scope - id:'" + target + "' q:" + qualifier
      }
      14 -> {
        val receiver: KoinStarter = target as KoinStarter
        val innerExtra: Any? = extra
        val modules: List<*> = innerExtra as List<*>
        // Loads the list into the registry with the starter's own options; the element types of
        // the list are not checked here.
        receiver.registry.loadModules(modules, receiver.options)
        return Unit
      }
      15 -> {
        val receiver: Cache = target as Cache
        val innerExtra: Any? = extra
        val instanceContext: Descriptor? = innerExtra as Descriptor?
        val id: String? = instanceContext?.scope?.id
        // Creates an instance only when none is stored under this scope id, so repeated calls for
        // the same scope reuse the first one.
        if (receiver.instances[id] == null) {
          receiver.instances[instanceContext!!.scope!!.id] = (receiver.create(instanceContext))
        }
        return Unit
      }
      else -> {
        val receiver: SingleFactory = target as SingleFactory
        // Creates the value on first use only; later calls find it set and leave it as it is.
        if (receiver.value == null) {
          val innerExtra: Any? = extra
          val instanceContext: Descriptor = innerExtra as Descriptor
          receiver.value = receiver.create(instanceContext)
        }
        return Unit
      }
    }
  }
}
