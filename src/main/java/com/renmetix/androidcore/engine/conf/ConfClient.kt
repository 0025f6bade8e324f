/*
 * Downloads a remote configuration document and reconciles it with the local database: channels,
 * sources, their channel-source join rows, channel-to-channel relations, channel tags and
 * people-finder profile collections. ConfClient gets its ConfService through a
 * PlatformServiceCache keyed on the magazine configuration base URL. refresh fetches and parses
 * the JSON, diffs it against the current rows, and applies inserts, updates and deletes in one
 * Room transaction. Tags are reconciled after that transaction, and the notificationCenter and
 * reporter sections are copied into in-memory holders last.
 */
package com.renmetix.androidcore.engine.conf

import androidx.room.withTransaction
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.PlatformServiceCache
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.channel.ChannelContentType
import com.renmetix.androidcore.engine.conf.json.ChannelChannelJson
import com.renmetix.androidcore.engine.conf.json.ChannelJson
import com.renmetix.androidcore.engine.conf.json.SourceJson
import com.renmetix.androidcore.engine.config.RemoteConfigClient
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.ChannelTag
import com.renmetix.androidcore.engine.database.entity.Source
import com.renmetix.androidcore.engine.database.entity.join.ChannelChannel
import com.renmetix.androidcore.engine.database.entity.join.ChannelSource
import com.renmetix.androidcore.engine.feature.ReporterConfiguration
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.json.RawJsonValue
import com.renmetix.androidcore.json.toRawJson
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfClient(
    private val platformServices: PlatformServices,
    private val appPreferencesRepository: AppPreferencesRepository,
    private val database: CoreDatabase,
    private val remoteConfigClient: RemoteConfigClient,
) {

    private val serviceCache: PlatformServiceCache = PlatformServiceCache(platformServices)

    /**
     * The getter runs on every access, so a changed base URL is picked up on the next refresh; the
     * !! throws if baseUrl is null.
     */
    private val confService: ConfService
        get() = serviceCache.get(appPreferencesRepository.magazineConfiguration.baseUrl!!, ConfService::class.java)

    suspend fun refresh() {
        return withContext(Dispatchers.IO) {
            // When the response yields no raw JSON, refresh returns before any database read or
            // write.
            val confJsonText = confService.conf().toRawJson() ?: return@withContext
            val channelRelationshipsJson = confJsonText.valueAt("channelRelations").parseList(ChannelChannelJson::class.java)
            val channelRelations = channelRelationshipsJson.mapNotNull { ChannelChannel.fromJson(it) }
            val existingChannels = database.channelDao().getAllPlatformChannels()
            val existingSources = database.sourceDao().getAll()
            val channelTags = ArrayList<ChannelTag>()
            val confChannelJson = confJsonText.valueAt("channels").parseList(ChannelJson::class.java)
            val confChannelAndSources = confChannelJson.map {
                val existingChannel = existingChannels.find { exCh -> exCh.id == it.id }
                // A language already stored on the local channel wins over the one in the
                // configuration.
                val rootConf = if (existingChannel?.language != null) it.copy(language = existingChannel.language) else it
                // A channel is root when some relation names it as child with a null parent; for
                // example, the relation {parent=null, child=5} makes channel 5 root.
                val isRoot = channelRelationshipsJson.any { relJson -> it.id == relJson.child && relJson.parent == null }

                val confChannel = Channel.fromJson(rootConf, isRoot)
                val confSources = RawJsonValue(it.sources).parseList(SourceJson::class.java).map { sourceJson ->
                    Source.fromJson(sourceJson, remoteConfigClient.remoteConfig?.sourceTypes)
                }
                // Tags from every channel collect here and are diffed against the stored tags
                // after the transaction.
                if (it.tags != null) {
                    channelTags.addAll(ChannelTag.fromJson(it.tags, confChannel))
                }
                Pair(confChannel, confSources)
            }
            // A source listed under several channels is kept once, and the first occurrence wins.
            val confSources = confChannelAndSources
                .map { it.second }
                .flatten()
                .distinctBy { it.id }

            val confChannels = confChannelAndSources.map { it.first }
            // Existing channels whose id no longer appears in the configuration are removed.
            val channelsToDelete = existingChannels.filter { channel -> confChannels.none { it.id == channel.id } }

            val channelSourcesFromDeletedChannels = channelsToDelete.flatMap { database.sourceDao().getChannelSourceEntriesForChannel(it.id, it.category) }
            // The join rows to drop are every row of a deleted channel, plus rows of surviving
            // channels (same id and type) whose source is no longer in that channel's list. For
            // example, if channel 3 had sources A and B and the configuration now lists only A,
            // the row for B goes.
            val channelSourcesToDelete = channelSourcesFromDeletedChannels
                .union(
                    confChannelAndSources
                        .filter { existingChannels.any { exCh -> exCh.id == it.first.id && exCh.type == it.first.type } }
                        .filter { pair -> channelsToDelete.none { it.id == pair.first.id && it.type == pair.first.type } }
                        .flatMap {
                            database.sourceDao().getChannelSourceEntriesForChannel(it.first.id, it.first.category).filter { chSource ->
                                !it.second.any { source -> source.id == chSource.sourceId }
                            }
                        }
                )
                .distinct()

            val sourcesToDelete = existingSources.filter { exS -> confSources.none { it.id == exS.id } }

            val existingChannelChannels = database.channelChannelDao().getAll()
            // Relations stored locally but absent from the configuration; this relies on
            // ChannelChannel equality.
            val channelChannelsToDelete = (existingChannelChannels - channelRelations.toSet())


            // All channel, source and relation writes share one transaction, so a failure part way
            // leaves the earlier state intact.
            database.withTransaction {
                confChannelAndSources.forEach {
                    val existingChannel = existingChannels.find { exCh -> exCh.id == it.first.id }
                    var existingSources: List<Source>? = null
                    if (existingChannel != null) {
                        existingSources = database.sourceDao().getChannelSources(existingChannel.id, existingChannel.category)
                        // A stored channel is rewritten only when its checksum differs, and its
                        // user_sort is carried over so local ordering survives.
                        if (existingChannel.checksum != it.first.checksum) {
                            val newChannel =
                                Channel.fromJson(it.first.toChannelJson().copy(user_sort = existingChannel.user_sort), it.first.root, it.first.category)
                            database.channelDao().update(newChannel)
                            // A people-finder channel whose content changed also has its profile
                            // collection reset.
                            if (it.first.contentType == ChannelContentType.PEOPLE_FINDER) {
                                val profileCollection = database.profileCollectionDao().getChannelProfileCollection(it.first.id, it.first.category)
                                if (profileCollection != null) {
                                    // Clears the third property, keeping the first two and defaulting the last
                                    database.profileCollectionDao().update(
                                        profileCollection.copy(profileCollection.component1(), profileCollection.component2(), null)
                                    )
                                }
                            }
                        }
                    } else {
                        database.channelDao().insert(it.first)
                    }

                    it.second.forEach { source ->
                        val channelSource = ChannelSource(it.first.id, source.id, source.sort, it.first.category)
                        // A join row is inserted unless the stored channel already has a source
                        // with the same id and sort. For a newly inserted channel existingSources
                        // is null, so every one of its sources is inserted.
                        if (!(existingSources?.any { chSource -> chSource.id == channelSource.sourceId && chSource.sort == channelSource.sort } ?: false)) {
                            database.channelSourceDao().insert(channelSource)
                        }
                    }
                }
                // Here existingSources is the outer list of all stored sources, not the
                // per-channel variable above. Known ids are updated and new ids inserted.
                database.sourceDao().update(confSources.filter { source -> existingSources.any { it.id == source.id } })
                database.sourceDao().insert(confSources.filter { source -> existingSources.none { it.id == source.id } })
                database.channelChannelDao().insert(channelRelations.filter { !existingChannelChannels.contains(it) })
                // Deletions run after the inserts. Profile collections of deleted people-finder
                // channels are removed before the channels themselves.
                database.channelSourceDao().delete(channelSourcesToDelete)
                database.sourceDao().delete(sourcesToDelete)
                database.channelChannelDao().delete(channelChannelsToDelete)
                channelsToDelete.filter { it.contentType == ChannelContentType.PEOPLE_FINDER }.mapNotNull { database.profileCollectionDao().getChannelProfileCollection(it.id, it.category) }.let {
                    if (it.isNotEmpty()) database.profileCollectionDao().delete(it)
                }
                database.channelDao().delete(channelsToDelete)
            }

            // Tags are compared by equality against every stored tag: stale ones are deleted and
            // missing ones inserted, outside the transaction.
            val allChannelTags = database.channelTagDao().getAllTags()
            val channelTagsToDelete = allChannelTags.filter { !channelTags.contains(it) }
            val channelTagsToInsert = channelTags.filter { !allChannelTags.contains(it) }
            database.channelTagDao().delete(channelTagsToDelete)
            database.channelTagDao().insert(channelTagsToInsert)

            // The notification center configuration is replaced only when the section is present
            // and casts to a map.
            val notificationCenterConf = confJsonText.valueAt("notificationCenter").cast<Map<String, Any>>(false)
            if (notificationCenterConf != null) {
                remoteConfigClient.notificationCenterConf = notificationCenterConf
            }
            // The reporter section, when present, is assigned into the global
            // ReporterConfiguration.
            confJsonText.valueAt("reporter").cast<Map<String, Any?>>(false)?.let {
                ReporterConfiguration.reporterGlobalConfiguration.assign(it)
            }
        }
    }
}
