package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * This class represents a response that returns the mdate.  It may be null.
 */
@JsonClass(generateAdapter = true)
data class ConversationUpdateResponse(val mdate: Date?)
