/*
 * Results page that grades the quiz's question pages once, at construction, by comparing each
 * answer with the correct one. It exposes the counts, a pass flag and localized labels, and builds
 * the results table lazily from the same questions and answers.
 */
package com.renmetix.androidcore.content.forms.quiz.pages

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.inserts.forms.QuizInsert

class QuizResultsPage(
    id: Int,
    type: QuizPageType,
    title: String?,
    text: String?,
    data: Map<String, Any?>,
    context: Context,
    private val quiz: QuizInsert?,
    private val answers: Map<Int, Int>?,
) : QuizPage(id, type, title, text, data, context) {

    /**
     * With no quiz, questions is empty, so both counts are zero and the quiz counts as passed
     * because 0 >= 0.
     */
    private val questions: List<QuizPage> =
        quiz?.questionPages?.filter { it.type == QuizPageType.QUESTION } ?: emptyList()

    @Suppress("UNCHECKED_CAST")
    val resultsTable: QuizResultsTable by lazy {
        QuizResultsTable(
            questions = questions as List<QuizQuestionPage>,
            answers = answers,
            context = context
        )
    }

    private val correctAnswersCount: Int
    private val wrongAnswersCount: Int

    init {
        // Grade each question by its current answer, falling back to the previously submitted one
        val (correctAnswers, wrongAnswers) = questions.partition { q ->
            val question = q as QuizQuestionPage
            // answers is keyed by page id, and an id missing there falls back to "myAnswer". A
            // question with no answer and no correctAnswer counts as correct, since null == null.
            val userAnswerId = answers?.get(q.id) ?: question.previousUserAnswerId
            userAnswerId == question.correctAnswerId
        }
        correctAnswersCount = correctAnswers.size
        wrongAnswersCount = wrongAnswers.size
    }

    /**
     * This is declared after the init block, so both counts are set when it is computed. Without
     * requiredCorrectAnswers, the threshold is the wrong count: 3 correct and 2 wrong passes,
     * while 2 correct and 3 wrong fails.
     */
    val quizPassed: Boolean = correctAnswersCount >= (quiz?.requiredCorrectAnswers
        ?: wrongAnswersCount)
    val correctAnswersCountText: String get() = correctAnswersCount.toString()
    val wrongAnswersCountText : String get() = wrongAnswersCount.toString()
    val resultsTitle: String get() = context.localize.translate(TranslationKey.QUIZ_RESULTS_TITLE)
    val correctAnswersLabelText: String get() = context.localize.translate(
        TranslationKey.QUIZ_CORRECT_ANSWERS)
    val wrongAnswersLabelText: String get() = context.localize.translate(
        TranslationKey.QUIZ_WRONG_ANSWERS)
    val resultText: String get() = context.localize.translate(
        if (quizPassed) TranslationKey.QUIZ_PASSED else TranslationKey.QUIZ_FAILED
    )

    /**
     * The restart text appears only when a quiz exists and allows multiple submissions; otherwise
     * the done text is shown.
     */
    override val buttonText: String get() = context.localize.translate(
        if (

            quiz != null && quiz.allowMultipleSubmissions
        ) TranslationKey.QUIZ_RESTART_BUTTON else TranslationKey.QUIZ_DONE_BUTTON
    )

    override val layoutResource: Int = R.layout.quiz_results_page
}
