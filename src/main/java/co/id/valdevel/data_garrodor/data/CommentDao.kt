package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming these fields, so their capitalised names stay as written for
 * anything that matches members by name. Id is nullable, unlike TicketId, and defaults to 0.
 */
@Keep
data class CommentDao (
        var Id:Int?=0,
        var TicketId:Int=0,
        var Dinas:String?=null,
        var Jabatan:String?=null,
        var PegawaiId:Int=0,
        var Type:Int=0,
        var Name:String?=null,
        var Comment:String?=null,
        var CreatedAt:Long=0L,
        var CreatedBy:String?=null,
        var files:ArrayList<AttachmentDao> = arrayListOf(),
        var Status:Int=1,
        var OpdKabupatenKotaId:Int=0
)
