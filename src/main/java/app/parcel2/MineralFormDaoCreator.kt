/*
 * Restores MineralFormDomainDao from a Parcel via its Parcel constructor; newArray gives a
 * null-filled array whose length equals the requested size.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import com.valdevel.domain_tax_smartgov.data.MineralFormDomainDao

class MineralFormDaoCreator:Parcelable.Creator<MineralFormDomainDao>{

    override fun createFromParcel(source:Parcel):MineralFormDomainDao = MineralFormDomainDao(source)
    override fun newArray(size:Int):Array<MineralFormDomainDao?> = arrayOfNulls(size)
}
