/*
 * Maps a JSON object with PascalCase keys to and from Kotlin properties through Gson, each key
 * fixed by @SerializedName. A Kotlin property can be renamed freely, but if a key string stops
 * matching the JSON, that property keeps its default. @Keep stops code shrinking from removing or
 * renaming the class.
 */
package co.id.valdevel.data_garrodor.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Every parameter has a default, so Kotlin supplies a no-argument constructor, and any property
 * whose key is absent stays 0 or null. Properties are var and feed the data class equals and
 * hashCode, so changing one alters the hash of an instance already held in a HashSet or HashMap.
 */
@Keep
data class AttachmentDao(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("AttachmentId")
    var attachmentId: Int = 0,
    @SerializedName("CategoryAttachmentId")
    var categoryAttachmentId: Int = 0,
    @SerializedName("TicketCommentId")
    var ticketCommentId: String? = null,
    @SerializedName("TicketCategoryId")
    var ticketCategoryId: Int = 0,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("Description")
    var description: String? = null,
    @SerializedName("Status")
    var status: Int = 0,
    @SerializedName("FileName")
    var fileName: String? = null,
    @SerializedName("FilePath")
    var filePath: String? = null,
    @SerializedName("FileUrl")
    var fileUrl: String? = null,
    @SerializedName("TypeName")
    var typeName: String? = null,
    @SerializedName("CreatedBy")
    var createdBy: String? = null,
    @SerializedName("CreatedAt")
    var createdAt: Long = 0,
    @SerializedName("TemplateFilePath")
    var templateFilePath: String? = null,
    @SerializedName("TemplateFileName")
    var templateFileName: String? = null,
    @SerializedName("UpdatedBy")
    var updatedBy: String? = null,
    @SerializedName("UpdatedAt")
    var updatedAt: Long = 0,
    @SerializedName("Note")
    var note: String? = null,
    @SerializedName("AdditionalConfig")
    var additionalConfig: String? = null,
)
