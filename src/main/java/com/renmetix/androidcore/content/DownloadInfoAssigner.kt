package com.renmetix.androidcore.content

import androidx.work.WorkInfo

import com.renmetix.androidcore.android.assign

import java.util.UUID

/**
 * Assigns a [WorkInfo] to a download ID.
 *
 * @property model The content model.
 * @property id A download ID.
 */
internal class DownloadInfoAssigner(
    private val model: ContentViewModel,
    private val id: UUID
): (WorkInfo) -> Unit {

    override fun invoke(info: WorkInfo) {
        // Every update is tagged with this instance's fixed id, so one assigner serves one
        // download.
        model.downloadsMediatorLiveData.assign(id to info)
    }
}
