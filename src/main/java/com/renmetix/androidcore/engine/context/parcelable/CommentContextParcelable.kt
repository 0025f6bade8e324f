/*
 * Carries a comment context across a parcel: the comment, an optional profile, the parent context
 * and two flags. Writing and reading must follow the same field order, and the profile is preceded
 * by a presence flag.
 */
package com.renmetix.androidcore.engine.context.parcelable

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.renmetix.androidcore.engine.context.ContextTypeKey
import com.renmetix.androidcore.engine.database.entity.Comment
import com.renmetix.androidcore.engine.database.entity.Profile

class CommentContextParcelable(
  val comment: Comment,
  val profile: Profile?,
  val parent: ContextParcelable?,
  val shouldHideTabBar: Boolean = false,
  val scrollToLastComment: Boolean = false
) : ContextParcelable(ContextTypeKey.COMMENT, comment, parent, shouldHideTabBar) {
  companion object CREATOR : Parcelable.Creator<CommentContextParcelable> {
    override fun createFromParcel(parcel: Parcel): CommentContextParcelable {
      // Reads the fields back in the exact order writeToParcel wrote them, and the comment is also
      // handed to the base class as its data.
      return CommentContextParcelable(
        Comment.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<Profile>().createFromParcel(parcel),
        parcel.readParcelable(CommentContextParcelable::class.java.classLoader),
        parcel.readInt() != 0,
        parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<CommentContextParcelable?> {
      return arrayOfNulls(size)
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    comment.writeToParcel(parcel, flags)
    // A 0 or 1 marker before the profile tells the reader whether a profile follows, because a
    // null profile writes nothing else.
    if (profile == null) {
      parcel.writeInt(0)
    }
    else {
      parcel.writeInt(1)
      profile.writeToParcel(parcel, flags)
    }
    parcel.writeParcelable(parent, flags)
    parcel.writeInt(if (this.shouldHideTabBar) 1 else 0)
    parcel.writeInt(if (this.scrollToLastComment) 1 else 0)
  }
}
