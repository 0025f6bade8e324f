package com.renmetix.androidcore.engine

import android.util.Patterns
import kotlin.text.Regex
import kotlin.text.RegexOption
import kotlin.sequences.Sequence
import kotlin.text.MatchResult

/**
 * Class with helper functions for extracting data using regular expressions.
 */
class  RegexParser{

    /**
     * The regexes live in the companion, so they are compiled once and the helpers need no
     * instance.
     */
    companion object {

        /**
         * Regular expression defining a valid hash tag, including the leading '#'.
         * <ul>
         *   <li>matches the hash tag '#songbird' in '. Bored. #songbird'</li>
         *   <li>matches the hash tag '#リラックス' in 'He was obsessed with #リラックス.'</li>
         *   <li>does not match the hash tag '#songbird!' in the hashtag '#songbird!'></li>
         * </ul>
         *
         * @return the regular expression.
         */
        private val hashTagRegex: Regex = Regex("(?:^|\\s|\$)#[\\p{L}0-9_]*", setOf(RegexOption.IGNORE_CASE, RegexOption.MULTILINE))

        /**
         * Regular expression defining a valid account mention for an author.
         * i.e. bounded by a whitespace, beginning, end or period followed by @ symbol and then 0 or
         * more letters, numbers or underscores.
         *
         * @return the regular expression.
         */
        private val mentionRegex: Regex = Regex("(?:^|\\s|\$|[.])@[\\p{L}0-9_]*", setOf(RegexOption.IGNORE_CASE, RegexOption.MULTILINE))

        /**
         * Return a collection of urls in the given string.
         * i.e. www.google.com is a valid match.
         *
         * @return the urls in the given string.
         */
        fun getUrls(string: String) :Sequence<MatchResult> {
            // WEB_URL does not require a scheme, so bare domains match. Results are lazy and
            // evaluated only when iterated.
            return Patterns.WEB_URL.toRegex().findAll(string)
        }

        /**
         * Return a collection of hash tags in the given string.
         * i.e. '#songbird' in. 'Traffic on the #interstate. #songbird'
         * @see mentionRegex
         * @return the hash tags in the given string.
         */
        fun getHashTags(string: String) :Sequence<MatchResult> {
            // A match includes the preceding whitespace character unless the tag starts a line. In
            // "a #songbird" the value is " #songbird".
            return hashTagRegex.findAll(string)
        }

        /**
         * Return a collection of mentions in the given string.
         * i.e. '@songbird' in 'Traffic on the @interstate. @songbird'
         * @see hashTagRegex
         * @return the mentions in the given string.
         */
        fun getMentions(string: String) :Sequence<MatchResult> {
            // The leading whitespace or period is part of the match. In "x.@songbird" the value is
            // ".@songbird".
            return mentionRegex.findAll(string)
        }
    }
}
