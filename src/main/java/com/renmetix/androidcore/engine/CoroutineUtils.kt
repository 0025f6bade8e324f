/*
 * Runs a suspending block and wraps any Throwable it throws, cancellation included, in
 * InformativeException.
 */
package com.renmetix.androidcore.engine

suspend fun <T> rethrow(block: suspend () -> T): T =
	try {
		block()
	} catch (t: Throwable) {
		throw InformativeException(t)
	}
