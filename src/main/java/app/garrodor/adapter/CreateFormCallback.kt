/*
 * Single-method callback receiving the picked file's path as a String.
 */
package app.garrodor.adapter

/**
 * The host of AttachmentListAdapter (the request form screen): told when a file was picked for an
 * attachment row.
 */
interface CreateFormCallback {
    fun onFileSelected(path: String)
}
