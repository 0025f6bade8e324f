/*
 * Grid cell for an image insert. It copies span hints from the insert once and passes image
 * lookups to the insert on each read. It styles itself with an ImageInsertCellStyle and, when
 * tapped, opens its params link as an external URL.
 */
package com.renmetix.androidcore.engine.inserts.image

import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.toHttpUrlOrNull
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.inserts.InsertCellItem
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ImageInsertCellItem(
    override val insert: ImageInsert,
    context: Context,
    params: Map<String, Any?>?
) : InsertCellItem(insert, context, params) {
    /**
     * Read once at construction, unlike the image getters, so later changes to the insert's params
     * do not show here.
     */
    override val preferFullSpan = insert.spanFullWidth

    override val preferredColumnSpan = insert.columnSpan

    override fun createStyle() = ImageInsertCellStyle(this.context, this.fixedStyleData)

    val localImageResource: LocalImageResource?
        get() = this.insert.imageResource

    val remoteImage: String?
        get() = this.insert.remoteImage

    /**
     * Read from the params passed to this cell item, not from the insert.
     */
    val link: String? get() = this.params?.valueAt("link")?.cast(String::class.java, false)

    /**
     * Does nothing when there is no link or the link does not convert to a URL.
     */
    override fun onClick(view: View) {
        val link = this.link ?: return
        val url = link.toHttpUrlOrNull() ?: return

        // Without a dispatcher, GlobalScope starts navigation on the default dispatcher, not the
        // main thread. The job is not cancelled with the view.
        GlobalScope.launch {
            this@ImageInsertCellItem.context
                .contentNavigation
                .handleSelectOnExternalUrl(url, view)
        }
    }

    override val layoutResource = R.layout.cell_image_insert
}
