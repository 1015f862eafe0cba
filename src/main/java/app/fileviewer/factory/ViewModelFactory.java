/*
 * Holds no state, and its constructor does not keep the TaxObjectService it takes.
 */
package app.fileviewer.factory;

import app.tax.service.TaxObjectService;

public final class ViewModelFactory {
    public ViewModelFactory(TaxObjectService taxObjectService) {
    }
}
