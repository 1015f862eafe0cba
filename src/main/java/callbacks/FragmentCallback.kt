/*
 * invoke casts the held fragment to the screen its kind expects: 11 reloads the Dukcapil services,
 * passing false, and 8 shows the filter screen's rules. Other kinds do nothing, and a screen of
 * the wrong type throws ClassCastException.
 */
package callbacks

import id.fendador.miterio.ui.dukcapil.DukcapilCreateRequestServicesFragment

/** A screen's retry action; kind 11 reloads the Dukcapil screen's services. */
class FragmentCallback(private val fragment: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> (fragment as DukcapilCreateRequestServicesFragment).loadServices(false)
            // the data-source filter screen, once the profile is known: its rule list
            8 -> (fragment as com.valdevel.feature_garrodor.ui.detail.PrivaRaInformationFilterFragment).showRules()
        }
    }
}
