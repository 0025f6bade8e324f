package com.renmetix.androidcore.engine

/**
 * Exception that wraps the given [cause].
 */
class InformativeException(cause: Throwable) : Exception() {

    /**
     * No message is given, so the message stays null. initCause may only be called once.
     */
    init {
        initCause(cause)
    }
}
