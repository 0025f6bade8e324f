package com.renmetix.androidcore.content

import androidx.work.WorkInfo

/**
 * Returns true iff at least two elements of the list are
 * in RUNNING state.
 */
internal object MultipleRunningWork: (List<WorkInfo>) -> Boolean {
    override fun invoke(list: List<WorkInfo>): Boolean {
        // Strictly more than one: a single running entry or an empty list gives false.
        return list.count { element ->
            element.state == WorkInfo.State.RUNNING
        } > 1
    }
}
