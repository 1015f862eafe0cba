/*
 * Wraps one nullable SnapstrukSumDao under trx, which is null by default.
 */
package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

@Keep
data class SnapstrukOCRDao(var trx: SnapstrukSumDao? = null)
