/*
 * Rebuilds MineralTypeReferenceDomainDao by delegating to its Parcel constructor, and supplies
 * null-filled arrays of the requested size when an array of these objects is unparceled.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import com.valdevel.domain_tax_smartgov.data.MineralTypeReferenceDomainDao

class MineralTypeReferenceDaoCreator:Parcelable.Creator<MineralTypeReferenceDomainDao>{

    override fun createFromParcel(source:Parcel):MineralTypeReferenceDomainDao = MineralTypeReferenceDomainDao(source)
    override fun newArray(size:Int):Array<MineralTypeReferenceDomainDao?> = arrayOfNulls(size)
}
