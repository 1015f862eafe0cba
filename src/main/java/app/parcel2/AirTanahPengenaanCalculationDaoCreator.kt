/*
 * Parcelable.Creator that rebuilds AirTanahPengenaanCalculationDomainDao by passing the Parcel to
 * its Parcel constructor, and gives back null-filled arrays of the requested size.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import com.valdevel.domain_tax_smartgov.data.AirTanahPengenaanCalculationDomainDao

class AirTanahPengenaanCalculationDaoCreator:Parcelable.Creator<AirTanahPengenaanCalculationDomainDao>{

    override fun createFromParcel(source:Parcel):AirTanahPengenaanCalculationDomainDao = AirTanahPengenaanCalculationDomainDao(source)
    override fun newArray(size:Int):Array<AirTanahPengenaanCalculationDomainDao?> = arrayOfNulls(size)
}
