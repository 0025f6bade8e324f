package com.renmetix.androidcore.engine.context

/**
 * The parameters a context's cells are created with.
 */
typealias Params = Map<String, Any?>
