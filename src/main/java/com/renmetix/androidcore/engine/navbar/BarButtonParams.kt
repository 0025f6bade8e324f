/*
 * Parses a bar button's raw JSON into a type code, an optional icon and an optional params map.
 * Later, createBarButton turns those values into a BarButton by way of the IconButtonType that
 * matches the type code.
 */
package com.renmetix.androidcore.engine.navbar

import android.util.Log
import com.renmetix.androidcore.android.nullIfEmpty
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.json.valueAt

class BarButtonParams(
    val type: String,
    val icon: String? = null,
    val params: Map<String, Any>? = null
) {

    companion object Factory {
        fun create(rawJson: Map<String, Any?>): BarButtonParams? {
            // Only type is required. If it resolves to null, create returns null, while icon and
            // params may be absent.
            val type = rawJson.valueAt("type").cast(String::class.java, true).nullIfEmpty() //required
            if(type == null) {
                return null
            }
            val icon = rawJson.valueAt("icon").cast(String::class.java, true).nullIfEmpty()
            // A params value that is not a Map becomes null instead of failing.
            val params = rawJson.valueAt("params").cast(Map::class.java, true) as? Map<String, Any>
            return BarButtonParams(type, icon, params)
        }
    }

    fun createBarButton(context: Context): BarButton? {
        // An unknown type code only logs a warning and yields null, so the caller gets no button
        // for that entry.
        val buttonType = IconButtonType.fromCode(type)
        if(buttonType == null) {
            Log.w("Parser", "Unable to create bar button for type '$type'")
            return null
        }
        return BarButton.create(buttonType, icon, params, context)
    }

}
