package com.renmetix.androidcore.engine.table

/**
 * An error shown on a table row; the rows show a marker while one is set.
 */
data class TableItemError(val message: String?)
