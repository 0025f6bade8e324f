/*
 * Login insert whose getters read button labels, a register URL and a column span from params each
 * time they are accessed. Labels are translation keys resolved through the context's localizer. A
 * built-in default is used when no key is given or the key has no translation. The insert creates
 * a LoginInsertCellItem, which reads these values for display and taps.
 */
package com.renmetix.androidcore.engine.inserts.login

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.inserts.Insert
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.json.valueAt

class LoginInsert(data: Map<String, Any?>, context: Context) : Insert(data, context) {
    /**
     * Example: a registerButton key with no translation falls back to the REGISTER text, just as a
     * missing key does.
     */
    val registerButtonText: String
        get() {
            val key = this@LoginInsert.params?.valueAt("registerButton")?.cast(
                String::class.java, true
            )

            return if (key == null) {
                this.context.localize.translate(TranslationKey.REGISTER)
            } else {
                this.context.localize.translateKey(key)
                    ?: this.context.localize.translate(TranslationKey.REGISTER)
            }
        }

    val registerUrl: String?
        get() = this.params?.valueAt("registerUrl")?.cast(
            String::class.java, true
        )

    /**
     * Same fallback as registerButtonText, using the default login button text.
     */
    val loginButtonText: String
        get() {
            val key = this@LoginInsert.params?.valueAt("loginButton")?.cast(
                String::class.java, true
            )

            return if (key == null) {
                this.context.localize.translate(TranslationKey.LOGIN_DEFAULT_LOGIN_BUTTON_TEXT)
            } else {
                this.context.localize.translateKey(key)
                    ?: this.context.localize.translate(TranslationKey.LOGIN_DEFAULT_LOGIN_BUTTON_TEXT)
            }
        }

    /**
     * No default here; the cell item supplies one.
     */
    val columnSpan: Int?
        get() = this.params?.valueAt("columnSpan")?.parseInt()

    override fun createCellItem(): CellItem = LoginInsertCellItem(this, this.context)
}
