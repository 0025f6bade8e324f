package com.renmetix.androidcore.engine.internal.autoretry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * Runs [block] at most once at a time: a trigger while a run is active joins that run, a trigger
 * after it ended starts a new one.
 */
internal class HotRepeatable<T>(private val block: () -> T) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var current: Deferred<T>? = null

    @Synchronized
    fun trigger(): Deferred<T> =
        current?.takeIf { it.isActive } ?: scope.async { block() }.also { current = it }

    @Synchronized
    fun cancelJob() {
        current?.cancel()
        current = null
    }
}
