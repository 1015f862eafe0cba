/*
 * Parcelable.Creator that restores PadConfigurationDomainDao through its Parcel constructor and
 * returns a null-filled array of the given size from newArray.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import com.valdevel.domain_tax_smartgov.data.PadConfigurationDomainDao

class PadConfigurationDaoCreator:Parcelable.Creator<PadConfigurationDomainDao>{

    override fun createFromParcel(source:Parcel):PadConfigurationDomainDao = PadConfigurationDomainDao(source)
    override fun newArray(size:Int):Array<PadConfigurationDomainDao?> = arrayOfNulls(size)
}
