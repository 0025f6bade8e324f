/*
 * Narrows the magazine style to a single-column list of rows, with a 1-unit vertical gap between
 * rows and no horizontal gap.
 */
package com.renmetix.androidcore.grid.styling

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.grid.GridLayoutType

class MasterDetailMasterGridStyle(context: Context, fixedData: Map<String, Any?>?) :
    MagazineGridStyle(context, fixedData) {

    override val layoutType: GridLayoutType = GridLayoutType.ROWS
    override val verticalGap: Float = 1f
    override val maximumNumberOfColumns: Int = 1
    override val horizontalGap: Float = 0f
}
