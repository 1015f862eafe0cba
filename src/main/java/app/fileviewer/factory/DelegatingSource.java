/*
 * Adapts a ServiceContract to GarrodorModule by keeping it in a public final field that is fixed
 * at construction.
 */
package app.fileviewer.factory;

import app.tax.service.ServiceContract;

public final class DelegatingSource implements GarrodorModule {
    public final ServiceContract delegate;

    public DelegatingSource(ServiceContract serviceContract) {
        this.delegate = serviceContract;
    }
}
