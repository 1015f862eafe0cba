/*
 * Rebuilds JenisPelayananDomainDao by passing the Parcel to its Parcel constructor, and allocates
 * null-filled arrays of the requested size for array unparceling.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import com.valdevel.domain_tax_smartgov.data.JenisPelayananDomainDao

class JenisPelayananDaoCreator:Parcelable.Creator<JenisPelayananDomainDao>{

    override fun createFromParcel(source:Parcel):JenisPelayananDomainDao = JenisPelayananDomainDao(source)
    override fun newArray(size:Int):Array<JenisPelayananDomainDao?> = arrayOfNulls(size)
}
