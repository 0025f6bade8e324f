/*
 * Defines the elements a navigation bar can show and a factory that builds one from a configured
 * button type, an optional icon name and a parameter map. The factory first checks an optional
 * "condition" parameter against the context and returns null when it fails. It then picks a
 * variant for the type, and some types also return null when the context is not the subtype they
 * need. Each variant exposes layout resource ids, styles and click handlers for the bar's views to
 * bind to. For icon-based types, the icon name is resolved first to a built-in Icon and only then
 * to a remote-config image.
 */
package com.renmetix.androidcore.engine.navbar

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.dpToPx
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ConversationContext
import com.renmetix.androidcore.engine.context.MessengerContext
import com.renmetix.androidcore.engine.context.NotificationCenterContext
import com.renmetix.androidcore.engine.context.ProfileContext
import com.renmetix.androidcore.engine.database.entity.ConversationType
import com.renmetix.androidcore.engine.i18n.Localize
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.user.User
import com.renmetix.androidcore.getAppComponents
import com.renmetix.androidcore.grid.article.toolbar.LikeToggleButton
import com.renmetix.androidcore.json.valueAt
import com.mitchellbosecke.pebble.PebbleEngine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * BarButton
 * Used for creating navigation bar elements
 */
sealed class BarButton {

    /**
     * Shows a conversation's live title and image. A click on it can open the other participant's
     * profile.
     */
    class ConversationBar(private val context: ConversationContext): BarButton() {
        val title = context.liveTitle
        val imageUrl = context.liveImageUrl
        val style = ConversationBarStyle(context)
        @LayoutRes val layoutResource = R.layout.bar_conversation

        /**
         * Acts only for PERSONAL conversations. In a GlobalScope coroutine it reads the current
         * member snapshot, drops the signed-in user and opens the first member left. For example,
         * members [self, A] open A's profile. When the snapshot is null or only holds self,
         * nothing happens.
         */
        fun onClick(view: View) {
            // 1:1 conversation title click handler
            val conversationType = context.conversation.type
            if (conversationType == ConversationType.PERSONAL) {
                GlobalScope.launch {
                    val members = context.conversationMembers.value
                        // Remove self from members
                        ?.filter {
                            // When there is no user profile, the right side is null, so this
                            // filter removes only members whose uid is null.
                            it.uid != context.root.userProfile?.uid
                        }
                    members?.firstOrNull()?.let {
                        val profileContext = ProfileContext(it, context)
                        context.contentNavigation.handleSelect(profileContext, view)
                    }
                }
            }
        }
    }

    /**
     * Greeting element for the signed-in user. A tap opens settings and a long press opens the
     * debug panel.
     */
    class WelcomeBar(private val context: Context): BarButton() {
        val style = WelcomeBarButtonStyle(context)
        @LayoutRes val layoutResource = R.layout.bar_welcome_button
        
        /**
         * Read from the context on every access rather than stored, so a later change to the
         * context's localize is seen.
         */
        internal val localize: Localize
            get() = context.localize
            
        internal val templateEngine: PebbleEngine
            get() = context.templateEngine
        
        val user: LiveData<User?>
            get() = context.userProfileLiveData

        /**
         * Built once, on first access, by mapping the user stream with a mapper that receives this
         * bar.
         */
        val welcomeMessage by lazy {
            user.map(WelcomeBarMessage(this))
        }

        val name by lazy {
            user.map(WelcomeBarName(this))
        }
        
        /**
         * Nothing to release, so removal from the bar is a no-op.
         */
        override fun dispose() {}

        /**
         * Opens general settings when the style asks for it or when the authentication client
         * reports no login. Otherwise it opens the user profile settings panel with the flag
         * false.
         */
        fun onClick(view: View) {
            if (style.openSettingsPanel ||
                !getAppComponents(context.root.platform.applicationContext).authenticationClient.isLoggedIn()) {
                context.contentNavigation.openSettings(view)
            } else {
                context.contentNavigation.openUserProfileSettingsPanel(view, false)
            }
        }

        /**
         * Returning true consumes the long press, so Android does not also deliver a normal click.
         */
        fun onLongClick(view: View): Boolean {
            context.contentNavigation.openDebugPanel(view, context, null)
            return true
        }
    }

    /**
     * ArticleLikeButton is used to create the article like button
     */
    class ArticleLikeButton(val articleContext: ArticleContext): BarButton() {

        /**
         * Builds a LikeToggleButton from the article's current liked value, treated as false while
         * unset. It starts as a 40dp square and calls toggleLike on change. The text fields are
         * then cleared so only the icon shows, the width is reset to 40dp and a 16dp right padding
         * is added to line the button up with the other bar items.
         */
        fun createButton(parent: View, tintColor: Int): LikeToggleButton {
            val button = LikeToggleButton(
                Icon.LIKE,
                articleContext.liked.value ?: false,
                tintColor,
                LinearLayout.LayoutParams(parent.dpToPx(40), parent.dpToPx(40)),
                { articleContext.toggleLike() },
                parent.context
            )
            button.text = null
            button.textOn = null
            button.textOff = null
            // Resize the button
            val viewParams = button.layoutParams as LinearLayout.LayoutParams
            viewParams.width = parent.dpToPx(40)
            // Align the button to follow the same scheme as the rest
            button.setPadding(0,0, parent.dpToPx(16),0)

            // Assigning the params back applies the changed width to the view.
            button.layoutParams = viewParams
            return button
        }
    }

    /**
     * Menu button with a title, an optional icon or local image, click handlers and a visibility
     * source.
     */
    class ActionButtonMenuItem(
            val icon: Icon? = null,
            val localImageIcon: LocalImageResource? = null,
            val title: String,
            val clickHandler: ((View) -> Unit),
            val longClickHandler: ((View) -> Boolean)? = null,
            private val visibilityLiveData: LiveData<Boolean>?,
            val context: Context,
            private val style: Style? = null
    ) : BarButton() {

        /**
         * Without a visibility source the button is always shown, through a LiveData fixed at
         * true.
         */
        val show: LiveData<Boolean> = visibilityLiveData ?: MutableLiveData(true)
        /**
         * Falls back to a default Style built from the context when none is given.
         */
        val buttonStyle = style ?: Style(context, null)

        @LayoutRes val layoutResource = R.layout.button_menu_item

        fun onClick(view: View) {
            clickHandler.invoke(view)
        }

        fun onLongClick(view: View): Boolean {
            // Without a long-click handler this returns false, so the long press is not consumed.
            return longClickHandler?.invoke(view) ?: false
        }
    }
    
    /**
     * ActionIconMenuItem represents a bar button item that executes an action.
     *
     * @property icon the icon for this button.
     * @property title the button`s title.
     * @property clickHandler the operation to execute when this button is clicked.
     */
    class ActionIconMenuItem(
            val icon: Icon?,
            val localImageIcon: LocalImageResource? = null,
            val title: String,
            val clickHandler: ((View) -> Unit),
            val longClickHandler: ((View) -> Boolean)? = null,
            val initiallyEnabled: Boolean = true,
            val context: Context? = null,
            val showBadge: Boolean = false
    ) : BarButton() {
        @LayoutRes val layoutResource = R.layout.icon_button
        
        /**
         * Observable so a bound view can react when the enabled state changes after creation. It
         * starts from initiallyEnabled.
         */
        val enabled = ObservableBoolean(initiallyEnabled)
        
        fun onClick(view: View) {
            clickHandler.invoke(view)
        }

        fun onLongClick(view: View): Boolean {
            return longClickHandler?.invoke(view) ?: false
        }
    }

    /**
     * To be called when you are removed from the bar.
     */
    open fun dispose() {}

    companion object Factory {
        /**
         * Returns null when the condition fails, or when a type needs a context subtype that is
         * not given. Otherwise it returns the variant for the type.
         */
        fun create(type: IconButtonType, iconName: String? = null, params: Map<String, Any?>? = null, context: Context): BarButton? {

            // Null params become an empty map, so click handlers built from args always get a map.
            @Suppress("UNCHECKED_CAST")
            val args = params.orEmpty() as Map<String, Any>
            val condition = params?.valueAt("condition")
            // A missing condition means the button is always built. A present one must evaluate
            // true.
            if ((condition != null) && !context.conditions.evaluate(condition)) {
                return null
            }

            val notYetImplemented: (View) -> Unit = {
                Log.w("BarButton", "Button type $type is not yet implemented")
            }

            return when(type) {
                IconButtonType.WELCOME -> WelcomeBar(context)

                IconButtonType.SETTINGS -> ActionIconMenuItem(
                        icon = Icon.SETTINGS,
                        title = "settings",
                        clickHandler = OpenSettingsClick(context, args),
                        longClickHandler = OpenDebugPanelLongClick(context, args))

                IconButtonType.REPORTER_POST -> ActionIconMenuItem(
                        icon = Icon.NEW_POST,
                        title = "createArticleTitle",
                        clickHandler = OpenEditPostClick(context, args))

                IconButtonType.PEOPLEFINDER -> ActionIconMenuItem(
                    icon = Icon.PEOPLEFINDER,
                    title = "peopleFinder",
                    clickHandler = OpenPeopleFinderClick(context, args)
                )

                IconButtonType.EXPORT_CONTACT -> ActionIconMenuItem(
                        icon=Icon.ADD_TO_CONTACTS,
                        title="Export Contact",
                        clickHandler=ExportProfileClick(context))

                IconButtonType.SEARCH -> ActionIconMenuItem(
                        icon=Icon.SEARCH,
                        title="search",
                        clickHandler=OpenSearchClick(context)
                )

                IconButtonType.BOOKMARKS -> ActionIconMenuItem(
                        icon=Icon.BOOKMARKS,
                        title="bookmarks",
                        clickHandler=OpenBookmarksClick(context))

                // Gets its own NotificationCenterContext and shows a badge. Messenger below
                // follows the same pattern with a MessengerContext.
                IconButtonType.NOTIFICATIONS -> ActionIconMenuItem(
                        icon=Icon.NOTIFICATIONS,
                        title="notifications",
                        clickHandler=OpenNotificationsClick(context),
                        context= NotificationCenterContext(context),
                        showBadge=true)

                IconButtonType.SOURCE_FILTER -> {
                    // Contexts that are not channels always get the filter button.
                    if ((context is ChannelContext) &&
                            context.channel.category != "platform_channel") {
                        // When using a channel context in sources filter, we will only show the
                        // source filter button if this channel is within the platform channels
                        // list.
                        null
                    } else {
                        ActionIconMenuItem(
                                icon=Icon.FILTER,
                                title="source-filter",
                                clickHandler=ShowSourcesMenuClick(context))
                    }
                }

                IconButtonType.MESSENGER -> ActionIconMenuItem(
                        icon=Icon.MESSENGER,
                        title="messenger",
                        clickHandler=OpenMessengerClick(context),
                        context= MessengerContext(context),
                        showBadge=true)

                IconButtonType.CONVERSATION_BAR -> {
                    // A conversation bar only makes sense with a conversation context, so any
                    // other context yields no button.
                    if (context is ConversationContext) {
                        ConversationBar(context)
                    } else {
                        null
                    }
                }
                
                IconButtonType.GROUP_CONVERSATION_SETTINGS -> {
                    // The type check also smart-casts, so EditGroupConversationClick receives a
                    // ConversationContext. Without one the let is skipped and the result is null.
                    val conversationContext =
                            if (context is ConversationContext)
                                context
                            else
                                null
                        conversationContext?.let{
                            ActionIconMenuItem(
                                    icon = Icon.SETTINGS,
                                    title = "conversation settings",
                                    clickHandler = EditGroupConversationClick(it)
                            )
                        }
                }

                IconButtonType.ARTICLE -> {

                    // The icon name is first looked up as a built-in icon code. Only a non-blank
                    // name with no match is looked up in remote config, with the current
                    // dark-theme flag. For example, a name that matches a code gives an Icon and
                    // no local image. An unmatched "logo" gives a remote image and a null icon. A
                    // null or blank name leaves both null.
                    val icon: Icon? = iconName?.let { Icon.fromCode(it) }
                    val localImageIcon = if((iconName?.isNotBlank() == true) && icon == null) {
                        context.remoteConfig.imageResourceFor(iconName, context.appModel.darkThemeEnabled)
                    } else {
                        null
                    }

                    ActionIconMenuItem(
                            icon = icon,
                            localImageIcon=localImageIcon,
                            title = "article",
                            clickHandler = OpenArticleClick(args, context))
                }
                
                IconButtonType.CHANNEL -> {
                    // Same icon resolution as the article button, plus an unread badge.
                    val icon: Icon? = iconName?.let { Icon.fromCode(it) }
                    val localImageIcon = if((iconName?.isNotBlank() == true) && icon == null) {
                        context.remoteConfig.imageResourceFor(iconName, context.appModel.darkThemeEnabled)
                    } else {
                        null
                    }

                    ActionIconMenuItem(
                            icon = icon,
                            localImageIcon=localImageIcon,
                            title = "channel",
                            showBadge = true,
                            clickHandler = OpenChannelClick(args, context))
                }

                IconButtonType.PLUGIN -> {
                    val icon: Icon? = iconName?.let { Icon.fromCode(it) }
                    val localImageIcon = if((iconName?.isNotBlank() == true) && icon == null) {
                        context.remoteConfig.imageResourceFor(iconName, context.appModel.darkThemeEnabled)
                    } else {
                        null
                    }
                    
                    // Icon.PLUGIN is a fallback used only when neither lookup found anything. A
                    // resolved remote image keeps the icon null, so the two are never both set.
                    ActionIconMenuItem(
                            icon = icon ?: if (localImageIcon == null) Icon.PLUGIN else null,
                            localImageIcon=localImageIcon,
                            title = "plugin",
                            clickHandler = OpenPluginClick(args, context))
                }

                IconButtonType.LIKE -> {
                    // The like state and toggle live on the article, so any other context is
                    // logged as an error and yields no button.
                    if (context is ArticleContext) {
                         ArticleLikeButton(context)
                    } else {
                        Log.e("BarButton", "Like button requires an article context to function")
                        null
                    }
                }

                IconButtonType.ORDER_CHANNELS -> {
                    val icon: Icon? = iconName?.let { Icon.fromCode(it) }
                    val localImageIcon = if((iconName?.isNotBlank() == true) && icon == null) {
                        context.remoteConfig.imageResourceFor(iconName, context.appModel.darkThemeEnabled)
                    } else {
                        null
                    }
                    // Works on a copy, so the caller's params are not changed. Both flags are
                    // forced to true even if the params already set them otherwise.
                    val paramsExtended = args.toMutableMap().apply {
                        put("editModeEnabled", true)
                        put("forceEditMode", true)
                    }
                    ActionIconMenuItem(
                        icon=icon ?: if (localImageIcon == null) Icon.REORDER else null,
                        localImageIcon=localImageIcon,
                        title="reorder channels",
                        clickHandler=OpenChannelOrderViewClick(context, paramsExtended))

                }

                // Opens the same channel order view as ORDER_CHANNELS, but with the params
                // unchanged, so edit mode is not forced. The fallback icon is MENU.
                IconButtonType.CHANNELS_LIST -> {
                    val icon: Icon? = iconName?.let { Icon.fromCode(it) }
                    val localImageIcon = if((iconName?.isNotBlank() == true) && icon == null) {
                        context.remoteConfig.imageResourceFor(iconName, context.appModel.darkThemeEnabled)
                    } else {
                        null
                    }

                    ActionIconMenuItem(
                        icon=icon ?: if (localImageIcon == null) Icon.MENU else null,
                        localImageIcon=localImageIcon,
                        title="reorder channels",
                        clickHandler=OpenChannelOrderViewClick(context, args))
                }

                IconButtonType.LOGIN -> {
                    // The icon is shown only when the value at "style.showIcon" parses to true. A
                    // missing value gives no icon.
                    val showIcon = params?.valueAt("style.showIcon")?.parseBoolean() == true
                    fun getIcon() = if (showIcon) Icon.ACCOUNTS else null
                    // The title is translated once, at creation. Visibility follows the
                    // access-token stream mapped through IsLoggedOutPredicate.
                    ActionButtonMenuItem(
                            icon = getIcon(),
                            title = context.localize.translate(TranslationKey.LOGIN_DEFAULT_LOGIN_BUTTON_TEXT),
                            clickHandler = PromptLoginClick(context),
                            visibilityLiveData = context.accessTokenRepository.accessTokenLiveData.map(IsLoggedOutPredicate),
                            context = context,
                            style = LoginButtonStyle(context, args)
                    )
                }
            }
        }

    }
}
