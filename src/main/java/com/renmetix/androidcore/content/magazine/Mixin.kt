/*
 * Pairs a value with its integer position in a data class.
 */
package com.renmetix.androidcore.content.magazine

data class Mixin<T>(
    val position : Int,
    val value : T,
)
