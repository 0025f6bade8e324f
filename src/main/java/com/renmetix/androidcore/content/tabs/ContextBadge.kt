/*
 * Holds the label and style for a tab badge, using the context's badge label or an empty LiveData
 * when that label is null.
 */
package com.renmetix.androidcore.content.tabs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.Style

class ContextBadge(private val context: Context, val style: Style?) {
    var text: LiveData<String?> = context.badgeLabel ?: MutableLiveData()
    val layoutResource = R.layout.context_badge
}
