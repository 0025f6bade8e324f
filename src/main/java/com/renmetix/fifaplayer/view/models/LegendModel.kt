/*
 * Pairs a legend title with the Paint for its entry and an optional ChallengeType, which defaults
 * to null.
 */
package com.renmetix.fifaplayer.view.models

import android.graphics.Paint
import com.renmetix.fifaplayer.json.match.overlay.type.ChallengeType

data class LegendModel(
    val title: String,
    val paint: Paint,
    val challengeType: ChallengeType? = null,
)
