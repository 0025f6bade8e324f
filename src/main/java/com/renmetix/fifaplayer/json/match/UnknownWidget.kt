/*
 * A single shared Widgets instance whose type is WidgetType.Unknown.
 */
package com.renmetix.fifaplayer.json.match

object UnknownWidget : Widgets(type = WidgetType.Unknown)
