package com.renmetix.androidcore.engine.context

import com.renmetix.androidcore.engine.channel.ChannelContentType
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.androidcore.engine.i18n.TranslationKey

/**
 * [ProfilesCollectionContext] represents a [ProfileCollection].
 */
open class ProfilesCollectionContext(val collection: ProfileCollection, parent: Context) : Context(parent) {

    override fun toParcelable(): ContextParcelable {
        return ContextParcelable(
            ContextTypeKey.PROFILE_COLLECTION,
            collection,
            parent?.toParcelable(),
            rendererShouldHideTabBar)
    }

    override val title: String
        get() {
            // The People Finder channel holds onto the title for a People Finder collection.
            val channel = peopleFinderChannel

            if (channel != null) {
                // Uses the parent channel's localized title. The generic People Finder title is
                // used when that title is null or no People Finder channel exists.
                return channel.localizedTitle(localize) ?: root.localize.translate(TranslationKey.PEOPLEFINDER_TITLE)
            }

            return root.localize.translate(TranslationKey.PEOPLEFINDER_TITLE)
        }

    /**
     * Returns the People Finder [Channel] associated with this [ProfileCollection] or
     * null if there is no People Finder [Channel].
     */
    val peopleFinderChannel: Channel?
        get() {
            // Only the direct parent is checked, and only when its channel has PEOPLE_FINDER
            // content; further ancestors are not searched.
            val parentContext = parent as? ChannelContext

            parentContext?.let {
                if (it.channel.contentType == ChannelContentType.PEOPLE_FINDER) {
                    return it.channel
                }
            }

            return null
        }
}
