/*
 * Turns on the seamless flag for the text input style.
 */
package com.renmetix.androidcore.engine.table.row

import com.renmetix.androidcore.engine.context.RootContext

open class TextInputSeamlessStyle(context: RootContext) :
    TextInputStyle(context) {
    override val seamless = true
}
