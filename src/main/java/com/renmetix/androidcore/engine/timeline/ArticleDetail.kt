/*
 * Bundles an article with its source, tags and optional author profile so it can travel in a
 * Parcel. writeToParcel and Creator.createFromParcel must use the same sequence: article, source,
 * string list, then an int flag, and the profile only when that flag is nonzero. Changing the
 * order on one side only would make the other side read misaligned data.
 */
package com.renmetix.androidcore.engine.timeline

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.database.entity.Source

data class ArticleDetail(
    val article: Article,
    val source: Source,
    val tags: List<String>,
    val authorsProfile: Profile? = null
) :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        article.writeToParcel(dest, flags)
        source.writeToParcel(dest, flags)
        dest.writeStringList(tags)
        // A 0 or 1 marker comes before the profile because the reader cannot otherwise tell
        // whether profile data follows.
        if (authorsProfile == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            authorsProfile.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<ArticleDetail> {
        override fun createFromParcel(parcel: Parcel): ArticleDetail {
            // The nested objects are written without class headers, so each one is rebuilt through
            // its own creator in the order they were written.
            return ArticleDetail(
                Article.CREATOR.createFromParcel(parcel),
                parcelableCreator<Source>().createFromParcel(parcel),
                parcel.createStringArrayList()!!,
                if (parcel.readInt() != 0) {
                    parcelableCreator<Profile>().createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<ArticleDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ArticleDetail> = Creator()
    }
}
