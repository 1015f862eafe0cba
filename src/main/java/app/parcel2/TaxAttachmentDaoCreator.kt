/*
 * Parcelable.Creator for TaxAttachmentDomainDao: reading is delegated to the type's Parcel
 * constructor, and newArray returns a null-filled array of the given size.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import com.valdevel.domain_tax_smartgov.data.TaxAttachmentDomainDao

class TaxAttachmentDaoCreator:Parcelable.Creator<TaxAttachmentDomainDao>{

    override fun createFromParcel(source:Parcel):TaxAttachmentDomainDao = TaxAttachmentDomainDao(source)
    override fun newArray(size:Int):Array<TaxAttachmentDomainDao?> = arrayOfNulls(size)
}
