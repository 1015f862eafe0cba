/*
 * Holds an id and a posisi as a mutable data class, with equality, hashing and text written out by
 * hand from both fields. @Keep stops code shrinking from removing or renaming the class.
 */
package com.valdevel.domain_form_builder.data

import androidx.annotation.Keep

@Keep
data class ElementPrivaRaDomainDao(
        var id: Int = 0,
        var posisi: Int = 0,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElementPrivaRaDomainDao) return false

        if (id != other.id) return false
        if (posisi != other.posisi) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        // Example: id 2 and posisi 5 give 31 * 2 + 5 = 67.
        result = 31 * result + posisi
        return result
    }

    override fun toString(): String {
        return "ElementPrivaRaDomainDao(id=$id, posisi=$posisi)"
    }
}
