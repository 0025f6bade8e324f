/*
 * Clicks navigate from the clicked view's content navigation controller to the group-conversation
 * properties editor, carrying arguments built from the stored conversation context.
 */
package com.renmetix.androidcore.engine.navbar

import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.engine.context.ConversationContext

internal class EditGroupConversationClick(
    private val conversationContext: ConversationContext
) : (View) -> Unit {
    /**
     * The argument bundle is built anew on every click, not once at construction.
     */
    override fun invoke(view: View) {
        val arguments = ContentNavigation.prepareDestinationVariablesBundle(conversationContext)

        view.findContentNavController().navigateSafe(
            R.id.to_editGroupConversationPropertiesFragment,
            arguments
        )
    }
}
