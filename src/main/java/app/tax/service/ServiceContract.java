package app.tax.service;

/**
 * The tax-report source as Koin hands it to {@link app.fileviewer.factory.DelegatingSource}
 * (its one implementation: app.fileviewer.di.TaxRemoteDataSource).
 */
public interface ServiceContract {
}
