/*
 * A WorkManager worker that reads a parent id, an id, a data value and an action from its input
 * data, using string resources as the keys, and passes them to the injected repository's
 * updateCounter; work is scheduled through the companion's startService, which hands off to
 * CounterServiceLauncher.
 */
package com.valdevel.feature_common.ui

import android.content.Context
import android.text.TextUtils

import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.valdevel.core.ValdevelApp
import com.valdevel.feature_common.R

import app.service.CounterServiceLauncher
import repository.OperationalHourRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CounterService(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) , KoinComponent {

    companion object {
        fun startService(parentId: Int, id: Int, data: Int, context: Context) = CounterServiceLauncher.startService(parentId, id, data, context)
    }

    /**
     * The repository is resolved lazily through Koin, on first use inside doWork.
     */
    val injected = inject<OperationalHourRepository>()
    private val useCase: OperationalHourRepository by injected

    override fun doWork(): Result {
        // A missing or non-Int value becomes 0, which fails the parentId > 0 check: for example, a
        // parentId of 0 skips the update.
        val parentId = inputData.keyValueMap[ValdevelApp.application.getString(R.string.pass_parent_id)] as? Int ?: 0
        val id = inputData.keyValueMap[ValdevelApp.application.getString(R.string.pass_id)] as? Int ?: 0
        val data = inputData.keyValueMap[ValdevelApp.application.getString(R.string.pass_data)] as? Int ?: 0
        // Stays null when absent, so an update then needs id and data both above 0.
        val action = inputData.keyValueMap[ValdevelApp.application.getString(R.string.pass_action)] as? String

        // A counter update needs a parent id plus either both ids or an action
        if (parentId > 0 && (id > 0 && data > 0 || !TextUtils.isEmpty(action))) {
            // The update runs to completion before the work reports its result, and a failure
            // there asks WorkManager to retry.
            try {
                runBlocking(Dispatchers.IO) {
                    useCase.updateCounter(parentId, id, data, action)
                }
            } catch (e: Exception) {
                return Result.retry()
            }
        }
        // Input that does not qualify also reports success, so WorkManager does not retry it.
        return Result.success()
    }

}
