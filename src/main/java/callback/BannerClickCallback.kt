/*
 * Only a tapped item of type MiteRioCommonDomainDao is passed, with the fragment, to
 * WebhubNavigator; any other item is ignored.
 */
package callback

import app.webhub.WebhubNavigator
import com.valdevel.domain_miterio.data.MiteRioCommonDomainDao
import id.fendador.miterio.ui.home.CustomHomeFragment

/** A tapped home banner: its page opens in the web hub. */
class BannerClickCallback(val fragment: CustomHomeFragment, val kind: Int) : (Any) -> Unit {
    override fun invoke(item: Any) {
        if (item is MiteRioCommonDomainDao) WebhubNavigator.open(fragment, item)
    }
}
