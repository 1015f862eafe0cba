package app.tax.service

import common.result.Result2

/** The user's tax objects (its one implementation: app.fileviewer.di.TaxReportRepository). */
interface TaxObjectRepository {
    /** The user's non-PBB tax objects in kabupaten/kota [kabupatenKotaId]. */
    suspend fun fetchNonPbbReports(kabupatenKotaId: Int): Result2
}
