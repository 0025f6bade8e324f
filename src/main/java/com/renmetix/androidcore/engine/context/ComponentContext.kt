/*
 * A plain context node with no payload, saved with only its type, tab-bar flag and parent parcel
 * so fromParcelable can rebuild it under the restored parent.
 */
package com.renmetix.androidcore.engine.context

import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable

open class ComponentContext(parent: Context) : Context(parent) {
    override fun toParcelable(): ContextParcelable {
        return ContextParcelable(
            type = ContextTypeKey.COMPONENT,
            data = null,
            parentContext = parent?.toParcelable(),
            rendererShouldHideTabBar = rendererShouldHideTabBar
        )
    }
}
