package com.renmetix.androidcore

import androidx.work.WorkInfo

object FailedPostMessagesToRetryFilter : (List<WorkInfo>) -> List<WorkInfo> {

    override operator fun invoke(workerData: List<WorkInfo>): List<WorkInfo> {
        // Applies the same failed-with-498 rule as the other retry filters.
        return workerData.filter { workInfo: WorkInfo ->
            workInfo.state == WorkInfo.State.FAILED &&
                    workInfo.outputData.getInt("ERROR_CODE", 0) == 498
        }
    }
}
