package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

@Keep
data class AuthFormEditableDao (
    var ElementDetailId: Int = 0,
    var Responsible: Int = 0
)
