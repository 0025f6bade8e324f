/*
 * Holds the base text input style, which by default has no seamless look.
 */
package com.renmetix.androidcore.engine.table.row

import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.styling.Style

open class TextInputStyle(
    context: RootContext,
) : Style(
    context,
    null,
    null,
) {
    open val seamless = false
}
