/*
 * Restores WaterMeterUtilizationDomainDao by passing the Parcel to its Parcel constructor;
 * newArray returns a typed array of the requested length in which every slot is null.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import com.valdevel.domain_tax_smartgov.data.WaterMeterUtilizationDomainDao

class WaterMeterUtilizationDaoCreator:Parcelable.Creator<WaterMeterUtilizationDomainDao>{

    override fun createFromParcel(source:Parcel):WaterMeterUtilizationDomainDao = WaterMeterUtilizationDomainDao(source)
    override fun newArray(size:Int):Array<WaterMeterUtilizationDomainDao?> = arrayOfNulls(size)
}
