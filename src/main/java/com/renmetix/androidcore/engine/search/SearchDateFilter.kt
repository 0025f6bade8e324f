package com.renmetix.androidcore.engine.search

import com.renmetix.androidcore.engine.i18n.Localize
import com.renmetix.androidcore.engine.i18n.TranslationKey
import java.util.Calendar
import java.util.Date

/**
 * This enum class contains all of the possible date filters that are available to users for
 * searching.
 *
 * @property code The code corresponding to the date filter option.
 */
enum class SearchDateFilter(val code: String) {
    /**
     * No date filter selected.
     */
    ANY("any"),

    /**
     * Search for articles from the past 24 hours.
     */
    PAST_24_HOURS("past24hours"),

    /**
     * Search for articles from the past week.
     */
    PAST_WEEK("pastWeek"),

    /**
     * Search for articles from the past month.
     */
    PAST_MONTH("pastMonth"),

    /**
     * Search for articles from the past three months (quarter).
     */
    PAST_3_MONTHS("pastThreeMonths"),

    /**
     * Search for articles from the past year.
     */
    PAST_YEAR("pastYear"),

    /**
     * Search for articles from further back than a year.
     */
    OLDER_THAN_YEAR("olderThanYear");

    /**
     * Return a translated label for this option.
     *
     * @param localize The localization instance to use.
     * @return The label associated with this option.
     */
    fun getLabel(localize: Localize): String {
        val key = when (this) {
            ANY           -> TranslationKey.SEARCH_TIME_FILTER_ANY
            PAST_24_HOURS -> TranslationKey.SEARCH_TIME_FILTER_PAST_24H
            PAST_WEEK     -> TranslationKey.SEARCH_TIME_FILTER_PAST_WEEK
            PAST_MONTH    -> TranslationKey.SEARCH_TIME_FILTER_PAST_MONTH
            PAST_3_MONTHS -> TranslationKey.SEARCH_TIME_FILTER_PAST_3MONTHS
            PAST_YEAR     -> TranslationKey.SEARCH_TIME_FILTER_PAST_YEAR
            OLDER_THAN_YEAR -> TranslationKey.SEARCH_TIME_FILTER_OLDER_THAN_A_YEAR
        }

        return localize.translate(key)
    }

    /**
     * The date from which articles should be searched for this filter option.
     */
    val since: Date?
        get() {
            // Each read builds a fresh Calendar in the default time zone and offsets it from the
            // current instant, so two reads a moment apart return different dates.
            val calendar = Calendar.getInstance()
            return when (this) {
                PAST_24_HOURS -> {
                    // HOUR counts elapsed time, so this is exactly 24 hours back even across a
                    // daylight-saving change.
                    calendar.add(Calendar.HOUR, -24)
                    calendar.time
                }

                PAST_WEEK     -> {
                    // DAY_OF_YEAR keeps the wall-clock time, so a week spanning a daylight-saving
                    // change is 167 or 169 hours long.
                    calendar.add(Calendar.DAY_OF_YEAR, -7)
                    calendar.time
                }

                PAST_MONTH    -> {
                    // Month arithmetic clamps to the last valid day: 31 March minus one month
                    // gives 28 or 29 February.
                    calendar.add(Calendar.MONTH, -1)
                    calendar.time
                }

                PAST_3_MONTHS -> {
                    calendar.add(Calendar.MONTH, -3)
                    calendar.time
                }

                PAST_YEAR     -> {
                    calendar.add(Calendar.YEAR, -1)
                    calendar.time
                }

                else          -> null
            }
        }

    /**
     * The date until which articles should be searched for this filter option.
     */
    val until: Date?
        get() {
            val calendar = Calendar.getInstance()
            // Only OLDER_THAN_YEAR has an upper bound. Every other option leaves until null, and
            // ANY has neither since nor until.
            return when (this) {
                OLDER_THAN_YEAR -> {
                    calendar.add(Calendar.YEAR, -1)

                    calendar.time
                }

                else            -> null
            }
        }

    companion object {
        /**
         * The match on code is exact and case-sensitive. An unknown code gives null, not ANY.
         */
        fun fromCode(str: String): SearchDateFilter? =
            values().find { it.code == str }
    }
}
