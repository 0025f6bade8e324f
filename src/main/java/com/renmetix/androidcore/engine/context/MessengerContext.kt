/*
 * Messenger tab context: serializes as MESSENGER with no payload, titles itself with the
 * conversations translation, and shows a badge driven by the new-message count.
 */
package com.renmetix.androidcore.engine.context

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable
import com.renmetix.androidcore.engine.i18n.TranslationKey

/**
 * This is a [Context] for the messenger interface.
 */
class MessengerContext(parent: Context) : ComponentContext(parent) {

    override fun toParcelable(): ContextParcelable {
        // The parent chain is serialized recursively; a null parent ends it.
        return ContextParcelable(
            ContextTypeKey.MESSENGER,
            null,
            parent?.toParcelable(),
            rendererShouldHideTabBar)
    }

    override val supportsBadge: Boolean = true

    override val title: String = root.localize.translate(TranslationKey.CONVERSATIONS)

    /**
     * Counts are capped at 99, and zero or null becomes null: 150 shows "99", 0 hides the badge.
     */
    override val badgeLabel: LiveData<String?> = database.conversationDao().getCountOfNewMessagesLiveData()
        .map { count -> count?.coerceAtMost(99)?.takeIf { it > 0 }?.toString() }
}
