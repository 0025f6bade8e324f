/*
 * Single shared Overlay instance with no payload, tagged with UNKNOWN's type.
 */
package com.renmetix.fifaplayer.json.match.overlay.type

object UnknownOverlay : Overlay(OverlayType.UNKNOWN.type)
