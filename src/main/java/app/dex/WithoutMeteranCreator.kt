/*
 * Thin wrapper around MultiDex.install, which has to run early, in attachBaseContext, before
 * classes from secondary dex files are used.
 */
package app.dex

import android.content.Context
import androidx.multidex.MultiDex

/**
 * Installs the secondary dex files of a multidex build.
 */
object WithoutMeteranCreator {

    @JvmStatic
    fun install(context: Context) {
        MultiDex.install(context)
    }
}
