/*
 * Maps the tab type strings found in JSON config onto enum constants and picks a default icon for
 * each. Parsing goes through fromCode, which the Moshi typeAdapter uses when reading, and an
 * unknown string logs a warning and yields null rather than throwing. The adapter's toJson throws,
 * so this adapter can only read. defaultIcon takes an optional context so that magazine and
 * master-detail tabs can use their channel's content-type icon.
 */
package com.renmetix.androidcore.content.tabs

import android.util.Log
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.Icon
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

enum class TabType(val typeName: String) {
    INDEX("index"),
    MAGAZINE("magazine"),
    MASTER_DETAIL("masterDetail"),
    ARTICLE("article"),
    PEOPLE_FINDER("peopleFinder"),
    BIRTHDAYS("birthdays"),
    PLUGIN("plugin"),
    SETTINGS("settings"),
    NOTIFICATIONS("notifications"),
    MESSENGER("messenger"),
    URL("url"),
    LATEST_REACTIONS("latestReactions"),
    FIFA_MODULE("module")
    ;

    companion object {
        /**
         * Linear, case-sensitive search over typeName, so "masterDetail" gives MASTER_DETAIL,
         * while "MasterDetail" matches nothing, logs a warning and returns null.
         */
        fun fromCode(code: String) =
            values().find { it.typeName == code } ?: run {
                Log.w("Parser", "TabType '$code' not recognised")
                null
            }

        val typeAdapter = object : JsonAdapter<TabType>() {
            // A JSON null or non-string value makes nextString throw, while an unrecognised string
            // becomes a null TabType.
            override fun fromJson(reader: JsonReader) = reader.nextString().let(::fromCode)
            override fun toJson(writer: JsonWriter, tabType: TabType?) = throw UnsupportedOperationException()
        }
    }

    fun defaultIcon(
        context: Context? = null
    ) = when (this) {
        INDEX -> Icon.HOME
        // Uses the channel's content-type icon only when the context is a ChannelContext and that
        // icon is non-null; otherwise it falls back to the fixed magazine icon.
        MAGAZINE -> when (context) {
            is ChannelContext -> context.channel.contentType.icon ?: Icon.MAGAZINE
            else -> Icon.MAGAZINE
        }
        MASTER_DETAIL -> when (context) {
            is ChannelContext -> context.channel.contentType.icon ?: Icon.MENU
            else -> Icon.MENU
        }
        ARTICLE -> Icon.INFO
        PEOPLE_FINDER -> Icon.PEOPLEFINDER
        BIRTHDAYS -> Icon.BIRTHDAYS
        PLUGIN -> Icon.WORLD
        URL -> Icon.WORLD
        SETTINGS -> Icon.SETTINGS
        NOTIFICATIONS -> Icon.NOTIFICATIONS
        MESSENGER -> Icon.MESSENGER
        LATEST_REACTIONS -> Icon.COMMENTS
        FIFA_MODULE -> Icon.FOOTBALL
    }

}
