/*
 * Marks the top of the context chain: it has no parent, any two root contexts compare equal, and
 * it parcels with only its type and tab-bar flag.
 */
package com.renmetix.androidcore.engine.context

import com.renmetix.androidcore.engine.PlatformComponents
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable

class RootContext(val platform: PlatformComponents) : Context(null) {
  override fun isEqual(other: Context): Boolean {
    return other is RootContext
  }

  override fun toParcelable(): ContextParcelable {
    return ContextParcelable(ContextTypeKey.ROOT, null, null, this.rendererShouldHideTabBar)
  }
}
