/*
 * Style for the wizard component, identified by the WIZARD styleable name, with both remaining
 * base arguments null.
 */
package com.renmetix.androidcore.engine.wizard

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleableComponentName

class WizardStyle(context: Context) : Style(context, null, null) {
    override val name = StyleableComponentName.WIZARD
}
