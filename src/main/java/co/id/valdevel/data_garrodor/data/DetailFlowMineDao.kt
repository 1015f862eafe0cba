package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

/**
 * Property names match the payload keys exactly, so renaming any field silently breaks mapping;
 * every field has a default.
 */
@Keep
data class DetailFlowMineDao(
    var AuthFormEditable: List<AuthFormEditableDao> = mutableListOf(),
    var CurrentFlowDetailId: Int = 0,
    var OnlyViewElementEditable: Boolean = true
)
