/*
 * Calls a generic platform service, parsing text responses into JSON maps and passing data
 * requests straight through, with failures wrapped by rethrow.
 */
package com.renmetix.androidcore.engine

import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType

internal class GenericPlatformClient(val service: GenericPlatformService) {
	private val rawJsonAdapter = moshiSingleton.adapter<Map<String, Any>>(rawJsonType)

	/**
	 * Malformed JSON yields null rather than an error, while service failures still surface as
	 * InformativeException.
	 */
	suspend fun get(path: String, queryMap: Map<String, String>) = rethrow {
		service.getString(path, queryMap)?.let {
			try {
				rawJsonAdapter.fromJson(it)
			} catch (ignored: Throwable) {
				null
			}
		}
	}

	suspend fun getData(path: String, width: Int?, height: Int? = null) = rethrow {
		service.getData(path, width, height)
	}

	companion object {
		/**
		 * Builds the client around a service created for the given url.
		 */
		fun create(platformServices: PlatformServices, url: String) = GenericPlatformClient(
			platformServices.createService(url, GenericPlatformService::class.java)
		)
	}
}
