/*
 * Creator for MineralReferenceDetailDomainDao: createFromParcel hands the Parcel to the type's
 * Parcel constructor, and newArray allocates a null-filled array of the given size.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import com.valdevel.domain_tax_smartgov.data.MineralReferenceDetailDomainDao

class MineralReferenceDetailDaoCreator:Parcelable.Creator<MineralReferenceDetailDomainDao>{

    override fun createFromParcel(source:Parcel):MineralReferenceDetailDomainDao = MineralReferenceDetailDomainDao(source)
    override fun newArray(size:Int):Array<MineralReferenceDetailDomainDao?> = arrayOfNulls(size)
}
