/*
 * Holds an immutable set of display options for a pitch widget: an optional view and label, text,
 * flag image URLs, boolean switches and a group of Android visibility codes.
 */
package com.renmetix.fifaplayer.view

import android.view.View

/**
 * Only view and label lack defaults; every Int field starts as View.GONE and every Boolean as
 * false.
 */
data class PitchWidgetModel(
    val view: View?,
    val label: String?,
    val title: String? = null,
    val subTitle: String? = null,
    val topTabVisibility: Int = View.GONE,
    val bottomLegendVisibility: Int = View.GONE,
    val sideTabVisibility: Int = View.GONE,
    val sideLegendVisibility: Int = View.GONE,
    val infoButtonVisibility: Int = View.GONE,
    val teamButtonVisibility: Int = View.GONE,
    val videoButton: Int = View.GONE,
    val useTitle: Boolean = false,
    val topFlagUrl: String? = null,
    val bottomFlagUrl: String? = null,
    val showSmallFlag: Boolean = false,
    val blur: Boolean = false,
    val showTopTab: Boolean = false,
    val isReferee: Boolean = false,
    val refereeFlagUrl: String? = null
)
