/*
 * Table row that wraps a MediaPicker built from the row's media values and its parent table's
 * context and style. Click handling, video-player taps and the changed flag are all passed
 * straight to that picker.
 */
package com.renmetix.androidcore.engine.table.row

import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.feature.ReporterConfiguration
import com.renmetix.androidcore.engine.media.MediaPicker
import com.renmetix.androidcore.engine.media.mediaItems.CellRepresentableMediaItem
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableItemKey

class ArticleMediaPickerTableItem(
    key: TableItemKey,
    val cellMediaItem: CellRepresentableMediaItem? = null,
    val localUriString: String? = null,
    val deleteMediaWhenDone: Boolean,
    val configuration: ReporterConfiguration,
    parentTable: Table
) : TableItem(key, parentTable) {

    /**
     * Reads and writes go through to the picker, so the table and the picker always report the
     * same changed state.
     */
    override var valueHasChanged: Boolean
        get() = mediaPicker.valueHasChanged
        set(value: Boolean) {
            mediaPicker.valueHasChanged = value
        }

    override val layoutResource: Int = R.layout.table_article_media_item

    companion object {
        const val TAG = "MediaPicker"
    }

    /**
     * This is a property initializer, so it runs after the TableItem constructor and can use
     * table.context and table.style.
     */
    val mediaPicker = MediaPicker(
        cellMediaItem,
        localUriString,
        deleteMediaWhenDone,
        configuration,
        context = table.context,
        style = table.style
    )

    fun onClick(view: View) {
        mediaPicker.onClick(view)
    }

    fun onVideoPlayerButtonClick(view: View) {
        mediaPicker.onVideoPlayerButtonClick(view)
    }

    override fun areContentsTheSame(other: TableItem): Boolean {
        return this == other
    }

    /**
     * Requires the very same instance, so a newly built item for the same media is treated as a
     * different row.
     */
    override fun areItemsTheSame(other: TableItem): Boolean {
        return this === other
    }

}
