package app.tax.service;

/**
 * The report-configuration repository as Koin binds it (its one implementation:
 * app.fileviewer.di.FileViewerModule).
 */
public interface TaxObjectService {
}
