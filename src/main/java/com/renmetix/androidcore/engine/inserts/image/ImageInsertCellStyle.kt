/*
 * Style for image cells, built from the cell's fixed style data and registered under the
 * IMAGE_CELL_ITEM component name.
 */
package com.renmetix.androidcore.engine.inserts.image

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleableComponentName

class ImageInsertCellStyle(context: Context, fixedData: Map<String, Any?>?) : Style(context, fixedData, null) {
    override val name = StyleableComponentName.IMAGE_CELL_ITEM
}
