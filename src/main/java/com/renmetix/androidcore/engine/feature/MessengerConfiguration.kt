package com.renmetix.androidcore.engine.feature

/** Extension of [ModuleConfiguration] for the messenger module */
class MessengerConfiguration(rawData: Map<String, Any?>) : ModuleConfiguration(rawData) {

    /**
     * Without an explicit enabled value, isEnabled is false for messenger.
     */
    override val enabledByDefault: Boolean
        // Messenger is off by default
        get() = false
}
