/*
 * A paged grid that is fixed to the rows layout and tells the view that changes to its items never
 * resize it.
 */
package com.renmetix.androidcore.grid

import android.content.Context
import android.util.AttributeSet

class PagedRowsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : PagedGridView(context, attrs, defStyleAttr) {

    init {
        this.setHasFixedSize(true)
    }

    override fun getDefaultLayoutType(): GridLayoutType {
        return GridLayoutType.ROWS
    }
}
