package com.renmetix.androidcore.content

import com.renmetix.androidcore.engine.styling.LocalImageResource

/**
 * A constant local image to use for the empty view.
 */
internal object EmptyChannelIcon: () -> LocalImageResource {
    override fun invoke(): LocalImageResource {
        // A new resource object is built on every call, always naming the same file.
        return LocalImageResource("empty_channel.png")
    }
}
