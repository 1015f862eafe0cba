/*
 * Parcelable creator for KecamatanDomainDao: restores one through its Parcel constructor and
 * allocates null-filled arrays of the requested size.
 */
package app.parcelable

import android.os.Parcel
import android.os.Parcelable
import com.valdevel.domain_utils.data.KecamatanDomainDao

class KecamatanDomainDaoCreator : Parcelable.Creator<KecamatanDomainDao> {
    override fun createFromParcel(source: Parcel): KecamatanDomainDao {
        return KecamatanDomainDao(source)
    }
    override fun newArray(size: Int): Array<KecamatanDomainDao?> {
        return arrayOfNulls(size)
    }
}
