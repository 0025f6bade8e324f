/*
 * Picks retry candidates from WorkManager results with the same test as the article-post and
 * post-message retry filters.
 */
package com.renmetix.androidcore

import androidx.work.WorkInfo
import com.renmetix.androidcore.engine.workers.CoreWorkManager

object FailedDownloadsToRetryFilter : (List<WorkInfo>) -> List<WorkInfo> {
    // Keeps the failed work whose output carries error code 498.
    override operator fun invoke(workInfo: List<WorkInfo>): List<WorkInfo> {
        return workInfo.filter {
            // A missing error code reads as the default 0, so failed work without a code is never
            // kept.
            it.state == WorkInfo.State.FAILED &&
                    it.outputData.getInt(CoreWorkManager.errorCode, 0) == 498
        }
    }
}
