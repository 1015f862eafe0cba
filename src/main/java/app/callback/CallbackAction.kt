/*
 * Function object run as a home tile's deferred action. It acts only for kind 11, opening the
 * civil-registry services through DukcapilNavigator with 289 and the tile's name.
 */
package app.callback

import app.home.click.DukcapilNavigator
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.domain_miterio.data.MiteRioServiceDomainDao

/** A home tile's action once the user is signed in; kind 11: the civil-registry (Dukcapil) services, titled by the tile. */
class CallbackAction(val kind: Int, val dao: MiteRioServiceDomainDao, val fragment: BaseAppFragment) : () -> Unit {
    override fun invoke() {
        // Any other kind does nothing. A null tile name becomes an empty title.
        if (kind == 11) DukcapilNavigator.navigateToDukcapil(289, fragment, dao.name ?: "")
    }
}
