/*
 * Keeps only the WorkManager results whose state is FAILED and whose output data holds error code
 * 498; any other failure or state is dropped.
 */
package com.renmetix.androidcore

import androidx.work.WorkInfo
import com.renmetix.androidcore.engine.workers.CoreWorkManager

object FailedArticlePostsToRetryFilter : (List<WorkInfo>) -> List<WorkInfo> {

    override operator fun invoke(workerData: List<WorkInfo>): List<WorkInfo> {
        return workerData.filter { workInfo: WorkInfo ->
            workInfo.state == WorkInfo.State.FAILED &&
                    workInfo.outputData.getInt(CoreWorkManager.errorCode, 0) == 498
        }
    }
}
