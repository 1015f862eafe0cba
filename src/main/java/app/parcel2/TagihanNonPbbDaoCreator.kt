/*
 * Rebuilds TagihanNonPbbDomainDao by passing the Parcel to its Parcel constructor; newArray
 * allocates a typed array of the requested size holding only nulls.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import com.valdevel.domain_tax_smartgov.data.TagihanNonPbbDomainDao

class TagihanNonPbbDaoCreator:Parcelable.Creator<TagihanNonPbbDomainDao>{

    override fun createFromParcel(source:Parcel):TagihanNonPbbDomainDao = TagihanNonPbbDomainDao(source)
    override fun newArray(size:Int):Array<TagihanNonPbbDomainDao?> = arrayOfNulls(size)
}
