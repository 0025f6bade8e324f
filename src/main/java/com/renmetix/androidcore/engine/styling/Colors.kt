package com.renmetix.androidcore.engine.styling

/**
 * Some color constants to use as defaults.
 */
object Colors {

    /**
     * The color of YouTube: #DA322A.
     */
    const val YOUTUBE = "#DA322A"

    /**
     * The color of Twitter: #4dabe4.
     */
    const val TWITTER = "#4dabe4"

    /**
     * The color of Facebook: #0071A1.
     */
    const val FACEBOOK = "#0071A1"

    /**
     * The color of Instagram: #a139a1.
     */
    const val INSTAGRAM = "#a139a1"

    /**
     * The color of LinkedIn: #395185.
     */
    const val LINKED_IN = "#395185"

    /**
     * The color of Yammer: #265495.
     */
    const val YAMMER = "#265495"

}
