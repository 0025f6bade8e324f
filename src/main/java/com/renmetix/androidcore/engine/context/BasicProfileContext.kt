/*
 * Binds a BasicProfile to a parent context and makes it parcelable.
 */
package com.renmetix.androidcore.engine.context

import android.os.Parcelable
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable
import com.renmetix.androidcore.engine.database.models.BasicProfile

class BasicProfileContext(val profile : BasicProfile, parent : Context)
    : Context(parent) {

    /**
     * Serializes the parent chain recursively; the cast throws if profile is not Parcelable.
     */
    override fun toParcelable() : ContextParcelable = ContextParcelable(ContextTypeKey.BASIC_PROFILE,
        profile as Parcelable, parent?.toParcelable(), rendererShouldHideTabBar)

}
