/*
 * Wraps one raw insert map and its Context, and subclasses turn it into a grid CellItem. The
 * Factory reads the "type" code, resolves it through InsertType and hands the same data and
 * context to the matching subclass; a missing or unknown code is logged and gives null.
 * toParcelable stores the data as a JSON string next to a parcelable context. The second create
 * reverses that: it parses the JSON, rebuilds the context against a RootContext and then reuses
 * the map-based create. Any failure there is logged and turned into null.
 */
package com.renmetix.androidcore.engine.inserts

import android.util.Log
import com.renmetix.androidcore.engine.channel.ChannelInfoKey
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.inserts.ads.ScheduleAdInsert
import com.renmetix.androidcore.engine.inserts.articles.ArticleInsert
import com.renmetix.androidcore.engine.inserts.articles.ArticlesInsert
import com.renmetix.androidcore.engine.inserts.channels.ChannelTileInsert
import com.renmetix.androidcore.engine.inserts.channels.ChannelsGridInsert
import com.renmetix.androidcore.engine.inserts.eventHeader.EventHeaderInsert
import com.renmetix.androidcore.engine.inserts.forms.PollInsert
import com.renmetix.androidcore.engine.inserts.forms.QuizInsert
import com.renmetix.androidcore.engine.inserts.forms.SurveyInsert
import com.renmetix.androidcore.engine.inserts.image.ImageInsert
import com.renmetix.androidcore.engine.inserts.login.LoginInsert
import com.renmetix.androidcore.engine.inserts.plugin.PluginInsert
import com.renmetix.androidcore.engine.inserts.text.TextInsert
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.json.RawJsonValue
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType
import com.renmetix.androidcore.json.toJsonString
import com.renmetix.androidcore.json.valueAt

abstract class Insert constructor(val data: Map<String, Any?>, val context: Context) {

    /**
     * Sub-map under "params", which useRootContext and title read from.
     */
    val params: Map<String, Any?>? get() = data.valueAt("params").cast()

    /**
     * Read from "index" on every access; InsertCellItem.areItemsTheSame uses it as the insert's
     * identity.
     */
    open val targetedIndex: Int? get() = data.valueAt("index").parseInt()
    open val isForContext: Boolean get() = false

    /**
     * Gives false when params or the flag is absent.
     */
    val useRootContext: Boolean
        get() = params?.valueAt("useRootContext")?.cast<Boolean>() ?: false

    /**
     * Evaluated again on every read, so a change in the context's conditions shows up without
     * rebuilding the insert.
     */
    val meetsCondition: Boolean get() {
        val condition = data.valueAt("condition")
        return context.conditions.evaluate(condition)
    }
    /**
     * An explicit "title" in params wins. Only a ChannelContext supplies a fallback, taken from
     * the channel's TITLE info, and any other context yields null.
     */
    open val title: String? get() {
        val title = params?.valueAt("title")?.cast<String>()
        if (title != null) {
            return title
        }

        val channelContext = context as? ChannelContext ?: return null
        return channelContext.channel
            .getInfoProperty(ChannelInfoKey.TITLE)
            ?.cast()
    }

    abstract fun createCellItem(): CellItem?

    fun toParcelable(): ParcelableInsert? {
        // If either half cannot be serialized the result is null, never a partial
        // ParcelableInsert; these locals shadow the properties of the same names.
        val context = context.toParcelable() ?: return null
        val data = toJsonString(data) ?: return null
        return ParcelableInsert(data, context)
    }

    companion object Factory {
        fun create(data: Map<String, Any?>, context: Context): Insert? {
            // A type such as "s_poll" resolves to POLL and builds a PollInsert; a missing,
            // non-string or unknown code falls into the run block below.
            val typeCode = data.valueAt("type").cast<String>()
            val type = typeCode?.let { InsertType.fromCode(it) }
                ?: run {
                    Log.e("Inserts", "Unsupported insert type: $typeCode")
                    return null
                }

            // The when covers every InsertType entry, so adding an entry forces a new branch here.
            // WEB/PLUGIN and AD_PLUGIN/AD_IMG share a class, which receives the type to tell them
            // apart.
            return when (type) {
                InsertType.TEXT -> TextInsert(data, context)
                InsertType.IMAGE ->
                    ImageInsert.create(data, context)
                InsertType.WEB, InsertType.PLUGIN ->
                    PluginInsert.create(data, context, type)
                InsertType.ARTICLES -> ArticlesInsert(data, context)
                InsertType.ARTICLE -> ArticleInsert(data, context)
                InsertType.CHANNEL_TILE -> ChannelTileInsert(data, context)
                InsertType.CHANNELS -> ChannelsGridInsert(data, context)
                InsertType.SURVEY -> SurveyInsert(data, context)
                InsertType.POLL -> PollInsert(data, context)
                InsertType.QUIZ -> QuizInsert(data, context)
                InsertType.AD_PLUGIN, InsertType.AD_IMG -> ScheduleAdInsert(data, context, type)
                InsertType.EVENT_HEADER -> EventHeaderInsert(data, context)
                InsertType.LOGIN -> LoginInsert(data, context)
            }
        }

        fun create(parcelable: ParcelableInsert, rootContext: RootContext): Insert? {
            return runCatching {
                // checkNotNull turns a null parse result into an exception, so the failure is
                // logged by onFailure below.
                val rawData = checkNotNull(
                    moshiSingleton.adapter<Any>(rawJsonType).fromJson(parcelable.data)
                )
                // The erased cast still checks for a Map, so a top-level JSON array throws here
                // and ends in null.
                @Suppress("UNCHECKED_CAST")
                val data = rawData as Map<String, Any?>

                val context = checkNotNull(
                    Context.fromParcelable(
                        parcelable.context,
                        rootContext,
                    )
                )

                // An unsupported type returns null here without an exception, so only the log
                // inside create reports it.
                create(data, context)

            } .onFailure {
                Log.e("Insert", "Error creating insert from parcelable", it)
            } .getOrNull()
        }
    }
}
