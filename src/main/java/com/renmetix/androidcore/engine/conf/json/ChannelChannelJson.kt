/*
 * Moshi model for a parent–child link between channels, where parent may be null and child is
 * required.
 */
package com.renmetix.androidcore.engine.conf.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelChannelJson(val parent: Long?, val child: Long)
