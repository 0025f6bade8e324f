/*
 * Page control styles keyed by code; fromCode gives null when no code matches exactly.
 */
package com.renmetix.androidcore.engine.inserts.carousel

enum class CarouselPageControlType(val type: String) {
  DOTS("dots"),
  LINES("lines");

  companion object {
    fun fromCode(code: String) =
      CarouselPageControlType.values().firstOrNull { it.type == code }
  }
}
