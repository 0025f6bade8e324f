/*
 * Common signature for delegate workers: they take the job parameters, a progress callback and the
 * manager, and return a Result.
 */
package com.renmetix.androidcore.engine.workers

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface CoreWorker {
    suspend fun doWork(
        workerParams: WorkerParameters,
        setProgressAsync: (data: Data) -> Unit,
        workManager: CoreWorkManager

    ): ListenableWorker.Result
}
