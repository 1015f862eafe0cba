/*
 * Creator that restores TagihanPbbDomainDao through its Parcel constructor and hands back
 * null-filled arrays whose length equals the requested size.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import com.valdevel.domain_tax_smartgov.data.TagihanPbbDomainDao

class TagihanPbbDaoCreator:Parcelable.Creator<TagihanPbbDomainDao>{

    override fun createFromParcel(source:Parcel):TagihanPbbDomainDao = TagihanPbbDomainDao(source)
    override fun newArray(size:Int):Array<TagihanPbbDomainDao?> = arrayOfNulls(size)
}
