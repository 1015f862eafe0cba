/*
 * Restores TaxObjectDomainDao from a Parcel via its Parcel constructor; newArray yields a typed
 * array of the requested size filled with nulls.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import com.valdevel.domain_tax_smartgov.data.TaxObjectDomainDao

class TaxObjectDaoCreator:Parcelable.Creator<TaxObjectDomainDao>{

    override fun createFromParcel(source:Parcel):TaxObjectDomainDao = TaxObjectDomainDao(source)
    override fun newArray(size:Int):Array<TaxObjectDomainDao?> = arrayOfNulls(size)
}
