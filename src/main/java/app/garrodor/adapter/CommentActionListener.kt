package app.garrodor.adapter

/**
 * The screen behind a comment list (CommentAdapter); the comment actions cast it back to the
 * request detail, so it declares nothing itself.
 */
interface CommentActionListener
