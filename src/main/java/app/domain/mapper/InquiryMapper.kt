/*
 * Builds one domain inquiry from a raw inquiry and a bill status, and turns missing money amounts
 * into zero. The detail record decides the object type. With no nop and no BPHTB numbers it fills
 * business-tax fields, with a nop it fills land-and-building fields, and otherwise it fills BPHTB
 * fields. Region settings from RegionUtils and fixed flavor literals choose which number becomes
 * the bill number. A null inquiry yields a blank domain object.
 */
package app.domain.mapper

import android.text.TextUtils
import app.config4.AppConstants
import app.endpoints.ApiEndpoints
import app.region.RegionUtils
import com.valdevel.data_tax_smartgov.data.InquiryDao
import com.valdevel.domain_tax_smartgov.data.InquiryDomainDao
import app.text.StringUtils
import java.math.BigDecimal

/**
 * Mapping [InquiryDao] ke [InquiryDomainDao].
 */
object InquiryMapper {

    /**
     * Returns a new object on every call; when dao is null none of its fields are set, not even
     * paymentMethod.
     */
    fun toDomain(dao: InquiryDao?, statusTagihan: String?): InquiryDomainDao {
        val inquiryDomainDao = InquiryDomainDao()
        if (dao != null) {
            inquiryDomainDao.nomorTagihan = dao.nomorTagihan
            // Null amounts become zero, so the arithmetic and comparisons further down always see
            // a number taken from the raw data.
            inquiryDomainDao.denda = if (dao.denda == null) BigDecimal.valueOf(0L) else dao.denda
            inquiryDomainDao.totalTagihan = if (dao.totalTagihan == null) BigDecimal.valueOf(0L) else dao.totalTagihan
            inquiryDomainDao.angsuranKe = dao.angsuranKe
            inquiryDomainDao.pembayaranKe = dao.pembayaranKe
            inquiryDomainDao.tanggalJatuhTempo = dao.tanggalJatuhTempo
            inquiryDomainDao.totalServiceCharge =
                if (dao.totalServiceCharge == null) BigDecimal.valueOf(0L) else dao.totalServiceCharge
            inquiryDomainDao.totalTagihanNetto =
                if (dao.totalTagihanNetto == null) BigDecimal.valueOf(0L) else dao.totalTagihanNetto
            // Status defaults to "00" and is replaced only when the caller passes a non-null
            // status.
            inquiryDomainDao.statusTagihan = "00"
            if (statusTagihan != null) {
                inquiryDomainDao.statusTagihan = statusTagihan
            }
            dao.detail?.let { detailDao ->
                inquiryDomainDao.luasBangunan = detailDao.luasBangunan
                inquiryDomainDao.luasTanah = detailDao.luasTanah
                // String concatenation turns each null part into the text null, which the replace
                // below swaps for a dash, so parts A, null, C, D, E end up as "A, -, C, D, E".
                val alamatOP = "" + detailDao.alamatOp +
                    ", " + detailDao.kelurahanOp +
                    ", " + detailDao.kecamatanOp +
                    ", " + detailDao.kabupatenKotaOp +
                    ", " + detailDao.propinsiOp
                inquiryDomainDao.alamatOp = StringUtils.replace(alamatOP, "null", "-", false)
                inquiryDomainDao.billNumber = detailDao.genBillNumber
                inquiryDomainDao.namaPajak = detailDao.namaPajak
                inquiryDomainDao.kodePajak = detailDao.kodePajak
                // All three identifiers being empty marks a business-tax object rather than a land
                // or BPHTB one, so typeOp becomes VALUE_TWELVE.
                if (TextUtils.isEmpty(detailDao.nop) &&
                    TextUtils.isEmpty(detailDao.nomorBphtb) &&
                    TextUtils.isEmpty(detailDao.noBphtb)
                ) {
                    inquiryDomainDao.typeOp = AppConstants.VALUE_TWELVE
                    inquiryDomainDao.npwpd = detailDao.npwpd
                    inquiryDomainDao.noOp = detailDao.nopd
                    inquiryDomainDao.namaOp = detailDao.namaUsaha
                    var month = "" + detailDao.periode
                    // Single-digit periods are padded, so periode 3 gives bulanPajak "03" and
                    // periodePajak is tahunPajak followed by "03"; periode 11 stays "11".
                    if (detailDao.periode < 10) {
                        month = "0" + detailDao.periode
                    }
                    inquiryDomainDao.bulanPajak = month
                    inquiryDomainDao.tahunPajak = "" + detailDao.tahunPajak
                    inquiryDomainDao.periodePajak = detailDao.tahunPajak.toString() + month
                    // The business address is used only when the object address is empty, and it
                    // overwrites the address built above.
                    if (TextUtils.isEmpty(detailDao.alamatOp)) {
                        val alamatOPN = "" + detailDao.alamatUsaha +
                            ", " + detailDao.kelurahanUsaha +
                            ", " + detailDao.kecamatanUsaha +
                            ", " + detailDao.kabupatenKotaUsaha +
                            ", " + detailDao.propinsiUsaha
                        inquiryDomainDao.alamatOp = StringUtils.replace(alamatOPN, "null", "-", false)
                    }
                    inquiryDomainDao.luasBangunan = detailDao.luasBangunan
                    inquiryDomainDao.luasTanah = detailDao.luasTanah
                    // With the module enabled and no generated bill number, billNumber falls back
                    // to the raw inquiry's nomorTagihan.
                    if (RegionUtils.isModuleEnabled(ApiEndpoints.taxCode010102) &&
                        TextUtils.isEmpty(detailDao.genBillNumber) &&
                        !TextUtils.isEmpty(dao.nomorTagihan)
                    ) {
                        inquiryDomainDao.billNumber = dao.nomorTagihan
                    }
                    // Nomor tagihan diambil dari genBillNumber tergantung flavor build dan wilayah terpilih
                    val KAB_KOT_ID = RegionUtils.getSelectedArea()!!.kabupatenKotaId
                    // The left side is always the literal "prod", so only the third comparison
                    // holds and isOtherArea is true exactly when the area id is not 107.
                    var isOtherArea = true
                    if ("prod" == "demo") {
                        isOtherArea = !(KAB_KOT_ID == 7)
                    } else if ("prod" == "dev") {
                        isOtherArea = !(KAB_KOT_ID == 22)
                    } else if ("prod" == "prod") {
                        isOtherArea = KAB_KOT_ID != 107
                    }
                    // For id 107, nomorTagihan is always replaced by genBillNumber. For other ids
                    // it is replaced only when the id is 103 or isRegionB is true, and otherwise
                    // the raw nomorTagihan stays.
                    if (isOtherArea) {
                        val isMatchingArea = if ("prod" == "dev") {
                            RegionUtils.getSelectedArea()!!.kabupatenKotaId == 211
                        } else if ("prod" == "demo") {
                            RegionUtils.getSelectedArea()!!.kabupatenKotaId == 211
                        } else if ("prod" == "prod") {
                            RegionUtils.getSelectedArea()!!.kabupatenKotaId == 103
                        } else false
                        if (isMatchingArea || RegionUtils.isRegionB()) {
                            inquiryDomainDao.nomorTagihan = detailDao.genBillNumber
                        }
                    } else {
                        inquiryDomainDao.nomorTagihan = detailDao.genBillNumber
                    }
                } else {
                    // Land-and-building and BPHTB objects take the taxpayer name and, when the
                    // object address is empty, a four-part taxpayer address without the province.
                    inquiryDomainDao.namaOp = detailDao.namaWp
                    if (TextUtils.isEmpty(detailDao.alamatOp)) {
                        val alamatOPN = "" + detailDao.alamatWp +
                            ", " + detailDao.kelurahanWp +
                            ", " + detailDao.kecamatanWp +
                            ", " + detailDao.kabupatenKotaWp
                        inquiryDomainDao.alamatOp = StringUtils.replace(alamatOPN, "null", "-", false)
                    }
                    inquiryDomainDao.luasBangunan = detailDao.luasBangunan
                    inquiryDomainDao.luasTanah = detailDao.luasTanah
                    inquiryDomainDao.tahunPajak = "" + detailDao.tahunPajak
                    inquiryDomainDao.periodePajak = "" + detailDao.tahunPajak
                    if (TextUtils.isEmpty(detailDao.nomorBphtb) &&
                        TextUtils.isEmpty(detailDao.noBphtb)
                    ) {
                        // An empty kodePajak in the detail falls back to VALUE_TEN; a non-empty
                        // one keeps the value copied above.
                        if (TextUtils.isEmpty(detailDao.kodePajak)) {
                            inquiryDomainDao.kodePajak = "" + AppConstants.VALUE_TEN
                        }
                        inquiryDomainDao.noOp = "" + detailDao.nop
                        inquiryDomainDao.typeOp = AppConstants.VALUE_TEN
                        // The bill number is nop followed directly by tahunPajak with no
                        // separator, so nop "0101" and tahunPajak 7 give "01017".
                        inquiryDomainDao.nomorTagihan = detailDao.nop.toString() + detailDao.tahunPajak
                    } else {
                        if (TextUtils.isEmpty(detailDao.kodePajak)) {
                            inquiryDomainDao.kodePajak = "" + AppConstants.VALUE_ELEVEN
                        }
                        val nomorBphtb = detailDao.nomorBphtb
                        // nomorBphtb takes priority, and noBphtb is used only when nomorBphtb is
                        // empty.
                        inquiryDomainDao.nomorTagihan =
                            if (TextUtils.isEmpty(nomorBphtb)) detailDao.noBphtb else nomorBphtb
                        // Separators are stripped, so a formatted "12.34-5" is stored as "12345";
                        // an empty value is stored as it is.
                        var noOP = detailDao.nopFormatted
                        if (!TextUtils.isEmpty(noOP)) {
                            noOP = StringUtils.replace(noOP, ".", "", false)
                            noOP = StringUtils.replace(noOP, "-", "", false)
                        }
                        inquiryDomainDao.noOp = noOP
                        inquiryDomainDao.typeOp = AppConstants.VALUE_ELEVEN
                        // genNumber is used only when there is no generated bill number; otherwise
                        // billNumber keeps genBillNumber from above.
                        if (TextUtils.isEmpty(detailDao.genBillNumber)) {
                            inquiryDomainDao.billNumber = detailDao.genNumber
                        }
                        // For BPHTB objects, luasBumi replaces the land area copied earlier.
                        inquiryDomainDao.luasTanah = detailDao.luasBumi
                        inquiryDomainDao.luasBangunan = detailDao.luasBangunan
                        inquiryDomainDao.namaOp = detailDao.namaPemilik
                        // Netto is recomputed only when it is zero. It becomes pokok when present,
                        // else totalTagihan minus denda when the total is positive, else zero;
                        // pokok null, total 150000 and denda 10000 give 140000.
                        if (inquiryDomainDao.totalTagihanNetto == null ||
                            inquiryDomainDao.totalTagihanNetto!!.compareTo(BigDecimal.valueOf(0L)) == 0
                        ) {
                            val netto: BigDecimal?
                            if (detailDao.pokok == null) {
                                if (inquiryDomainDao.totalTagihan != null) {
                                    if (inquiryDomainDao.totalTagihan!!.compareTo(BigDecimal.valueOf(0L)) > 0) {
                                        val denda = if (inquiryDomainDao.denda == null)
                                            BigDecimal.valueOf(0L)
                                        else
                                            inquiryDomainDao.denda
                                        netto = inquiryDomainDao.totalTagihan!!.subtract(denda)
                                    } else {
                                        netto = BigDecimal.valueOf(0L)
                                    }
                                } else {
                                    netto = BigDecimal.valueOf(0L)
                                }
                            } else {
                                netto = detailDao.pokok
                            }
                            inquiryDomainDao.totalTagihanNetto = netto
                        }
                    }
                }
            }
            // The payment choice is reset for every mapped inquiry, so no method arrives
            // preselected.
            inquiryDomainDao.paymentMethod = -1
            inquiryDomainDao.manualPaymentMethod = null
            inquiryDomainDao.clientCode = dao.clientCode
        }
        return inquiryDomainDao
    }

}
