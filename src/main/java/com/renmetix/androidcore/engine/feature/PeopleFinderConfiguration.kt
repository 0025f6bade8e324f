/*
 * Reads people-finder settings from a module's raw configuration map and uses them to choose the
 * profile collection that a screen or channel works with. Each setting is parsed again on every
 * access, with a default when it is missing or unparsable. getProfilesCollectionContext prefers a
 * channel's own linked collection and otherwise falls back, by mode, to the main or connections
 * collection. getOrCreateChannelProfileCollection follows the channel's own configuration and,
 * outside MODERN mode, creates and links a channel-based collection on first use.
 */
package com.renmetix.androidcore.engine.feature

import androidx.room.withTransaction

import com.renmetix.androidcore.content.peoplefinder.PeopleFinderMode
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ProfilesCollectionContext
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.androidcore.engine.database.entity.ProfileCollectionType
import com.renmetix.androidcore.engine.database.entity.join.ChannelProfileCollection
import com.renmetix.androidcore.json.valueAt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PeopleFinderConfiguration(rawData: Map<String, Any?>) : ModuleConfiguration(rawData) {
    val mode: PeopleFinderMode
        get() = rawData.valueAt("mode").cast<String>()?.let(PeopleFinderMode::fromCode) ?: PeopleFinderMode.CLASSIC

    val enableBirthdays: Boolean
        get() = rawData.valueAt("enableBirthdays").parseBoolean() ?: false

    val sortOnFirstName: Boolean
        get() = rawData.valueAt("sortOnFirstName").parseBoolean() ?: false

    suspend fun getProfilesCollectionContext(context: Context): ProfilesCollectionContext {
        // The lookups below run on the IO dispatcher, so callers on the main thread don't block on
        // the database.
        return withContext(Dispatchers.IO) {
            if (context is ChannelContext) {
                val db = context.database
                val channelCollection = db.profileCollectionDao().getChannelProfileCollection(
                    context.channel.id, context.channel.category
                )
                // A collection already linked to the channel wins, whatever the mode.
                if (channelCollection != null) {
                    ProfilesCollectionContext(channelCollection, context)
                } else {
                    ProfilesCollectionContext(
                        when (mode) {
                            PeopleFinderMode.CLASSIC -> db.profileCollectionDao().getMainCollection()
                            PeopleFinderMode.MODERN -> db.profileCollectionDao().getConnectionsCollection()
                        },
                        context
                    )
                }
            } else {
                ProfilesCollectionContext(
                    when (mode) {
                        PeopleFinderMode.CLASSIC -> context.database.profileCollectionDao().getMainCollection()
                        PeopleFinderMode.MODERN -> context.database.profileCollectionDao().getConnectionsCollection()
                    },
                    context
                )
            }
        }
    }

    suspend fun getOrCreateChannelProfileCollection(db: CoreDatabase, channel: Channel): ProfileCollection? {
        // The mode comes from the channel's own configuration, not from this instance; a channel
        // without one takes the channel-based path.
        val peopleFinderConfig = channel.peopleFinderConfig?.let(::PeopleFinderConfiguration)

        if (peopleFinderConfig?.mode == PeopleFinderMode.MODERN) {
            return db.profileCollectionDao().getConnectionsCollection()
        }

        return db.profileCollectionDao().getChannelProfileCollection(
            channel.id, channel.category
        ) ?: db.withTransaction {
            val collection = ProfileCollection(
                type = ProfileCollectionType.CHANNEL_BASED
            )
            val collectionId = db.profileCollectionDao().insert(collection)

            db.channelProfileCollectionDao().insert(
                ChannelProfileCollection(channel.id, channel.category, collectionId)
            )

            db.profileCollectionDao().getCollectionById(collectionId)
        }
    }

    /**
     * The module stays off unless the configuration enables it.
     */
    override val enabledByDefault: Boolean
        get() = false
}
