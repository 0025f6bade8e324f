/*
 * Carries a language together with remote config and condition result checksums, either of which
 * may be null.
 */
package com.renmetix.androidcore.engine

data class FullRefreshResult(
	val remoteConfigChecksum: String?,
	val conditionResultsChecksum: String?,
	val language: String
)
