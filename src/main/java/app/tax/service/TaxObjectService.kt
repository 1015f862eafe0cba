package app.tax.service

/**
 * The tax report configuration the file viewer reads (app.fileviewer.di.FileViewerModule).
 */
interface TaxObjectService
