package com.renmetix.androidcore.content

import androidx.work.WorkInfo

/**
 * Returns true iff at least one element of the list is in RUNNING state.
 */
internal object AnyRunningWork: (List<WorkInfo>) -> Boolean {
    override fun invoke(list: List<WorkInfo>): Boolean {
        // An empty list yields false; ENQUEUED or BLOCKED work does not count.
        return list.any { element ->
            element.state == WorkInfo.State.RUNNING
        }
    }
}
