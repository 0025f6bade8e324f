/*
 * Wraps a URL as a Spyglass Mentionable so it can sit in editable text like a mention and be
 * passed through a Parcel.
 */
package com.renmetix.androidcore.content.mentions.mentionable

import android.os.Parcel
import android.os.Parcelable
import com.linkedin.android.spyglass.mentions.Mentionable
import com.linkedin.android.spyglass.mentions.Mentionable.MentionDeleteStyle
import com.linkedin.android.spyglass.mentions.Mentionable.MentionDisplayMode

class UrlMentionable(val url: String) : Mentionable {

    /**
     * Reads the single string that writeToParcel writes; a null value makes the !! throw.
     */
    constructor(parcel: Parcel) : this (
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getSuggestibleId(): Int {
        return url.hashCode()
    }

    override fun getSuggestiblePrimaryText(): String {
        return url
    }

    /**
     * Full and partial modes both show the whole URL; only NONE hides it.
     */
    override fun getTextForDisplayMode(mode: MentionDisplayMode): String {
        return when (mode) {
            MentionDisplayMode.FULL -> url
            MentionDisplayMode.PARTIAL -> url
            MentionDisplayMode.NONE -> ""
        }
    }

    /**
     * FULL_DELETE has Spyglass remove the whole URL span at once rather than one character at a
     * time.
     */
    override fun getDeleteStyle(): MentionDeleteStyle {
        return MentionDeleteStyle.FULL_DELETE
    }

    companion object CREATOR : Parcelable.Creator<UrlMentionable> {
        override fun createFromParcel(parcel: Parcel): UrlMentionable {
            return UrlMentionable(parcel)
        }

        override fun newArray(size: Int): Array<UrlMentionable?> {
            return arrayOfNulls(size)
        }
    }
}
