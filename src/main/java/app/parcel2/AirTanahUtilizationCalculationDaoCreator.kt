/*
 * Restores AirTanahUtilizationCalculationDomainDao from a Parcel through its Parcel constructor,
 * and supplies null-filled typed arrays of any requested size for Parcelable array reads.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import com.valdevel.domain_tax_smartgov.data.AirTanahUtilizationCalculationDomainDao

class AirTanahUtilizationCalculationDaoCreator:Parcelable.Creator<AirTanahUtilizationCalculationDomainDao>{

    override fun createFromParcel(source:Parcel):AirTanahUtilizationCalculationDomainDao = AirTanahUtilizationCalculationDomainDao(source)
    override fun newArray(size:Int):Array<AirTanahUtilizationCalculationDomainDao?> = arrayOfNulls(size)
}
