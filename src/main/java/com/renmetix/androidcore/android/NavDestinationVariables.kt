/*
 * Parcelable holder for a destination's context and params string, both nullable, so they can
 * travel in a Bundle. writeToParcel writes context then params, and createFromParcel must read
 * them in that same order.
 */
package com.renmetix.androidcore.android

import android.os.Parcel
import android.os.Parcelable
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable

class NavDestinationVariables(
    val context: ContextParcelable?,
    val params: String?
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeParcelable(context, flags)
        p.writeString(params)
    }

    class Creator : Parcelable.Creator<NavDestinationVariables> {
        /**
         * The class's own loader is passed so the nested ContextParcelable can be found when
         * unmarshalling.
         */
        override fun createFromParcel(p: Parcel): NavDestinationVariables {
            return NavDestinationVariables(
                p.readParcelable(
                    NavDestinationVariables::class.java.classLoader
                ),
                p.readString()
            )
        }

        override fun newArray(size: Int): Array<NavDestinationVariables?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavDestinationVariables> =
            Creator()
    }
}
