/*
 * Cell model for a text insert. It translates the insert's title, body and button label through
 * localize, trims the body, and always asks for a full span. A click dispatches on the insert's
 * action string. "login" prompts a login on the main dispatcher. "url" reads a "link" param and
 * opens it as an external URL from the current content fragment. Any other action, including none,
 * only logs a warning.
 */
package com.renmetix.androidcore.engine.inserts.text

import android.util.Log
import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.inserts.InsertCellItem
import com.renmetix.androidcore.engine.toHttpUrlOrNull
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TextInsertCellItem(
    override val insert: TextInsert, context: Context
) : InsertCellItem(insert, context) {

    override val layoutResource: Int
        get() = R.layout.cell_text_insert

    override val preferredColumnSpan: Int
        get() = insert.columnSpan

    val showButton: Boolean
        get() = insert.hasAction

    override val title: String?
        get() = insert.title?.let { localize.translateKey(it) }

    override val body: String?
        get() = insert.body?.let { localize.translateKey(it).trim() }

    val buttonTitle: String?
        get() = insert.buttonTitle?.let { localize.translateKey(it) }

    override val preferFullSpan: Boolean
        get() = true

    override fun onClick(view: View) {
        when (insert.action) {
            "login" -> {
                // The prompt is launched in GlobalScope, so it is not tied to this cell's or its
                // view's lifetime.
                GlobalScope.launch(Dispatchers.Main) {
                    context.appModel.promptLogin()
                }
            }
            "url" -> {
                val link = insert.params
                    ?.valueAt("link")
                    ?.cast<String>()
                    .let { value -> value?.toHttpUrlOrNull() }
                    ?: return
                GlobalScope.launch {
                    // GlobalScope.launch without a dispatcher runs on Dispatchers.Default, so the
                    // navigation call is moved onto the main thread here.
                    withContext(Dispatchers.Main) {
                        context.root.platform.applicationContext.appComponents.coreNavigation
                            .onContentFragment { navigation, fragmentView ->
                                navigation.handleSelectOnExternalUrl(link, fragmentView)
                            }
                    }
                }
            }
            else -> {
                Log.w("Insert", "unknown action specified: '${insert.action}'")
            }
        }
    }

}
