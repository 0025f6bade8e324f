/*
 * Parses one ad variant from a JSON-like map into an AdInfo; fromJson returns null when the map is
 * null or the "src" value is missing or empty.
 */
package com.renmetix.androidcore.engine.inserts.ads

import android.util.Size
import com.renmetix.androidcore.json.valueAt

data class AdInfo(
	val size: Size?,
	val action: String?,
	val source: String
) {

	companion object {
		fun fromJson(data: Map<String, Any?>?): AdInfo? {
			return if (null != data) {
				val size: Size?
				val sizeArr =
					data.valueAt("size").cast(List::class.java, true)
				// Size is set only from exactly two numeric entries, so [320, 50] gives Size(320,
				// 50), while any other length leaves it null.
				if (sizeArr != null && sizeArr.isNotEmpty() && sizeArr.size == 2) {
					size = Size((sizeArr[0] as Number).toInt(), (sizeArr[1] as Number).toInt())
				} else {
					size = null
				}
				val action = data.valueAt("action").cast(String::class.java, true)
				val source = data.valueAt("src").cast(String::class.java, true)
				val src = source
				if (!src.isNullOrEmpty()) {
					AdInfo(
						size, action, src
					)
				} else {
					null
				}
			} else {
				null
			}
		}

	}

}
