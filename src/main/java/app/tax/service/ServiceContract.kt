package app.tax.service

/**
 * The tax reports (PBB, non-PBB); Koin binds it to app.fileviewer.di.TaxRemoteDataSource.
 */
interface ServiceContract
