/*
 * Maps WidgetType, ChallengeType, ChallengeOutcome and GoalAttemptOutcome to and from plain JSON
 * strings through annotated @ToJson and @FromJson methods, which Moshi picks by their parameter
 * and return types. Writing emits the value's code or type string, and reading hands the string to
 * that type's fromString.
 */
package com.renmetix.fifaplayer.json.match

import com.renmetix.fifaplayer.json.match.overlay.type.ChallengeOutcome
import com.renmetix.fifaplayer.json.match.overlay.type.ChallengeType
import com.renmetix.fifaplayer.json.match.overlay.type.GoalAttemptOutcome
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Part of Moshi type adapter to map enum/sealed class with string values
 */
class TypeAdapter {

    /* Widget Type */
    @ToJson
    fun toJson(type: WidgetType): String {
        return type.code
    }

    @FromJson
    fun fromJson(value: String): WidgetType {
        // An unrecognised code yields WidgetType.Unknown rather than an error, so a widget of an
        // unlisted kind still parses.
        return WidgetType.fromString(value)
    }

    /* Challenge Type */
    @ToJson
    fun challengeTypeToJson(challengeType: ChallengeType): String {
        // Writes the type property, which reading passes back to ChallengeType.fromString.
        return challengeType.type
    }

    @FromJson
    fun challengeTypeFromJson(value: String): ChallengeType {
        return ChallengeType.fromString(value)
    }

    /* Challenge Outcome */
    @ToJson
    fun challengeOutcomeToJson(challengeOutcome: ChallengeOutcome): String {
        return challengeOutcome.type
    }

    @FromJson
    fun challengeOutcomeFromJson(value: String): ChallengeOutcome {
        return ChallengeOutcome.fromString(value)
    }

    /* Goal Attempt outcome */
    @ToJson
    fun goalAttemptsOutcomeToJson(challengeOutcome: GoalAttemptOutcome): String {
        return challengeOutcome.type
    }

    @FromJson
    fun goalAttemptsOutcomeFromJson(value: String): GoalAttemptOutcome {
        return GoalAttemptOutcome.fromString(value)
    }

}
