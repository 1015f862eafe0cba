/*
 * Parcelable creator for KelurahanDomainDao: restores one through its Parcel constructor and
 * allocates null-filled arrays of the requested size.
 */
package app.parcelable

import android.os.Parcel
import android.os.Parcelable
import com.valdevel.domain_utils.data.KelurahanDomainDao

class KelurahanDomainDaoCreator : Parcelable.Creator<KelurahanDomainDao> {
    override fun createFromParcel(source: Parcel): KelurahanDomainDao {
        return KelurahanDomainDao(source)
    }
    override fun newArray(size: Int): Array<KelurahanDomainDao?> {
        return arrayOfNulls(size)
    }
}
