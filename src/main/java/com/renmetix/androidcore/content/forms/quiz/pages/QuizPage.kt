/*
 * Base type for all quiz pages. create reads the id, type, title and text from a JSON-like map,
 * picks the subclass by page type, and returns null when the id or type can't be resolved; the two
 * equality helpers compare list entries by id and by displayed content.
 */
package com.renmetix.androidcore.content.forms.quiz.pages

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.inserts.forms.QuizInsert
import com.renmetix.androidcore.json.valueAt

abstract class QuizPage(
    val id: Int,
    val type: QuizPageType,
    val title: String?,
    val text: String?,
    val data: Map<String, Any?>,
    val context: Context,
) {

    open val buttonText: String? get() = data.valueAt("button").cast()

    abstract val layoutResource: Int

    open fun areItemsTheSame(other: QuizPage): Boolean = id == other.id

    /**
     * Data and button text are not compared, so pages differing only there count as unchanged.
     */
    open fun areContentsTheSame(other: QuizPage): Boolean {
        return type == other.type
                && title == other.title
                && text == other.text
    }

    companion object {
        fun create(
            data: Map<String, Any?>,
            type: QuizPageType?,
            context: Context,
            quiz: QuizInsert? = null,
            answers: Map<Int, Int>? = null,
        ): QuizPage? {
            // toInt truncates toward zero, so a parsed 3.7 becomes id 3.
            val id = data.valueAt("id").parseDouble()?.toInt() ?: return null
            // An explicit type argument overrides the "type" field. A code other than 1, 3, 7 or 8
            // makes fromCode return null, and create then returns null.
            val pageType = type ?: data.valueAt("type").parseDouble()
                ?.toInt()
                ?.let { QuizPageType.fromCode(it) }
                ?: return null
            val title = data.valueAt("title").cast<String>()
            val text = data.valueAt("text").cast<String>()
            return when (pageType) {
                QuizPageType.TEXT -> QuizTextPage(id, pageType, title, text, data, context)
                QuizPageType.QUESTION -> QuizQuestionPage(id, pageType, title, text, data, context)
                QuizPageType.OPTIN -> QuizOptInPage(id, pageType, title, text, data, context)
                QuizPageType.RESULTS -> QuizResultsPage(id, pageType, title, text, data, context, quiz, answers)
            }
        }
    }

}
