/*
 * Creator that rebuilds JenisKeputusanDomainDao by handing the Parcel to its Parcel constructor;
 * newArray yields a null-filled array of the given size.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import com.valdevel.domain_tax_smartgov.data.JenisKeputusanDomainDao

class JenisKeputusanDaoCreator:Parcelable.Creator<JenisKeputusanDomainDao>{

    override fun createFromParcel(source:Parcel):JenisKeputusanDomainDao = JenisKeputusanDomainDao(source)
    override fun newArray(size:Int):Array<JenisKeputusanDomainDao?> = arrayOfNulls(size)
}
