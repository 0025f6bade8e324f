/*
 * Contract for items that expose an integer code as their key.
 */
package com.renmetix.fifaplayer.utils

interface StatItemKey {
    val code: Int
}
