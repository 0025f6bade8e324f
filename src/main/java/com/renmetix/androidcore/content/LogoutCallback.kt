/*
 * Single-method callback that implementers supply to carry out a logout.
 */
package com.renmetix.androidcore.content

interface LogoutCallback {
    fun logout()
}
