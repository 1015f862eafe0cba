/*
 * Rebuilds AttachmentDomainDao objects from a Parcel through the class's Parcel constructor, and
 * makes null-filled arrays of the requested size.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.valdevel.domain_form_builder.data.AttachmentDomainDao

object AttachmentDomainCreator : Parcelable.Creator<AttachmentDomainDao> {
    override fun createFromParcel(parcel: Parcel): AttachmentDomainDao = AttachmentDomainDao(parcel)

    override fun newArray(size: Int): Array<AttachmentDomainDao?> = arrayOfNulls(size)
}
