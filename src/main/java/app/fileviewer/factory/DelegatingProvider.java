/*
 * Adapts a TaxObjectRepository to TaxRepositoryRef by keeping it in a public final field that is
 * set once at construction.
 */
package app.fileviewer.factory;

import app.tax.service.TaxObjectRepository;

public final class DelegatingProvider implements TaxRepositoryRef {
    public final TaxObjectRepository delegate;

    public DelegatingProvider(TaxObjectRepository taxObjectRepository) {
        this.delegate = taxObjectRepository;
    }
}
