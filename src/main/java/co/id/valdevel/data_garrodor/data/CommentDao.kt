/*
 * Holds one comment record that Gson reads from and writes to JSON, with each field bound to a
 * capitalized key by its SerializedName; files has no such annotation, so it maps to the key
 * "files".
 */
package co.id.valdevel.data_garrodor.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Because every parameter has a default, Kotlin adds a no-argument constructor, so keys missing
 * from the JSON keep values such as status 1.
 */
@Keep
data class CommentDao (
        @SerializedName("Id")
        var id:Int?=0,
        @SerializedName("TicketId")
        var ticketId:Int=0,
        @SerializedName("Dinas")
        var dinas:String?=null,
        @SerializedName("Jabatan")
        var jabatan:String?=null,
        @SerializedName("PegawaiId")
        var pegawaiId:Int=0,
        @SerializedName("Type")
        var type:Int=0,
        @SerializedName("Name")
        var name:String?=null,
        @SerializedName("Comment")
        var comment:String?=null,
        @SerializedName("CreatedAt")
        var createdAt:Long=0L,
        @SerializedName("CreatedBy")
        var createdBy:String?=null,
        var files:ArrayList<AttachmentDao> = arrayListOf(),
        @SerializedName("Status")
        var status:Int=1,
        @SerializedName("OpdKabupatenKotaId")
        var opdKabupatenKotaId:Int=0
)
