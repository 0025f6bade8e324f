/*
 * Carries which settings module a table shows, with an optional title, optional data and a refresh
 * flag, across fragment arguments. writeToParcel and Creator.createFromParcel must keep the same
 * field order: type name, title, data, then the flag as an int.
 */
package com.renmetix.androidcore.content.settings

import android.os.Parcel
import android.os.Parcelable

open class BasicTableParcelable(val type: SettingsModuleType,
                           val title: String? = null,
                           val data: String? = null,
                           val initiateFullRefreshIfNeeded: Boolean = false) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasicTableParcelable> = Creator()
    }

    class Creator : Parcelable.Creator<BasicTableParcelable> {
        override fun createFromParcel(parcel: Parcel): BasicTableParcelable {
            // valueOf throws if the stored name matches no SettingsModuleType constant. Any
            // nonzero int reads back as true.
            return BasicTableParcelable(SettingsModuleType.valueOf(parcel.readString()!!), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<BasicTableParcelable?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(title)
        parcel.writeString(data)
        parcel.writeInt(if (initiateFullRefreshIfNeeded) 1 else 0)
    }
}
