/*
 * Maps a competition key to the raw video resources used for its login and running screens.
 */
package com.renmetix.fifaplayer.content

import androidx.annotation.RawRes
import com.renmetix.androidcore.R

enum class CompetitionType(val competitionKey: String, @RawRes val loginVideo: Int, @RawRes val runningVideo: Int) {
    WWC_2023(competitionKey = "1d62909c-f13a-45bb-cc62-08db6b4a913d", R.raw.fifa_wwc_login, R.raw.fifa_wwc_running),
    QATAR_2022(competitionKey = "", R.raw.fifa_login_video, R.raw.fifa_running);

    companion object {
        fun getCompetitionTypeByKey(competitionKey: String?): CompetitionType {
            // A null or unmatched key falls back to QATAR_2022; for example, WWC_2023's key
            // returns WWC_2023.
            return values().find { it.competitionKey == competitionKey } ?: QATAR_2022 // default to QATAR_2022
        }
    }
}
