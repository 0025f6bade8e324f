/*
 * Turns a SourceJson record into a parcelable Source and resolves its kind string to a SourceType,
 * whose code is kept in rawType. Resolution first tries SourceType.fromCode on the kind, then a
 * fixed table of aliases, then the caller's custom map from kind to code, and falls back to
 * NORMAL. The sort value is set after construction and sits outside the constructor. isSocial
 * reads rawType back through fromCode to classify the source.
 */
package com.renmetix.androidcore.engine.database.entity

import android.os.Parcelable
import com.renmetix.androidcore.engine.conf.json.SourceJson
import com.renmetix.androidcore.engine.i18n.Localize
import com.renmetix.androidcore.engine.source.SourceType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Source(
    val id: Long,
        val title: String?,
        val kind: String?,
        val rawType: String
) : Parcelable {

    companion object {
        fun fromJson(json: SourceJson, sourceTypesMap : Map<String, String>?): Source {
            // Prefers a non-empty kind, then a non-empty srckind, then srctype as it is. For
            // example, kind "" and srckind "twitter" give "twitter". If srctype is null at the
            // end, kind stays null and the type is NORMAL.
            val kind = if (json.kind != null && json.kind?.isNotEmpty() == true) json.kind else if (json.srckind?.isNotEmpty() == true) json.srckind else json.srctype
            val type = if (kind != null) getSourceRawTypeFromKind(kind, sourceTypesMap) else SourceType.NORMAL

            // A null or empty label falls back to name for the title.
            val source = Source(
                id = json.id,
                title = if (json.label?.isNotEmpty() == true) json.label else json.name,
                kind = kind,
                rawType = type.code
            )
            source.sort = json.sort
            return source
        }

        private fun getSourceRawTypeFromKind(
            kind: String,
            sourceTypesMap: Map<String, String>?,
        ): SourceType {
            var type = null as SourceType?
            type = SourceType.fromCode(code = kind)
            if (type == null) {
                when (kind) {
                    "twitter", "twitter-list" -> { type = SourceType.TWEET }
                    "reporter", "reporter-full", "socialwall" -> type = SourceType.REPORTER
                    "facebook", "facebook-page-feed" -> type = SourceType.FACEBOOK_POST
                    "linkedin", "linkedin-group" -> type = SourceType.LINKED_IN
                    "yammer", "yammer-group" -> type = SourceType.YAMMER_POST
                    "youtube-channel" -> type = SourceType.YOUTUBE
                    "instagram" -> type = SourceType.INSTAGRAM
                    "facebook-ad" -> type = SourceType.FACEBOOK_AD
                    else -> type = null
                }
            }
            // support for custom source types
            if (type == null && sourceTypesMap != null) {
                // A custom entry only counts if its value is itself a code that
                // SourceType.fromCode recognises; otherwise type stays null and ends as NORMAL.
                if (sourceTypesMap.containsKey(kind)) {
                    var customType = sourceTypesMap[kind]
                    if (customType != null) {
                        var sourceType = SourceType.fromCode(customType)
                        if (sourceType != null) {
                            type = sourceType
                        }
                    }
                }
            }

            // default to NORMAL type
            if (type == null){
                type = SourceType.NORMAL
            }

        return type
        }
    }

    /**
     * Because sort is outside the constructor, it is left out of equals, hashCode, copy and the
     * parcel, so an unparceled Source has sort 0.
     */
    @IgnoredOnParcel
    var sort = 0

    // PARCEL

    override fun describeContents(): Int {
        return 0
    }

    // ACCESSORS

    fun localizedTitle(localize: Localize) = localize.labelFor(this) ?: "Source $id"

    fun isSocial(): Boolean {
        return when (SourceType.fromCode(rawType)) {
            SourceType.TWEET,
            SourceType.INSTAGRAM,
            SourceType.REPORTER,
            SourceType.FACEBOOK_AD,
            SourceType.FACEBOOK_POST,
            SourceType.LINKED_IN,
            SourceType.YAMMER_POST,
            SourceType.YOUTUBE,
            SourceType.FLICKR -> true
            else -> false
        }
    }
}
