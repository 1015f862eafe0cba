package adapter

/** The screen behind the list of files picked for a comment (app.garrodor.adapter.AttachmentAdapter). */
interface ListAdapterHelper
