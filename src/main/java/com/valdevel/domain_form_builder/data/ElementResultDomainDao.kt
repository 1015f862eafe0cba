/*
 * Carries one form element result and lets Android pass it between components as a Parcel. The
 * result holds ids, question, raw and shown value, presence, type, a group flag and nilai.
 * writeToParcel writes the nine fields in a fixed order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order. equals, hashCode and toString are written out over
 * all nine fields.
 */
package com.valdevel.domain_form_builder.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ElementResultDomainDao(
        var elementResultId : Int = 0,
        var elementId : Int = 0,
        var question : String? = null,
        var rawValue : String? = null,
        var value : String? = null,
        var presence : Int = 0,
        var type : Int = 0,
        var isGrup : Boolean = false,
        var nilai : String? = null,
) : Parcelable {

    override fun toString(): String {
        return "ElementResultDomainDao(elementResultId=$elementResultId, elementId=$elementId, question=$question, rawValue=$rawValue, value=$value, presence=$presence, type=$type, isGrup=$isGrup, nilai=$nilai)"
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild instances from a Parcel;
     * newArray returns a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<ElementResultDomainDao> {
        override fun createFromParcel(parcel: Parcel): ElementResultDomainDao {
            return ElementResultDomainDao(parcel)
        }

        override fun newArray(size: Int): Array<ElementResultDomainDao?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads must follow writeToParcel's order exactly, since a Parcel keeps no field names;
     * swapping two reads of the same type would silently put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(elementResultId)
        parcel.writeInt(elementId)
        parcel.writeString(question)
        parcel.writeString(rawValue)
        parcel.writeString(value)
        parcel.writeInt(presence)
        parcel.writeInt(type)
        // Stored as a byte, 1 or 0; the reader treats any nonzero byte as true.
        parcel.writeByte(if (isGrup) 1 else 0)
        parcel.writeString(nilai)
    }

    /**
     * Zero means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality covers the same nine fields as hashCode, so equal results always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElementResultDomainDao) return false

        if (elementResultId != other.elementResultId) return false
        if (elementId != other.elementId) return false
        if (question != other.question) return false
        if (rawValue != other.rawValue) return false
        if (value != other.value) return false
        if (presence != other.presence) return false
        if (type != other.type) return false
        if (isGrup != other.isGrup) return false
        if (nilai != other.nilai) return false

        return true
    }

    override fun hashCode(): Int {
        var result = elementResultId
        result = 31 * result + elementId
        // A null string adds 0 instead of calling hashCode on null.
        result = 31 * result + (question?.hashCode() ?: 0)
        result = 31 * result + (rawValue?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + presence
        result = 31 * result + type
        // boolean contributes 1 or 0
        result = 31 * result + (if (isGrup) 1 else 0)
        result = 31 * result + (nilai?.hashCode() ?: 0)
        return result
    }


}
