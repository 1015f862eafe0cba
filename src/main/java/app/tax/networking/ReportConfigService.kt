package app.tax.networking

/** The tax backend's report-configuration API as Retrofit builds it (app/di5); no call of it is known. */
interface ReportConfigService
