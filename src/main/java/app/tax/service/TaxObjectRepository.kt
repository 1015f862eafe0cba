package app.tax.service

/**
 * The tax objects of the signed-in user; Koin binds it to app.fileviewer.di.TaxReportRepository.
 */
interface TaxObjectRepository
