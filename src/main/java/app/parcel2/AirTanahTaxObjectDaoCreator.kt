/*
 * Rebuilds AirTanahTaxObjectDomainDao from a Parcel via its Parcel constructor; newArray returns
 * an array of the given size holding only nulls.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import com.valdevel.domain_tax_smartgov.data.AirTanahTaxObjectDomainDao

class AirTanahTaxObjectDaoCreator:Parcelable.Creator<AirTanahTaxObjectDomainDao>{

    override fun createFromParcel(source:Parcel):AirTanahTaxObjectDomainDao = AirTanahTaxObjectDomainDao(source)
    override fun newArray(size:Int):Array<AirTanahTaxObjectDomainDao?> = arrayOfNulls(size)
}
