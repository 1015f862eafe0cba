package app.fileviewer.factory;

/**
 * The tax-object repository as the request screens take it (Koin: {@link DelegatingProvider}).
 */
public interface TaxRepositoryRef {
}
