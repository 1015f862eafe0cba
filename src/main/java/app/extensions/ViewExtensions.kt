package app.extensions

import android.view.View
import viewutil.KeyboardUtils

/** Hides the soft keyboard shown for this view. */
fun View.hideKeyboard() = KeyboardUtils.hideKeyboard(this)
