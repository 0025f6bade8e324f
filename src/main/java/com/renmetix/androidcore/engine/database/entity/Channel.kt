/*
 * Represents one channel record and reads typed values out of its `info` JSON text on demand.
 * `contentType`, `pluginLink`, `link`, `peopleFinderConfig` and `getInfoProperty` each re-parse
 * that text on every access and return null instead of throwing when it is missing or malformed.
 * The companion's `fromJson` builds a `Channel` from a `ChannelJson`: it picks the title, rewrites
 * event dates into `eventDateFormat` and hashes the JSON-sourced fields into `checksum`.
 * `writeToParcel` and `Creator` must keep the same field order. `toChannelJson` maps the
 * JSON-facing fields back.
 */
package com.renmetix.androidcore.engine.database.entity

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.renmetix.androidcore.engine.channel.ChannelContentType
import com.renmetix.androidcore.engine.channel.ChannelInfoKey
import com.renmetix.androidcore.engine.conf.json.ChannelJson
import com.renmetix.androidcore.engine.i18n.Localize
import com.renmetix.androidcore.engine.md5
import com.renmetix.androidcore.json.MoshiFactory
import com.renmetix.androidcore.json.RawJsonValue
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType
import com.renmetix.androidcore.json.valueAt
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

open class Channel(
    val id: Long,
    val category: String = "platform_channel",
    val type: String?,
    val info: String?,
    val title: String?,
    val root: Boolean,
    val sort: Int,
    val user_sort: Int = 0,
    val checksum: String?,
    val eventStart: String?,
    val eventEnd: String?,
    val language: String? = null
) : Parcelable {

    /**
     * Prefers the label from `localize`; if that is null it falls back to `title`, and to an empty
     * string when `title` is also null.
     */
    open fun localizedTitle(localize: Localize): String = localize.labelFor(this) ?: title.orEmpty()

    /**
     * Builds a new `SimpleDateFormat` on each access and parses the stored text, which `fromJson`
     * has already written in `eventDateFormat`. A string in any other shape makes `parse` throw
     * `ParseException`.
     */
    val eventStartDate: Date?
        get() = eventStart?.let { SimpleDateFormat(Channel.eventDateFormat).parse(it) }

    val eventEndDate: Date?
        get() = eventEnd?.let { SimpleDateFormat(Channel.eventDateFormat).parse(it) }

    /**
     * Checks in order: the content-type key inside `info`, then the `type` column, then `NORMAL`.
     * The next step is taken whenever `fromCode` yields null, for example when `info` lacks the
     * key.
     */
    val contentType: ChannelContentType
        get() = ChannelContentType.fromCode(
            getInfoProperty(ChannelInfoKey.CONTENT_TYPE)
                ?.let { it.cast(String::class.java, false) }
        )
            ?: ChannelContentType.fromCode(type)
            ?: ChannelContentType.NORMAL

    val isEventChannel
        get() = (contentType == ChannelContentType.EVENT)

    /**
     * Parses `info` with a fresh Moshi instance on every access. Blank or unparsable `info`, or a
     * top level that is not a JSON object, gives null. Only a String result survives the final
     * `as?` cast.
     */
    val pluginLink: String?
        get() {
            val infoOr = info
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    runCatching {
                        MoshiFactory.create().adapter<Any>(rawJsonType).fromJson(it) as? Map<*, *>
                    }.getOrNull()
                }
            return infoOr
                ?.let { infoMap ->
                    valueAt(infoMap, "plugin")
                }
                ?.let {
                    it.cast(String::class.java, false)
                } as? String
        }

    /**
     * Works the same way as `pluginLink` but reads the `"url"` entry.
     */
    val link: String?
        get() {
            val infoOr = info
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    runCatching {
                        MoshiFactory.create().adapter<Any>(rawJsonType).fromJson(it) as? Map<*, *>
                    }.getOrNull()
                }
            return infoOr
                ?.let { infoMap ->
                    valueAt(infoMap, "url")
                }
                ?.let {
                    it.cast(String::class.java, false)
                } as? String
        }

    /**
     * Yields null when the entry is absent or its parsed value is not a Map.
     */
    val peopleFinderConfig: Map<String, Any>?
        get() = getInfoProperty(ChannelInfoKey.PEOPLE_FINDER_CONFIG)
            ?.let { it.parse(Map::class.java) } as? Map<String, Any>

    /**
     * Parses `info` with the shared `moshiSingleton` on each call. A null `info`, or JSON that
     * fails to parse, returns null rather than throwing.
     */
    fun getInfoProperty(key: ChannelInfoKey): RawJsonValue? {
        return info?.let { str ->
            val map = runCatching {
                moshiSingleton.adapter<Map<String, Any?>>(rawJsonType).fromJson(str)
            }.getOrNull()
            map?.let {
                valueAt(map, key.code)
            }
        }
    }

    /**
     * Works the same as the `ChannelInfoKey` overload, but takes the raw key string.
     */
    fun getInfoProperty(key: String): RawJsonValue? {
        return info?.let { str ->
            val map = runCatching {
                moshiSingleton.adapter<Map<String, Any?>>(rawJsonType).fromJson(str)
            }.getOrNull()
            map?.let {
                valueAt(map, key)
            }
        }
    }

    /**
     * `checksum` already covers `id`, `type`, `info`, `title`, `sort` and `language` as built by
     * `fromJson`, so only `category` and `user_sort` need separate checks. `root`, `eventStart`,
     * `eventEnd` and `id` are not compared directly.
     */
    fun isEqual(channel: Channel) =
        this.checksum == channel.checksum
                && this.category == channel.category
                && this.user_sort == channel.user_sort

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Booleans are stored as int 1/0. The write order here must match the read order in
     * `Creator.createFromParcel`, or fields will shift.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id);
        dest.writeString(category);
        dest.writeString(type);
        dest.writeString(info);
        dest.writeString(title);
        dest.writeInt(if (root) 1 else 0);
        dest.writeInt(sort);
        dest.writeInt(user_sort);
        dest.writeString(checksum);
        dest.writeString(eventStart);
        dest.writeString(eventEnd);
        dest.writeString(language);
    }

    class Creator : Parcelable.Creator<Channel> {
        /**
         * Reads the values back in exactly the order `writeToParcel` wrote them. `category` is
         * read as non-null because the constructor takes a non-null String.
         */
        override fun createFromParcel(source: Parcel): Channel {
            return Channel(
                source.readLong(),
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt().let { it != 0 },
                source.readInt(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            );
        }

        override fun newArray(size: Int): Array<Channel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * `title` fills both `name` and `label`. `root`, `category`, `checksum` and the event dates
     * are not carried over.
     */
    fun toChannelJson(): ChannelJson =
        ChannelJson(
            id = id,
            sort = sort,
            name = title,
            label = title,
            language = language,
            channeltype = type,
            channelinfo = info,
            user_sort = user_sort
        )

    companion object {

        // Exposed as a static field through `@JvmField`, because Android's Parcelable machinery
        // looks up `CREATOR` that way.
        @JvmField
        val CREATOR: Parcelable.Creator<Channel> = Creator()

        // Its generated `toString()` is the text that `fromJson` hashes into `checksum`.
        // `user_sort` is not part of it, so `isEqual` compares that field separately.
        private data class BasicChannel(
            val id: Long,
            val channeltype: String?,
            val channelinfo: String?,
            val label: String?,
            val sort: Int,
            val language: String?
        )

        // `title` takes `label` unless `label` is null or empty; for example, `label` "" with
        // `name` "News" gives "News". A null `sort` or `user_sort` becomes 0, and a null
        // `category` becomes "platform_channel". Event dates come from `channelinfo` and pass
        // through `parseDate`. If `channelinfo` is not a JSON object, or a date fails to parse,
        // the date is left null.
        fun fromJson(json: ChannelJson, isRoot: Boolean, category: String? = null): Channel {
            val infoMap = json.channelinfo?.let {
                try {
                    moshiSingleton.adapter<Any>(rawJsonType).fromJson(it) as? Map<*, *>
                } catch (e: Throwable) {
                    null
                }
            }
            return Channel(
                id = json.id,
                type = json.channeltype,
                info = json.channelinfo,
                title = json.label?.let { it.takeIf { it.isNotEmpty() } } ?: json.name,
                root = isRoot,
                sort = json.sort ?: 0,
                category = category ?: "platform_channel",
                eventStart = infoMap
                    ?.let { valueAt(it, ChannelInfoKey.EVENT_START_DATE.code) }
                    ?.let { it.cast(String::class.java, false) }
                    ?.let { parseDate(it) },
                eventEnd = infoMap
                    ?.let { valueAt(it, ChannelInfoKey.EVENT_END_DATE.code) }
                    ?.let { it.cast(String::class.java, false) }
                    ?.let { parseDate(it) },
                language = json.language,
                checksum = md5(
                    BasicChannel(
                        id = json.id,
                        channeltype = json.channeltype,
                        channelinfo = json.channelinfo,
                        label = json.label?.let { it.takeIf { it.isNotEmpty() } }
                            ?: json.name,
                        sort = json.sort ?: 0,
                        language = json.language,
                    ).toString()
                ),
                user_sort = json.user_sort ?: 0
            )
        }

        // Tries the seconds pattern first, then the minutes pattern, parsing both in UTC. The
        // result is re-emitted in `eventDateFormat` with a UTC offset. An input with no seconds
        // fails the first parser and is handled by the second. Input matching neither returns
        // null.
        private fun parseDate(str: String): String? {
            val parser1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val parser2 = SimpleDateFormat("yyyy-MM-dd HH:mm")
            return kotlin.runCatching {
                parser1.timeZone = TimeZone.getTimeZone("UTC")
                var date = parser1.parse(str)
                val formatter = SimpleDateFormat(Channel.eventDateFormat)
                formatter.timeZone = TimeZone.getTimeZone("UTC")
                formatter.format(date.time)
            }.getOrNull() ?: kotlin.runCatching {
                parser2.timeZone = TimeZone.getTimeZone("UTC")
                var date = parser2.parse(str)
                val formatter = SimpleDateFormat(Channel.eventDateFormat)
                formatter.timeZone = TimeZone.getTimeZone("UTC")
                formatter.format(date.time)
            }.getOrNull()
        }

        // The "XXX" zone pattern is only available above API 23
        val eventDateFormat =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
            } else {
                "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"
            }

    }
}
