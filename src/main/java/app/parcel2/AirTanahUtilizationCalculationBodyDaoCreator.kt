/*
 * Parcelable.Creator for AirTanahUtilizationCalculationBodyDomainDao: createFromParcel delegates
 * to the type's Parcel constructor, and newArray allocates a null-filled array of the requested
 * size.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import com.valdevel.domain_tax_smartgov.data.AirTanahUtilizationCalculationBodyDomainDao

class AirTanahUtilizationCalculationBodyDaoCreator:Parcelable.Creator<AirTanahUtilizationCalculationBodyDomainDao>{

    override fun createFromParcel(source:Parcel):AirTanahUtilizationCalculationBodyDomainDao = AirTanahUtilizationCalculationBodyDomainDao(source)
    override fun newArray(size:Int):Array<AirTanahUtilizationCalculationBodyDomainDao?> = arrayOfNulls(size)
}
