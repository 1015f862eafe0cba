/*
 * Rebuilds ElementResultDomainDao objects from a Parcel through the class's Parcel constructor,
 * and makes null-filled arrays of the requested size.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.valdevel.domain_form_builder.data.ElementResultDomainDao

object ElementResultDomainCreator : Parcelable.Creator<ElementResultDomainDao> {
    override fun createFromParcel(parcel: Parcel): ElementResultDomainDao = ElementResultDomainDao(parcel)

    override fun newArray(size: Int): Array<ElementResultDomainDao?> = arrayOfNulls(size)
}
