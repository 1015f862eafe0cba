/*
 * Holds one category record in mutable fields and makes it Parcelable, so instances can be put
 * into Android Parcels and rebuilt later. writeToParcel writes the fields in a fixed order.
 * CREATOR rebuilds an instance through the Parcel constructor, which reads them back in that same
 * order. Nullable strings go out and come back as null, and numeric fields default to zero.
 */
package co.id.valdevel.domain_garrodor.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CategoryDomainDao (
    var id :Int =0,
    var dinasId : Int  = 0,
    var name : String?  =null,
    var initial : String?  =null,
    var opdName : String?  =null,
    var description : String?  =null,
    var estimation : Int  = 0,
    var type : Int  = 0,
    var code : String?  =null,
    var status : Int  = 0,
    var createdBy : String?  =null,
    var createdAt : Long  = 0,
    var updatedBy : String?  =null,
    var updatedAt : Long  = 0,
    var jamOperasional : String?  =null,
    var jenisPendaftaranLayanan : Int  = 0,
    var tipeLayanan : Int  = 0,
    var ikon : String?  =null,
    var value : String?  =null,
    var opdParendId : Int  = 0,
    var opdType : Int  = 0,
    var additionalConfig : String?  =null,
):Parcelable{
    /**
     * Each read must match the type and position of the corresponding write in writeToParcel;
     * reading an Int where a Long was written, or skipping one field, shifts every later field
     * onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        id= parcel.readInt(),
        dinasId = parcel.readInt(),
        name = parcel.readString(),
        initial= parcel.readString(),
        opdName= parcel.readString(),
        description= parcel.readString(),
        estimation= parcel.readInt(),
        type= parcel.readInt(),
        code= parcel.readString(),
        status= parcel.readInt(),
        createdBy= parcel.readString(),
        createdAt= parcel.readLong(),
        updatedBy= parcel.readString(),
        updatedAt= parcel.readLong(),
        jamOperasional= parcel.readString(),
        jenisPendaftaranLayanan= parcel.readInt(),
        tipeLayanan= parcel.readInt(),
        ikon= parcel.readString(),
        value= parcel.readString(),
        opdParendId= parcel.readInt(),
        opdType= parcel.readInt(),
        additionalConfig= parcel.readString(),
    )

    /**
     * Because this companion object is named CREATOR, Kotlin exposes it as a static CREATOR field,
     * which the Android Parcelable mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<CategoryDomainDao> {
        override fun createFromParcel(parcel: Parcel): CategoryDomainDao = CategoryDomainDao(parcel)

        // The returned array is filled with nulls, with length equal to size.
        override fun newArray(size: Int): Array<CategoryDomainDao?> = arrayOfNulls(size)
    }

    /**
     * This sequence defines the parcel layout, so a new field must be added at the same position
     * here and in the Parcel constructor; flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(dinasId)
        parcel.writeString(name)
        parcel.writeString(initial)
        parcel.writeString(opdName)
        parcel.writeString(description)
        parcel.writeInt(estimation)
        parcel.writeInt(type)
        parcel.writeString(code)
        parcel.writeInt(status)
        parcel.writeString(createdBy)
        parcel.writeLong(createdAt)
        parcel.writeString(updatedBy)
        parcel.writeLong(updatedAt)
        parcel.writeString(jamOperasional)
        parcel.writeInt(jenisPendaftaranLayanan)
        parcel.writeInt(tipeLayanan)
        parcel.writeString(ikon)
        parcel.writeString(value)
        parcel.writeInt(opdParendId)
        parcel.writeInt(opdType)
        parcel.writeString(additionalConfig)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0
}
