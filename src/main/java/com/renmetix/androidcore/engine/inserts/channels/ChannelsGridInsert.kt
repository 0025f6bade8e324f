/*
 * Turns a channels grid insert into a ChannelsGridCellItem and picks the channel context the cell
 * works in. An optional "parent" uid in params is resolved to a ChannelContext. The search starts
 * from the root context when useRootContext is set, and from this insert's own context otherwise.
 * createCellItem uses that result, or falls back to a context it chooses itself.
 */
package com.renmetix.androidcore.engine.inserts.channels

import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.ChannelContextSelector
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.inserts.Insert
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.runBlocking

class ChannelsGridInsert(data: Map<String, Any?>, context: Context): Insert(data, context) {

    /**
     * Null when params lack a "parent" string or no selector can be built. Each read blocks the
     * calling thread with runBlocking until the lookup ends.
     */
    val parent: ChannelContext?
        get() = runBlocking {
            val p: Map<String, Any?>? = this@ChannelsGridInsert.params
            // The labelled run lets each early return hand a value out of the block rather than
            // leave the getter.
            run parent@{
                val parentUid = p?.valueAt("parent")?.cast<String>(true)

                if (parentUid == null)
                    return@parent null

                if (this@ChannelsGridInsert.useRootContext) {
                    val selector = ChannelContextSelector.create(parentUid, this@ChannelsGridInsert.context.root)
                    if (selector == null)
                        return@parent null

                    return@parent selector.first()
                }

                val selector = ChannelContextSelector.create(parentUid, this@ChannelsGridInsert.context)
                return@parent selector?.first()
            }
        }

    override fun createCellItem(): ChannelsGridCellItem {
        // Read only once, since each read of parent repeats the blocking lookup.
        val parent = this.parent

        // The fallback order is the resolved parent, then root when useRootContext is set, then
        // the current context if it is a ChannelContext, then root. For example, no parent with
        // useRootContext unset and a plain Context gives root.
        val context = parent ?: if (this.useRootContext) this.context.root else
                                    (this.context as? ChannelContext) ?: this.context.root

        return ChannelsGridCellItem(context, this, this.params)
    }
}
