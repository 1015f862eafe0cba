/*
 * Parcelable.Creator for MineralCalculationDomainDao: reading is delegated to the type's Parcel
 * constructor, and newArray returns an array of the given size filled with nulls.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import com.valdevel.domain_tax_smartgov.data.MineralCalculationDomainDao

class MineralCalculationDaoCreator:Parcelable.Creator<MineralCalculationDomainDao>{

    override fun createFromParcel(source:Parcel):MineralCalculationDomainDao = MineralCalculationDomainDao(source)
    override fun newArray(size:Int):Array<MineralCalculationDomainDao?> = arrayOfNulls(size)
}
