package com.renmetix.androidcore.engine.context

/**
 * [ContextTypeKey] enumerates the different types of [Context].
 *
 * @property code A string code that uniquely identifies this type of [Context].
 */
enum class ContextTypeKey(val code: String) {

    /** The root [Context], anchoring all others. */
    ROOT("root"),

    /** An [Article] within a [Channel], rendered on a dedicated page. */
    ARTICLE("article"),

    /** A [Channel] containing one or more [Component] instances (e.g. news feed). */
    CHANNEL("channel"),

    /** A single [Component] in an [Article]. Rendered on a dedicated page or embedded. */
    COMPONENT("component"),

    /** A comment. */
    COMMENT("comment"),

    /** A [ProfileCollection] (e.g. People Finder). */
    PROFILE_COLLECTION("profileCollection"),

    /** A basic [Profile] (e.g. search dialog, mention panel). */
    BASIC_PROFILE("basicProfile"),

    /** A fully populated [Profile] (e.g. top of the People Finder page). */
    PROFILE("profile"),

    /** A [Conversation]. */
    CONVERSATION("conversation"),

    /** The messenger interface. */
    MESSENGER("messenger"),

    /**
     * The notification center; NotificationCenterContext writes this type into its parcelable.
     */
    NOTIFICATIONS("notifications");

    companion object {

        /**
         * Returns the [ContextTypeKey] matching the given [code]. If none can be found,
         * this method returns null.
         */
        fun fromCode(code: String): ContextTypeKey? {
            // Linear, case-sensitive scan in declaration order. The first match wins, so each code
            // must stay unique. Unknown codes give null, not an exception.
            for (value in values()) {
                if (value.code == code) {
                    return value
                }
            }

            // No matching context type
            return null
        }
    }
}
