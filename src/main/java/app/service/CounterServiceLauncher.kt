/*
 * Queues a one-time WorkManager job that runs CounterService. Its input data holds the parent id,
 * id and data, each under a key read from string resources, plus the action key set to null.
 */
package app.service

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.valdevel.feature_common.ui.CounterService
import app.resources5.StringResources
import java.util.Collections

object CounterServiceLauncher {
    fun startService(parentId: Int, id: Int, data: Int, context: Context) {
        context.run {
            // Keys come from string resources, so the worker must read them using the same
            // resource strings.
            val d = Data.Builder()
            d.run {
                putInt(getString(StringResources.pass_parent_id), parentId)
                putInt(getString(StringResources.pass_id), id)
                putInt(getString(StringResources.pass_data), data)
                // The action key is always written with a null value here.
                putString(getString(StringResources.pass_action), null)
            }
            val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(CounterService::class.java).run {
                setInputData(d.build())
                build()
            }
            // The request is enqueued as a single-item list, and this call returns without waiting
            // for the work to run.
            request.let { WorkManager.getInstance(context).enqueue(Collections.singletonList(it)) }
            return
        }
    }
}
