/*
 * Carries an insert through a Parcel as its JSON text plus a parcelable context;
 * Insert.toParcelable builds it and Insert.Factory.create rebuilds the insert.
 */
package com.renmetix.androidcore.engine.inserts

import android.os.Parcel
import android.os.Parcelable
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable

data class ParcelableInsert(
    val data: String,
    val context: ContextParcelable,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads the values back in this same order, so the two methods must
        // change together.
        dest.writeString(data)
        dest.writeParcelable(context, flags)
    }

    companion object CREATOR : Parcelable.Creator<ParcelableInsert> {

        override fun createFromParcel(source: Parcel): ParcelableInsert {
            return ParcelableInsert(
                source.readString()!!,
                source.readParcelable(ParcelableInsert::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<ParcelableInsert?> {
            return arrayOfNulls(size)
        }
    }
}
