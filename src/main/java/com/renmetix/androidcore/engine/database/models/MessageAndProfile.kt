/*
 * Pairs a message, which must be set before it is read, with a sender profile that may be null.
 */
package com.renmetix.androidcore.engine.database.models

import com.renmetix.androidcore.engine.database.entity.Message
import com.renmetix.androidcore.engine.database.entity.Profile

class MessageAndProfile {
    lateinit var message: Message
    var senderProfile: Profile? = null
}
