/*
 * Serializable snapshot of a context: its type key, optional payload, parent snapshot and tab-bar
 * flag. These are written to a parcel and rebuilt from it in the same fixed order, with parents
 * nested recursively.
 */
package com.renmetix.androidcore.engine.context.parcelable

import android.os.Parcel
import android.os.Parcelable
import com.renmetix.androidcore.engine.context.ContextTypeKey

open class ContextParcelable(val type: ContextTypeKey,
                             val data: Parcelable?,
                             val parentContext: ContextParcelable?,
                             var rendererShouldHideTabBar: Boolean = false) : Parcelable
{
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(this.type.name)
    parcel.writeParcelable(this.data, flags)
    parcel.writeParcelable(this.parentContext, flags)
    // Booleans travel as ints, 1 for true and 0 for false.
    parcel.writeInt(when (this.rendererShouldHideTabBar) { true -> 1 else -> 0 })
  }

  companion object CREATOR : Parcelable.Creator<ContextParcelable> {
    override fun createFromParcel(parcel: Parcel): ContextParcelable {
      return ContextParcelable(
        ContextTypeKey.valueOf(parcel.readString()!!),
        parcel.readParcelable(ContextParcelable::class.java.classLoader),
        parcel.readParcelable(ContextParcelable::class.java.classLoader),
        parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<ContextParcelable?> {
      return arrayOfNulls(size)
    }
  }
}
