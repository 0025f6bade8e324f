/*
 * Reads one poll question and its answers out of the insert's raw data map, counts votes per
 * answer and overall, and renders the poll as inline HTML, either as a radio-button form or as a
 * vote breakdown. Percentages come from votesForAnswerId divided by the vote total, and the result
 * view marks the highest share. Submitting records an analytics event, and createCellItem supplies
 * the PollCellItem used in the grid.
 */
package com.renmetix.androidcore.engine.inserts.forms

import com.renmetix.androidcore.engine.analytics.AnalyticsEvent
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.html.HtmlElement
import com.renmetix.androidcore.engine.html.Tag
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.json.valueAt
import java.util.UUID
import kotlin.math.round

/**
 * A [FormSuiteInsert] of type [FormSuiteType.POLL].
 */
class PollInsert(data: Map<String, Any?>, context: Context) : FormSuiteInsert("inserts", data, context) {

    override val formType: FormSuiteType = FormSuiteType.POLL

    /**
     * The question data for this poll: the first of its questions.
     */
    val question: Map<String, Any?>?
        get() = questions?.firstOrNull()

    /**
     * Numeric fields are read as Double and truncated to Int, so an id of 7.0 gives 7.
     */
    val questionId: Int?
        get() = question?.valueAt("id")?.cast(Double::class.java, false)?.toInt()

    val questionText: String?
        get() = question?.valueAt("text")?.cast(String::class.java, false)

    val questionTitle: String?
        get() = question?.valueAt("title")?.cast(String::class.java, false)

    @Suppress("UNCHECKED_CAST")
    val answers: List<Map<String, Any?>>?
        get() = question?.valueAt("answers")?.cast(List::class.java, false) as List<Map<String, Any?>>?

    val numberOfAnswers: Int
        get() = answers?.size ?: 0

    /**
     * Returns the answer with the specified [id], or null if no such answer exists.
     */
    fun getAnswerById(id: Int): Map<String, Any?>? =
        answers?.firstOrNull { answer -> answer.valueAt("id").cast(Double::class.java, false)?.toInt() == id }

    /**
     * Returns the number of votes the answer with the specified [id] has received, or zero if the answer does not exist.
     */
    fun votesForAnswerId(id: Int): Int =
        getAnswerById(id)?.valueAt("votes")?.cast(Double::class.java, false)?.toInt() ?: 0

    /**
     * Sums votes across all answers, counting an answer with no readable votes as zero; no answers
     * gives zero.
     */
    private fun getNumberOfVotes(): Int {
        val votesPerAnswer = answers?.map { answer -> answer.valueAt("votes").cast(Double::class.java, false)?.toInt() ?: 0 }
        return votesPerAnswer?.sum() ?: 0
    }

    /**
     * Returns the share of total votes (between 0 and 1) that the answer with the specified [id] has received, or zero
     * if the answer does not exist.
     */
    fun percentageForAnswerId(id: Int): Double {
        // Both counts must be positive, which also avoids dividing by zero; e.g. 3 votes out of 12
        // in total gives 0.25.
        val votesForId: Int = votesForAnswerId(id)
        val totalVotes: Int = getNumberOfVotes()
        return if (votesForId > 0 && totalVotes > 0) votesForId.toDouble() / totalVotes else 0.0
    }

    /**
     * Returns an HTML representation of this poll to be displayed inline.
     *
     * @param showQuestions If true, show the answers with radio buttons. If false, show the percentage
     * breakdown of the votes.
     */
    fun getHtmlString(showQuestions: Boolean): String {
        val container = HtmlElement(Tag.DIV, mutableMapOf("class" to "container"))

        questionTitle?.let { title ->
            container.add(HtmlElement(Tag.HEADING3, title))
        }

        questionText?.let {
            container.add(HtmlElement(Tag.PARAGRAPH, it))
        }

        // Title and text are still emitted when the poll has no answers; in that case neither the
        // form nor the results are added.
        if (!answers.isNullOrEmpty()) {
            if (showQuestions) {
                // The onsubmit handler passes this insert's id to a page-level submitPoll
                // function.
                val form = HtmlElement(Tag.FORM, mutableMapOf("onsubmit" to "submitPoll($id)"))

                answers?.forEach {
                    val answerId: Int? = it.valueAt("id").parseInt()
                    val answerText: String? = it.valueAt("text").cast(String::class.java, true)

                    // Answers missing an id or text are skipped, so the form can end up holding
                    // only the submit button.
                    if (answerId != null && answerText != null) {
                        // A fresh UUID per render links each label to its radio, while the shared
                        // name poll_<id> makes the radios exclusive within this poll.
                        val uuid = UUID.randomUUID().toString()
                        val radio = HtmlElement(Tag.DIV, mutableMapOf("class" to "radio-container"), mutableListOf(
                            HtmlElement(Tag.INPUT, mutableMapOf("id" to uuid, "type" to "radio", "name" to "poll_$id", "value" to answerId.toString())),
                            HtmlElement(Tag.LABEL, mutableMapOf("for" to uuid), answerText)
                        ))
                        form.add(radio)
                    }
                }

                form.add(HtmlElement(Tag.INPUT, mutableMapOf(
                    "type" to "submit",
                    "value" to context.localize.translate(TranslationKey.SURVEY_SUBMIT_BUTTON)
                )))
                container.add(form)
            } else { // Show the result.
                // The largest share among answers with a readable id; null only when no such
                // answer exists.
                val highestPercentage: Double? = answers?.mapNotNull {
                    it.valueAt("id").parseInt()?.let { answerId -> percentageForAnswerId(answerId) }
                }?.maxOrNull()

                answers?.forEach {
                    val answerId: Int? = it.valueAt("id").parseInt()
                    val answerText: String? = it.valueAt("text").cast(String::class.java, true)

                    if (answerId != null && answerText != null) {
                        val percentage = percentageForAnswerId(answerId)
                        // Every answer equal to the maximum is marked, so ties give several
                        // winners, and if nobody voted every answer shows 0.0 and is marked.
                        val winner = highestPercentage != null && percentage == highestPercentage

                        // Formatted with one decimal in the default locale, e.g. 0.25 becomes
                        // "25.0", while the bar width below is rounded to a whole percent.
                        val percentageString = String.format("%.1f", percentage * 100)

                        val box = HtmlElement(Tag.DIV, mutableMapOf("class" to listOfNotNull("answer-box", if (winner) "winner" else null).joinToString(" ")), mutableListOf(
                            HtmlElement(Tag.DIV, mutableMapOf("class" to "label-container"), mutableListOf(
                                HtmlElement(Tag.SPAN, mutableMapOf("class" to "answer-label"), answerText),
                                HtmlElement(Tag.SPAN, mutableMapOf("class" to "percentage-label"), "$percentageString%")
                            )),
                            HtmlElement(Tag.DIV, mutableMapOf("class" to "percentage-bar-container"), mutableListOf(
                                HtmlElement(Tag.DIV, mutableMapOf("class" to "percentage-bar", "style" to "width: ${round(percentage * 100)}%"))
                            ))
                        ))

                        container.add(box)
                    }
                }

                // The back link that shows the questions again appears only while the user may
                // still fill in the form.
                if (userCanFillInForm) {
                    container.add(HtmlElement(Tag.ANCHOR, mutableMapOf("onclick" to "showQuestionsForPoll($id)"), context.localize.translate(TranslationKey.BACK)))
                }
            }
        }

        return container.html
    }

    /**
     * Adds an analytics entry for the submitted [answerId].
     */
    suspend fun submit(answerId: Int) {
        // Nothing is recorded when the question has no readable id.
        questionId?.let {
            val event = AnalyticsEvent.poll(this, it, answerId)
            context.analytics.add(event, true)
        }
    }

    override fun createCellItem(): CellItem =
        PollCellItem(this, context)

}
