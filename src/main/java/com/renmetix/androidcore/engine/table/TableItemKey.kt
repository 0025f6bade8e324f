/*
 * Contract for table item keys: a single string code.
 */
package com.renmetix.androidcore.engine.table

interface TableItemKey {
    val code: String
}
