/*
 * Defines the base node of a parent-linked context tree whose top is a RootContext, plus the logic
 * that rebuilds such a tree from parcelables. Every node reaches shared platform services such as
 * config, database and analytics by walking up to the root and reading its platform, so nodes keep
 * no service references of their own. Subclasses override toParcelable to save their payload and
 * parent. Context.fromParcelable restores parents first, recursively, then the node itself,
 * attaching the tree to the RootContext passed in. That root is reused rather than created.
 */
package com.renmetix.androidcore.engine.context

import androidx.lifecycle.LiveData
import com.renmetix.androidcore.CoreApplicationModel
import com.renmetix.androidcore.CoreLiveData
import com.renmetix.androidcore.android.KeyboardHelper
import com.renmetix.androidcore.authentication.AccessTokenRepository
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.engine.Conditions
import com.renmetix.androidcore.engine.PlatformParamsInjector
import com.renmetix.androidcore.engine.alerts.Alerts
import com.renmetix.androidcore.engine.analytics.Analytics
import com.renmetix.androidcore.engine.assets.TemplateAssetsLoader
import com.renmetix.androidcore.engine.config.RemoteConfig
import com.renmetix.androidcore.engine.context.parcelable.CommentContextParcelable
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.Comment
import com.renmetix.androidcore.engine.database.entity.Conversation
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.androidcore.engine.database.entity.ProfileCollectionType
import com.renmetix.androidcore.engine.database.models.BasicProfile
import com.renmetix.androidcore.engine.i18n.Localize
import com.renmetix.androidcore.engine.navbar.NavigationBarManager
import com.renmetix.androidcore.engine.resources.FontResources
import com.renmetix.androidcore.engine.schedule.Schedule
import com.renmetix.androidcore.engine.taxonomy.Taxonomy
import com.renmetix.androidcore.engine.timeline.ArticleDetail
import com.renmetix.androidcore.engine.timeline.TimelineClient
import com.renmetix.androidcore.engine.user.User
import com.renmetix.androidcore.engine.user.UserProfileRepository
import com.mitchellbosecke.pebble.PebbleEngine

/**
 * The parent is fixed at construction; a null parent marks the top of the chain.
 */
open class Context(val parent: Context?) {

    open val title: String? = null

    open val supportsBadge: Boolean = false

    open val badgeLabel: LiveData<String?>? = null

    open val navBarImage: LiveData<String?>? = null

    /**
     * Saved in each parcelable and reapplied to the rebuilt node in every branch of
     * fromParcelable.
     */
    var rendererShouldHideTabBar: Boolean = false

    /**
     * Takes the last node of the ancestry, the one whose parent is null, and casts it; the cast
     * throws if that node is not a RootContext. The chain is walked on every read, so each service
     * accessor below costs one walk per access.
     */
    val root: RootContext
        get() = ancestry().last() as RootContext

    /**
     * Lazily yields this node (unless includeSelf is false), then each parent upward. For a
     * comment under a component under the root, ancestry() gives comment, component, root, and
     * ancestry(false) gives component, root. Each new iterator starts again from the beginning.
     */
    fun ancestry(includeSelf: Boolean = true): Iterable<Context> = object : Iterable<Context> {
        override fun iterator(): Iterator<Context> = object : Iterator<Context> {

            var current: Context? = if (includeSelf) this@Context else parent

            override fun hasNext() = current != null

            // Returns the current node, then steps to its parent; calling next after hasNext is
            // false throws from the non-null assertion.
            override fun next() = current.also {
                current = current?.parent
            }!!
        }
    }

    /**
     * Computed once per instance from the runtime type. Only article, channel and component
     * contexts get a key; all others, comment contexts included, get null.
     */
    val key by lazy {
        when (this) {
            is ArticleContext -> ContextTypeKey.ARTICLE
            is ChannelContext -> ContextTypeKey.CHANNEL
            is ComponentContext -> ContextTypeKey.COMPONENT
            else -> null
        }
    }

    /**
     * Context does not override equals, so by default this compares identity unless a subclass
     * overrides equals or this method.
     */
    open fun isEqual(other: Context) = this == other

    val remoteConfig: RemoteConfig
        get() = root.platform.remoteConfig

    val localize: Localize
        get() = remoteConfig.localize

    val database: CoreDatabase
        get() = root.platform.database

    val timelineClient: TimelineClient
        get() = root.platform.timelineClient

    val templateAssetsLoader: TemplateAssetsLoader
        get() = root.platform.templateAssetsLoader

    val templateEngine: PebbleEngine
        get() = root.platform.templateEngine

    val fontResources: FontResources
        get() = root.platform.fontResources

    val accessTokenRepository: AccessTokenRepository
        get() = root.platform.accessTokenRepository

    val platformParamsInjector: PlatformParamsInjector
        get() = root.platform.platformParamsInjector

    val userProfileRepository: UserProfileRepository
        get() = root.platform.userProfileRepository

    val userProfileLiveData: LiveData<User?>
        get() = userProfileRepository.userLiveData

    /**
     * The LiveData's current value at the moment of reading, possibly null; observe
     * userProfileLiveData to react to changes.
     */
    val userProfile: User?
        get() = userProfileRepository.userLiveData.value

    val appModel: CoreApplicationModel
        get() = root.platform.appModel

    val alerts: Alerts
        get() = root.platform.alerts

    val navigationBarManager: NavigationBarManager
        get() = root.platform.navigationBarManager

    val coreLiveData: CoreLiveData
        get() = root.platform.coreLiveData

    val conditions: Conditions
        get() = root.platform.conditions

    /**
     * Builds a new ContentNavigation bound to the root on each read.
     */
    val contentNavigation: ContentNavigation
        get() = ContentNavigation(root)

    val keyboardHider: KeyboardHelper?
        get() = root.platform.keyboardHelper

    val analytics: Analytics
        get() = root.platform.analytics

    val taxonomy: Taxonomy?
        get() = root.platform.taxonomy

    val schedule: Schedule
        get() = root.platform.schedule

    /**
     * The base class saves nothing. A null parent parcel makes fromParcelable attach the child
     * directly to the root context.
     */
    open fun toParcelable(): ContextParcelable? = null

    companion object {
        /**
         * Rebuilds a context from its parcel. It first restores the parent chain by recursion,
         * using rootContext wherever a parent parcel is null or restores to null. It then creates
         * the node and reapplies its tab-bar flag. For a COMMENT parcel whose parent is a
         * COMPONENT parcel under a ROOT parcel, the root parcel returns rootContext, a
         * ComponentContext is built over it, and the CommentContext is built over that. A null
         * parcel returns null.
         */
        fun fromParcelable(
            parcelable: ContextParcelable?,
            rootContext: RootContext
        ): Context? {
            if (parcelable == null) {
                return null
            }
            return when (parcelable.type) {
                // The root is not recreated: the caller's instance is returned and its tab-bar
                // flag is overwritten from the parcel.
                ContextTypeKey.ROOT -> return rootContext.also { rootContext ->
                    rootContext.rendererShouldHideTabBar = parcelable.rendererShouldHideTabBar
                }
                ContextTypeKey.COMPONENT -> {
                    val parent = (fromParcelable(
                        parcelable.parentContext,
                        rootContext
                    ) ?: rootContext)
                    return ComponentContext(parent).also { context ->
                        context.rendererShouldHideTabBar = parcelable.rendererShouldHideTabBar
                    }
                }
                // Messenger and notification nodes, like components, carry no payload, so they are
                // always rebuilt once their parent is restored.
                ContextTypeKey.MESSENGER -> {
                    val parent = (fromParcelable(
                        parcelable.parentContext,
                        rootContext
                    ) ?: rootContext)
                    return MessengerContext(parent).also { context ->
                        context.rendererShouldHideTabBar = parcelable.rendererShouldHideTabBar
                    }
                }
                ContextTypeKey.NOTIFICATIONS -> {
                    val parent =
                        (fromParcelable(parcelable.parentContext, rootContext) ?: rootContext)
                    return NotificationCenterContext(parent).also { context ->
                        context.rendererShouldHideTabBar = parcelable.rendererShouldHideTabBar
                    }
                }
                // Branches with a payload return null when the data is missing or of another type.
                // The whole node is then dropped, along with its already restored parent.
                ContextTypeKey.CHANNEL -> {
                    val parent =
                        (fromParcelable(parcelable.parentContext, rootContext) ?: rootContext)
                    return (parcelable.data as? Channel)?.let {
                        ChannelContext(it, parent).also { context ->
                            context.rendererShouldHideTabBar = parcelable.rendererShouldHideTabBar
                        }
                    }
                }
                // Birthday collections get their own context class; every other collection type
                // uses the general one.
                ContextTypeKey.PROFILE_COLLECTION -> {
                    val parent =
                        (fromParcelable(parcelable.parentContext, rootContext) ?: rootContext)
                    return (parcelable.data as? ProfileCollection)?.let {
                        return when (it.type) {
                            ProfileCollectionType.BIRTHDAYS -> BirthdaysProfilesCollectionContext(
                                it,
                                parent
                            ).also { context -> context.rendererShouldHideTabBar = parcelable.rendererShouldHideTabBar }
                            else -> ProfilesCollectionContext(
                                it,
                                parent
                            ).also { context ->
                                context.rendererShouldHideTabBar = parcelable.rendererShouldHideTabBar
                            }
                        }
                    }
                }
                // Articles are built through ArticleContext.create rather than a constructor.
                ContextTypeKey.ARTICLE -> {
                    val parent =
                        (fromParcelable(parcelable.parentContext, rootContext) ?: rootContext)
                    return (parcelable.data as? ArticleDetail)?.let {
                        ArticleContext.create(
                            it,
                            parent
                        ).also { context -> context.rendererShouldHideTabBar = parcelable.rendererShouldHideTabBar }
                    }
                }
                // Needs the comment-specific parcelable subclass, which carries the comment,
                // profile and scroll flag instead of using data. Any other parcel class with this
                // type yields null, and in that case the parent is never restored.
                ContextTypeKey.COMMENT -> {
                    (parcelable as? CommentContextParcelable)?.let { model ->
                        val parent =
                            (fromParcelable(parcelable.parentContext, rootContext) ?: rootContext)
                        return (model.comment as? Comment)?.let { comment ->
                            return CommentContext(
                                comment,
                                model.profile,
                                parent
                            ).also { context ->
                                context.rendererShouldHideTabBar = parcelable.rendererShouldHideTabBar
                                // Restores the flag written by CommentContext.toParcelable, since
                                // the base parcel has no field for it.
                                context.scrollToLastComment = model.scrollToLastComment
                            }
                        }
                    }
                }
                ContextTypeKey.PROFILE -> {
                    val parent =
                        (fromParcelable(parcelable.parentContext, rootContext) ?: rootContext)
                    return (parcelable.data as? Profile)?.let {
                        ProfileContext(
                            it,
                            parent
                        ).also { context -> context.rendererShouldHideTabBar = parcelable.rendererShouldHideTabBar }
                    }
                }
                ContextTypeKey.BASIC_PROFILE -> {
                    val parent =
                        (fromParcelable(parcelable.parentContext, rootContext) ?: rootContext)
                    return (parcelable.data as? BasicProfile)?.let {
                        BasicProfileContext(it, parent).also { context ->
                            context.rendererShouldHideTabBar = parcelable.rendererShouldHideTabBar
                        }
                    }
                }
                ContextTypeKey.CONVERSATION -> {
                    val parent = (fromParcelable(
                        parcelable.parentContext,
                        rootContext
                    ) ?: rootContext)
                    return (parcelable.data as? Conversation)?.let {
                        ConversationContext(it, parent).also { context ->
                            context.rendererShouldHideTabBar = parcelable.rendererShouldHideTabBar
                        }
                    }
                }
            }
        }
    }
}
