/*
 * Returns true only for a null username, so an empty string gives false.
 */
package com.renmetix.androidcore.engine.navbar

internal object IsLoggedOutPredicate : (String?) -> Boolean {

    override fun invoke(username: String?): Boolean {
        return username == null
    }
}
