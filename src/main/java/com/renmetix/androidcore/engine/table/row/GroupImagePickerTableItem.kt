/*
 * An image picker row for a group that uses its own layout and exposes the camera icon for that
 * layout to bind.
 */
package com.renmetix.androidcore.engine.table.row

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItemKey

/**
 * Table item for selecting a group image
 */
class GroupImagePickerTableItem(key: TableItemKey, table:Table):
        ImagePickerTableItem(key, table) {

    val cameraIcon = Icon.CAMERA

    override val layoutResource = R.layout.table_group_image_picker

}
