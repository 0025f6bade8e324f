package com.renmetix.androidcore.content

import android.os.Bundle
import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.content.settings.BasicTableParcelable
import com.renmetix.androidcore.content.settings.SettingsModuleType
import com.renmetix.androidcore.engine.context.AgendaItemContext
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ConversationContext
import com.renmetix.androidcore.engine.context.MessengerContext
import com.renmetix.androidcore.engine.context.NotificationCenterContext
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.json.toJsonString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContentNavigation(
    val rootContext: RootContext
) {

    fun openBookmarks(onView: View, context: Context) {
        // This returns at once. The bookmarks lookup runs in the background and only the
        // navigation switches to Main.
        GlobalScope.launch {
            val bookmarksChannel = database.channelDao().getBookmarksChannel()
            val channelContext = ChannelContext(bookmarksChannel, context).also {
                it.rendererShouldHideTabBar = true
            }
            val args = prepareDestinationVariablesBundle(channelContext)
            withContext(Dispatchers.Main) {
                openBookmarksView(onView, args)
            }
        }
    }

    suspend fun openMessenger(onView: View, context: Context? = null, conversationId: String? = null) {
        // Without a caller context, the messenger hangs off the root context.
        val messengerContext = MessengerContext(context ?: rootContext).also {
            it.rendererShouldHideTabBar = true
        }
        if (conversationId == null) {
            val args = prepareDestinationVariablesBundle(messengerContext)
            withContext(Dispatchers.Main) {
                showMessengerTab(onView, args)
            }
        } else {
            // The conversation lookup runs on IO. An unknown id falls back to the messenger screen
            // rather than failing.
            withContext(Dispatchers.IO) {
                val conversation = database.conversationDao().getConversationById(conversationId)
                if (conversation == null) {
                    val args = prepareDestinationVariablesBundle(messengerContext)
                    withContext(Dispatchers.Main) {
                        showMessengerFallback(onView, args)
                    }
                } else {
                    // The conversation is parented to the messenger context, not to the caller's
                    // context.
                    val conversationContext = ConversationContext(conversation, messengerContext).also {
                        it.rendererShouldHideTabBar = true
                    }
                    val args = prepareDestinationVariablesBundle(conversationContext)
                    withContext(Dispatchers.Main) {
                        showConversation(onView, args)
                    }
                }
            }
        }
    }

    suspend fun openNotificationCenter(onView: View, context: Context? = null) {
        val notificationCenterContext = NotificationCenterContext(context ?: rootContext)
        // Prefer switching to a tab that already shows the notification center
        val tabIndex = findTabIndexMatchingContext(notificationCenterContext)
        // An existing tab is only selected, so the tab bar stays visible in that case.
        if (tabIndex != null) {
            selectTab(tabIndex)
            return
        }
        // The tab bar is hidden only when the notification center opens as a new screen.
        notificationCenterContext.rendererShouldHideTabBar = true
        val args = prepareDestinationVariablesBundle(notificationCenterContext)
        withContext(Dispatchers.Main) {
            showNotificationCenter(onView, args)
        }
    }

    fun openNotificationCenterSettings(onView: View) {
        val args = prepareDestinationVariablesBundle(rootContext).also {
            it.putParcelable("BASIC_TABLE_PARCELABLE", BasicTableParcelable(
                SettingsModuleType.NOTIFICATIONS,
                rootContext.localize.translate(TranslationKey.NOTIFICATION_CENTER_TITLE),
                null,
                true
            ))
        }
        // This navigates without switching dispatchers, so call it from the main thread.
        onView.findContentNavController().navigateSafe(R.id.to_basicTableFragment, args)
    }

    /**
     * Returns null when the article is missing, is not an agenda item or has no export intent, and
     * Unit once the calendar command is submitted.
     */
    suspend fun exportAgendaItemToCalendar(articleId: Long): Unit? {
        return withContext(Dispatchers.IO) {
            val article = database.articleDao().getArticleById(articleId)
            val context = article?.let { ArticleContext.create(it, rootContext)}
            (context as? AgendaItemContext)?.exportToCalendarIntent?.let {
                coreLiveData.submitActivityCommand(it.calendarExportCommand())
            }
        }
    }

    suspend fun openChannelOrderView(
        onView: View,
        context: Context,
        params: Map<String, Any>?
    ) {
        val args = prepareDestinationVariablesBundle(
            context = context,
            params = params
        )

        withContext(Dispatchers.Main) {
            showChannelOrder(onView, args)
        }
    }

    companion object {
        fun prepareDestinationVariablesBundle(
            context: Context,
            params: Map<String, Any>? = null
        ): Bundle {
            // Null params leave the JSON part null instead of serialising an empty map.
            val variables = NavDestinationVariables(
                context.toParcelable(),
                params?.let { it.toJsonString() }
            )

            return Bundle().also {
                // The destination reads its variables back under this same key.
                it.putParcelable("navDestinationVariables", variables)
            }
        }
    }

}
