/*
 * Wraps an arbitrary string as a table item key.
 */
package com.renmetix.androidcore.engine.table

class TableItemCustomKey(override val code: String) : TableItemKey {
}
