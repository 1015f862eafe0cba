/*
 * A mutable attachment model passed between screens as a Parcelable. The parcel constructor reads
 * every field in exactly the order writeToParcel writes it. Adding, removing or reordering a field
 * therefore needs the same change in both, or later fields read shifted values. CREATOR is
 * supplied by AttachmentDomainCreator rather than built here.
 */
package com.valdevel.domain_form_builder.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.AttachmentDomainCreator

/**
 * An attachment of a form or a ticket: its category, the file chosen or uploaded, and the image
 * limits from its configuration. Parcelled field by field in declaration order.
 */
@Keep
class AttachmentDomainDao() : Parcelable {
    var id: Int = 0
    var attachmentId: Int = 0
    var categoryAttachmentId: Int = 0
    var ticketCategoryId: Int = 0
    var ticketCommentId: String? = null
    var name: String? = null
    var nameJenisLampiran: String? = null
    var description: String? = null
    var status: Int = 0
    var fileName: String? = null
    /**
     * Set to null, with sendStatus reset to 0, when the picked file is removed from a form
     * element.
     */
    var filePath: String? = null
    var typeName: String? = null
    var typeFiles: String? = null
    var createdBy: String? = null
    var createdById: Int = 0
    /**
     * Timestamps are Longs parcelled with writeLong; they are 0 when never set.
     */
    var createdAt: Long = 0
    var updatedBy: String? = null
    var updatedAt: Long = 0
    var note: String? = null
    var templateFileName: String? = null
    var templateFilePath: String? = null
    /**
     * The four image limits are nullable, so they are parcelled with writeValue and readValue,
     * which keep null apart from a number.
     */
    var imageMaxSize: Int? = null
    var imageOrientationType: Int? = null
    var imageRatioType: Int? = null
    var imageCameraOnlyForMobile: Int? = null
    /**
     * sendStatus and verificationStatus are plain ints, 0 unless set, and are parcelled last,
     * after the image limits.
     */
    var sendStatus: Int = 0
    var verificationStatus: Int = 0

    /**
     * Reads in write order: ints and longs as primitives, strings as nullable strings.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        attachmentId = parcel.readInt()
        categoryAttachmentId = parcel.readInt()
        ticketCategoryId = parcel.readInt()
        ticketCommentId = parcel.readString()
        name = parcel.readString()
        nameJenisLampiran = parcel.readString()
        description = parcel.readString()
        status = parcel.readInt()
        fileName = parcel.readString()
        filePath = parcel.readString()
        typeName = parcel.readString()
        typeFiles = parcel.readString()
        createdBy = parcel.readString()
        createdById = parcel.readInt()
        createdAt = parcel.readLong()
        updatedBy = parcel.readString()
        updatedAt = parcel.readLong()
        note = parcel.readString()
        templateFileName = parcel.readString()
        templateFilePath = parcel.readString()
        // readValue returns the boxed value or null: an imageMaxSize written as null comes back
        // null, where a plain readInt would misread the stream.
        imageMaxSize = parcel.readValue(Int::class.java.classLoader) as Int?
        imageOrientationType = parcel.readValue(Int::class.java.classLoader) as Int?
        imageRatioType = parcel.readValue(Int::class.java.classLoader) as Int?
        imageCameraOnlyForMobile = parcel.readValue(Int::class.java.classLoader) as Int?
        sendStatus = parcel.readInt()
        verificationStatus = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(attachmentId)
        parcel.writeInt(categoryAttachmentId)
        parcel.writeInt(ticketCategoryId)
        parcel.writeString(ticketCommentId)
        parcel.writeString(name)
        parcel.writeString(nameJenisLampiran)
        parcel.writeString(description)
        parcel.writeInt(status)
        parcel.writeString(fileName)
        parcel.writeString(filePath)
        parcel.writeString(typeName)
        parcel.writeString(typeFiles)
        parcel.writeString(createdBy)
        parcel.writeInt(createdById)
        parcel.writeLong(createdAt)
        parcel.writeString(updatedBy)
        parcel.writeLong(updatedAt)
        parcel.writeString(note)
        parcel.writeString(templateFileName)
        parcel.writeString(templateFilePath)
        parcel.writeValue(imageMaxSize)
        parcel.writeValue(imageOrientationType)
        parcel.writeValue(imageRatioType)
        parcel.writeValue(imageCameraOnlyForMobile)
        parcel.writeInt(sendStatus)
        parcel.writeInt(verificationStatus)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /** As a form answer's text (FormResultReader's value): names the file, so the uploaded file finds its answer (FormAttachmentUpload). */
    override fun toString(): String =
        "AttachmentDomainDao(Id=$id, AttachmentId=$attachmentId, Name=$name, FileName=$fileName, FilePath=$filePath, SendStatus=$sendStatus)"

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which Android's Parcelable lookup
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentDomainDao> = AttachmentDomainCreator
    }
}
