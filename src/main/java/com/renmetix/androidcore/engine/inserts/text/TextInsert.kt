/*
 * Text insert whose body, button label, column span and action are read from the insert's params
 * on every access. When there is no body param, the body falls back to the channel's intro info
 * property, but only if the context is a ChannelContext. Building a cell logs a warning when the
 * title, body and button label are all null or empty. The TextInsertCellItem is still created in
 * that case.
 */
package com.renmetix.androidcore.engine.inserts.text

import android.util.Log
import com.renmetix.androidcore.android.nullIfEmpty
import com.renmetix.androidcore.engine.channel.ChannelInfoKey
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.inserts.Insert
import com.renmetix.androidcore.engine.inserts.InsertCellItem
import com.renmetix.androidcore.json.valueAt

class TextInsert(data: Map<String, Any?>, context: Context) : Insert(data, context) {

    // Falls back to the channel intro when no body param is given
    val body: String?
        get() = params
            ?.valueAt("body")
            ?.cast<String>()
            .let { param ->
                if (param != null)
                    // This return leaves the body getter itself, so the channel fallback below
                    // runs only when the param is null.
                    return param
                // A context that is not a ChannelContext, or a channel without an intro, gives a
                // null body.
                val channel = (context as? ChannelContext)
                    ?.channel
                    ?: return null
                val intro = channel
                    .getInfoProperty(ChannelInfoKey.INTRO)
                    ?: return null
                return intro.cast()
            }

    val buttonTitle: String?
        get() = params
            ?.valueAt("button")
            ?.cast()

    val columnSpan: Int
        get() = params
            ?.valueAt("columnSpan")
            ?.parseInt()
            ?: 99

    val action: String?
        get() = params
            ?.valueAt("action")
            ?.cast()

    val hasAction: Boolean
        get() = action != null

    override fun createCellItem(): InsertCellItem {
        val renderableParams = listOfNotNull(
            title,
            body,
            buttonTitle
        )
            .mapNotNull { it.nullIfEmpty() }
        // Only logs; an insert with nothing to render still gets a cell.
        if (renderableParams.isEmpty())
            Log.w("Inserts", "Invalid TextInsert")
        return TextInsertCellItem(this, context)
    }

}
