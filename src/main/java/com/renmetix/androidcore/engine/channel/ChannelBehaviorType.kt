/*
 * Maps behavior codes found in configuration to enum values; fromCode returns null for an
 * unrecognized code, so the caller chooses the default.
 */
package com.renmetix.androidcore.engine.channel

enum class ChannelBehaviorType(private val code: String) {
    NORMAL("normal"),
    USER_CONFIGURABLE("userConfigurable");

    companion object {
        fun fromCode(code: String): ChannelBehaviorType? {
            values().forEach {
                if (it.code == code) {
                    return it
                }
            }
            return null
        }
    }
}
