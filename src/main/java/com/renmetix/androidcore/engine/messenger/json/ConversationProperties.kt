/*
 * Holds a nullable name and a nullable image, and only image is annotated with SerializeNulls.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.renmetix.androidcore.json.SerializeNulls
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationProperties(val name: String?,
        @SerializeNulls val image: String?)
