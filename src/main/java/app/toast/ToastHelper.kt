/*
 * Reorders Toast.makeText's arguments into (context, duration, text): makeToast makes the call,
 * and makeText, create and make only delegate to it, so a change to how toasts are built belongs
 * in makeToast alone.
 */
package app.toast

import android.content.Context
import android.widget.Toast

/**
 * Builds a Toast from (context, duration, text); the caller shows it.
 */
object ToastHelper {

    @JvmStatic
    fun makeToast(context: Context, duration: Int, text: CharSequence): Toast = Toast.makeText(context, text, duration)

    @JvmStatic
    fun makeText(context: Context, duration: Int, text: CharSequence): Toast = makeToast(context, duration, text)

    @JvmStatic
    fun create(context: Context, duration: Int, text: CharSequence): Toast = makeToast(context, duration, text)

    @JvmStatic
    fun make(context: Context, duration: Int, text: CharSequence): Toast = makeToast(context, duration, text)
}
