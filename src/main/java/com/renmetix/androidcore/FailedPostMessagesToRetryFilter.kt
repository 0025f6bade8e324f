package com.renmetix.androidcore

import androidx.work.WorkInfo
import com.renmetix.androidcore.engine.workers.CoreWorkManager

/**
 * Keeps only the FAILED WorkManager results whose output data holds error code 498; a missing code
 * reads as 0 and is dropped.
 */
object FailedPostMessagesToRetryFilter : (List<WorkInfo>) -> List<WorkInfo> {

    override operator fun invoke(workerData: List<WorkInfo>): List<WorkInfo> {
        return workerData.filter { workInfo: WorkInfo ->
            workInfo.state == WorkInfo.State.FAILED &&
                    workInfo.outputData.getInt(CoreWorkManager.errorCode, 0) == 498
        }
    }
}
