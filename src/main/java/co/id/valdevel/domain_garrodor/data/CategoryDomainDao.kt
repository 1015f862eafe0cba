package co.id.valdevel.domain_garrodor.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Kept from shrinking so field names stay intact for name-based mapping.
 */
@Keep
data class CategoryDomainDao (
    var Id :Int =0,
    var DinasId : Int  = 0,
    var Name : String?  =null,
    var Initial : String?  =null,
    var OpdName : String?  =null,
    var Description : String?  =null,
    var Estimation : Int  = 0,
    var Type : Int  = 0,
    var Code : String?  =null,
    var Status : Int  = 0,
    var CreatedBy : String?  =null,
    var CreatedAt : Long  = 0,
    var UpdatedBy : String?  =null,
    var UpdatedAt : Long  = 0,
    var JamOperasional : String?  =null,
    var JenisPendaftaranLayanan : Int  = 0,
    var TipeLayanan : Int  = 0,
    var Ikon : String?  =null,
    var Value : String?  =null,
    var OpdParendId : Int  = 0,
    var OpdType : Int  = 0,
    var AdditionalConfig : String?  =null,
):Parcelable{
    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later read and corrupts the object.
     */
    constructor(parcel: Parcel) : this(
        Id= parcel.readInt(),
        DinasId = parcel.readInt(),
        Name = parcel.readString(),
        Initial= parcel.readString(),
        OpdName= parcel.readString(),
        Description= parcel.readString(),
        Estimation= parcel.readInt(),
        Type= parcel.readInt(),
        Code= parcel.readString(),
        Status= parcel.readInt(),
        CreatedBy= parcel.readString(),
        CreatedAt= parcel.readLong(),
        UpdatedBy= parcel.readString(),
        UpdatedAt= parcel.readLong(),
        JamOperasional= parcel.readString(),
        JenisPendaftaranLayanan= parcel.readInt(),
        TipeLayanan= parcel.readInt(),
        Ikon= parcel.readString(),
        Value= parcel.readString(),
        OpdParendId= parcel.readInt(),
        OpdType= parcel.readInt(),
        AdditionalConfig= parcel.readString(),
    )

    /**
     * Named CREATOR because Android looks up the Parcelable creator by that field name.
     */
    companion object CREATOR : Parcelable.Creator<CategoryDomainDao> {
        override fun createFromParcel(parcel: Parcel): CategoryDomainDao = CategoryDomainDao(parcel)

        // Elements start null and are filled by the caller.
        override fun newArray(size: Int): Array<CategoryDomainDao?> = arrayOfNulls(size)
    }

    /**
     * Write order must match the Parcel constructor field for field, including Int versus Long
     * widths, since Parcel stores no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(Id)
        parcel.writeInt(DinasId)
        // Nullable strings go through writeString, so a null Name comes back as null rather than
        // an empty string.
        parcel.writeString(Name)
        parcel.writeString(Initial)
        parcel.writeString(OpdName)
        parcel.writeString(Description)
        parcel.writeInt(Estimation)
        parcel.writeInt(Type)
        parcel.writeString(Code)
        parcel.writeInt(Status)
        parcel.writeString(CreatedBy)
        parcel.writeLong(CreatedAt)
        parcel.writeString(UpdatedBy)
        parcel.writeLong(UpdatedAt)
        parcel.writeString(JamOperasional)
        parcel.writeInt(JenisPendaftaranLayanan)
        parcel.writeInt(TipeLayanan)
        parcel.writeString(Ikon)
        parcel.writeString(Value)
        parcel.writeInt(OpdParendId)
        parcel.writeInt(OpdType)
        parcel.writeString(AdditionalConfig)
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0
}
