/*
 * Wraps a user id and an optional display name as a Spyglass Mentionable, so a user mention can be
 * shown in editable text and passed through a Parcel.
 */
package com.renmetix.androidcore.content.mentions.mentionable

import android.os.Parcel
import android.os.Parcelable
import com.linkedin.android.spyglass.mentions.Mentionable
import com.linkedin.android.spyglass.mentions.Mentionable.MentionDeleteStyle
import com.linkedin.android.spyglass.mentions.Mentionable.MentionDisplayMode

class ProfileMentionable(val uid: String, val displayString: String?) : Mentionable {

    /**
     * Reads fields in the same order that writeToParcel writes them; a null uid in the parcel
     * makes the !! throw.
     */
    constructor(parcel: Parcel) : this (
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        dest.writeString(displayString)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Derived from uid, so two instances with an equal uid share an id.
     */
    override fun getSuggestibleId(): Int {
        return uid.hashCode()
    }

    override fun getSuggestiblePrimaryText(): String {
        return displayString ?: ""
    }

    /**
     * Full and partial modes both show the whole display name, falling back to empty text when it
     * is null.
     */
    override fun getTextForDisplayMode(mode: MentionDisplayMode): String {
        return when (mode) {
            MentionDisplayMode.FULL -> displayString ?: ""
            MentionDisplayMode.PARTIAL -> displayString ?: ""
            MentionDisplayMode.NONE -> ""
        }
    }

    override fun getDeleteStyle(): MentionDeleteStyle {
        return MentionDeleteStyle.FULL_DELETE
    }

    companion object CREATOR : Parcelable.Creator<ProfileMentionable> {
        override fun createFromParcel(parcel: Parcel): ProfileMentionable {
            return ProfileMentionable(parcel)
        }

        override fun newArray(size: Int): Array<ProfileMentionable?> {
            return arrayOfNulls(size)
        }
    }
}
