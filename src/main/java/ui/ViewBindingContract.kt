package ui

/**
 * What the hand-kept bindings in ui.binding2 have in common: each is built by its static bind(View)
 * and holds the views it looked up. Nothing is called through this type.
 */
interface ViewBindingContract
