/*
 * Offers a static entry that passes a home fragment and an OPD straight to
 * OpdServicesLauncher.openServiceWithFilter; the constructor stores nothing.
 */
package app.home.ui;

import co.id.valdevel.domain_garrodor.data.OpdDomainDao;
import id.fendador.miterio.ui.home.CustomHomeFragment;

/** Opens the create-request list filtered to the OPD a service tile of type 0/1 names. */
public final class WithMeteranCreator {

    public WithMeteranCreator(Object owner) {
    }

    public static void pushAuthToken(CustomHomeFragment fragment, OpdDomainDao opd) {
        OpdServicesLauncher.INSTANCE.openServiceWithFilter(fragment, opd);
    }
}
