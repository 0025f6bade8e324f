/*
 * Click handler that launches a GlobalScope coroutine on Dispatchers.Main to call the app model's
 * login prompt, and returns at once.
 */
package com.renmetix.androidcore.engine.navbar

import android.view.View
import com.renmetix.androidcore.engine.context.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class PromptLoginClick(
    private val context: Context
) : (View) -> Unit {

    override fun invoke(it: View) {
        GlobalScope.launch(Dispatchers.Main) {
            context.appModel.promptLogin()
        }
    }
}
