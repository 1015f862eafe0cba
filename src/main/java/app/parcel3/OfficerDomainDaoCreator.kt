/*
 * Builds a Parcelable.Creator that rebuilds an OfficerDomainDao from a Parcel through its Parcel
 * constructor and makes null-filled arrays of any requested size.
 */
package app.parcel3

import android.os.Parcel
import android.os.Parcelable
import com.valdevel.domain_user.data.OfficerDomainDao

fun OfficerDomainDaoCreator(): Parcelable.Creator<OfficerDomainDao> = object : Parcelable.Creator<OfficerDomainDao> {
    override fun createFromParcel(p: Parcel): OfficerDomainDao {
        val recreated = OfficerDomainDao(p)
        return recreated
    }

    override fun newArray(size: Int): Array<OfficerDomainDao?> = arrayOfNulls(size)
}
