/*
 * Creator that rebuilds WaterMeterDomainDao by handing the Parcel to its Parcel constructor, and
 * allocates null-filled arrays of the given size.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import com.valdevel.domain_tax_smartgov.data.WaterMeterDomainDao

class WaterMeterDaoCreator:Parcelable.Creator<WaterMeterDomainDao>{

    override fun createFromParcel(source:Parcel):WaterMeterDomainDao = WaterMeterDomainDao(source)
    override fun newArray(size:Int):Array<WaterMeterDomainDao?> = arrayOfNulls(size)
}
