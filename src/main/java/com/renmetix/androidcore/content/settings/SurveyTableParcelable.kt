/*
 * Parcels a survey settings table as its optional title followed by its insert, with the module
 * type always SURVEY.
 */
package com.renmetix.androidcore.content.settings

import android.os.Parcel
import android.os.Parcelable
import com.renmetix.androidcore.engine.inserts.ParcelableInsert

class SurveyTableParcelable(
    val tableTitle: String? = null,
    val parcelableInsert: ParcelableInsert
): BasicTableParcelable(SettingsModuleType.SURVEY, tableTitle) {
    /**
     * Only the title and insert are written, in that order; createFromParcel must read them in the
     * same order, or the insert is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tableTitle)
        parcelableInsert.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyTableParcelable> = object : Parcelable.Creator<SurveyTableParcelable> {
            override fun createFromParcel(parcel: Parcel): SurveyTableParcelable {
                // A null title round-trips as null, and the insert is read from the bytes that
                // follow it.
                return SurveyTableParcelable(parcel.readString(), ParcelableInsert.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<SurveyTableParcelable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
