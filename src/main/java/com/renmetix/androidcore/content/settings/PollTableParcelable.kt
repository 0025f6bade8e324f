/*
 * Parcels a poll settings table by writing its title and then delegating to ParcelableInsert. The
 * Creator reads the two values back in the same order.
 */
package com.renmetix.androidcore.content.settings

import android.os.Parcel
import android.os.Parcelable
import com.renmetix.androidcore.engine.inserts.ParcelableInsert

class PollTableParcelable(
    val tableTitle: String? = null,
    val parcelableInsert: ParcelableInsert
) : BasicTableParcelable(SettingsModuleType.POLL, tableTitle) {

    /**
     * This write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tableTitle)
        parcelableInsert.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<PollTableParcelable> {

        override fun createFromParcel(parcel: Parcel): PollTableParcelable {
            return PollTableParcelable(
                tableTitle = parcel.readString(),
                parcelableInsert = ParcelableInsert.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PollTableParcelable?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PollTableParcelable> = Creator()

    }

}
