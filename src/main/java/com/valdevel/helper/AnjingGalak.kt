/*
 * Declares three native Boolean functions that are implemented outside Kotlin through JNI, so
 * their library must be loaded before any call.
 */
package com.valdevel.helper

class AnjingGalak {
    companion object {
        external fun pitbull(inputArray: Array<String>, first: String, second: String, third: String): Boolean

        external fun malinois(inputArray: Array<String>): Boolean

        external fun dobber(path: String, mode: String, search: String): Boolean

    }
}
