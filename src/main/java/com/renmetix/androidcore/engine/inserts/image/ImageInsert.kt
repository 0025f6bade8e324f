/*
 * Describes an image insert built from JSON-like data. The factory takes the image name from
 * params.image. On every read, the getters resolve a bundled resource for the current theme, an
 * optional remote image from the channel, and layout hints. The cell item it creates reads these
 * values.
 */
package com.renmetix.androidcore.engine.inserts.image

import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.inserts.Insert
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.json.valueAt

class ImageInsert(
    private val imageName: String,
    data: Map<String, Any?>,
    context: Context
) : Insert(data, context) {
    /**
     * Re-resolved on each read, so switching the theme changes the result. The image name and the
     * current dark-theme flag go to remote config.
     */
    val imageResource: LocalImageResource?
        get() = context.remoteConfig.imageResourceFor(
            imageName,
            context.appModel.darkThemeEnabled
        )

    /**
     * Null whenever the context is not a ChannelContext or the channel has no info property under
     * the image name.
     */
    val remoteImage: String?
        get() = (this.context as? ChannelContext)?.channel?.getInfoProperty(this.imageName)?.cast(
            String::class.java, true
        )

    /**
     * Falls back to 2 when params, the key or a parsed value is missing, e.g. no columnSpan gives
     * 2.
     */
    val columnSpan: Int
        get() = this.params?.valueAt("columnSpan")?.parseInt() ?: 2

    val spanFullWidth: Boolean
        get() = this.params?.valueAt("spanFullWidth")?.cast(Boolean::class.java, true) ?: false

    /**
     * Hands the cell item the raw data's params map, which the cell item reads for its link.
     */
    override fun createCellItem(): ImageInsertCellItem {
       return ImageInsertCellItem(
            this,
            this.context,
            this.data.valueAt("params").cast<Map<String, Any?>>(true)
        )
    }

    companion object Factory {
        // Returns null when the data names no image.
        fun create(data: Map<String, Any?>, context: Context): ImageInsert? {
            val image = data.valueAt("params.image")?.cast(String::class.java, true)

            return if (image == null) {
                null
            } else {
                ImageInsert(image, data, context)
            }
        }
    }
}
