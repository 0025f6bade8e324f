/*
 * Shows a poll as a one-section table that holds either one button per answer or one progress bar
 * per answer with its share of votes. The init block shows results when the user already filled in
 * the poll, and it sends a page view event. Tapping an answer submits it in a coroutine and
 * refreshes the schedule. When the table stands alone, it then swaps in the refreshed poll and
 * shows results. A vote-again button switches back to the answer buttons.
 */
package com.renmetix.androidcore.content.forms.polls

import android.util.Log
import android.view.View

import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.analytics.AnalyticsEvent
import com.renmetix.androidcore.engine.analytics.PageViewContentType
import com.renmetix.androidcore.engine.analytics.PageViewEvent
import com.renmetix.androidcore.engine.analytics.PageViewEventData
import com.renmetix.androidcore.engine.analytics.PageViewEventPageType
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.inserts.forms.PollInsert
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableItemKey
import com.renmetix.androidcore.engine.table.TableSection
import com.renmetix.androidcore.engine.table.row.ButtonTableItem
import com.renmetix.androidcore.engine.table.row.ProgressBarTableItem
import com.renmetix.androidcore.json.valueAt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PollQuestionsTable(
    private var poll: PollInsert,
    context: Context,
    private val tableIsWrappedInCell: Boolean = false
) : Table(poll.questionTitle, context.root) {

    private enum class ItemKey(override val code: String) : TableItemKey {
        POLL_BUTTON("pollButton"),
        POLL_ANSWER("pollAnswer")
    }

    /**
     * A new style object is built on each read.
     */
    override val style
        get() = PollQuestionsTableStyle(context)

    init {
        loadTableItems(poll.userDidFillInForm)

        // The event is sent off the main thread, and a poll without an id is reported with an
        // empty content id.
        GlobalScope.launch(Dispatchers.IO) {
            val pageViewEvent = PageViewEvent(
                PageViewEventPageType.POLL,
                PageViewEventData(
                    PageViewContentType.FORM,
                    this@PollQuestionsTable.poll.id?.toString().orEmpty()
                )
            )

            context.analytics.add(AnalyticsEvent.pageViewEvent(pageViewEvent))
        }
    }

    private fun showAnswers() {
        loadTableItems(false)
    }

    /**
     * Replaces the whole section list; when the table sits inside a cell, the section gets no
     * title or question text.
     */
    private fun loadTableItems(results: Boolean) {
        _sections assign listOf(
            TableSection.create(
                if (results) resultsTableItems() else answersTableItems(),
                if (!tableIsWrappedInCell) poll.questionTitle else null,
                if (!tableIsWrappedInCell) poll.questionText else null,
                table = this
            )
        )
    }

    private fun answersTableItems(): List<TableItem> {
        return poll.answers?.mapNotNull { answer ->
            var item: ButtonTableItem? = null

            // Ids come as JSON numbers read as Double and are truncated to Int, so 7.0 becomes 7.
            // Answers whose id is missing or is not a Double are dropped by mapNotNull.
            answer.valueAt("id").cast(Double::class.java, false)?.let { doubleId ->
                val answerId = doubleId.toInt()

                item = ButtonTableItem(ItemKey.POLL_ANSWER, this) { view ->
                    handleTapForAnswerButton(view, answerId)
                }.apply {
                    // An answer without text still gets a button, just with no title.
                    answer.valueAt("text").cast(String::class.java, false)?.let { answerText ->
                        title.set(answerText)
                    }
                }
            }

            item
        }.orEmpty()
    }

    private fun resultsTableItems(): List<TableItem> {
        val answerItems = poll.answers?.mapNotNull { answer ->
            var item: ProgressBarTableItem? = null

            answer.valueAt("id").cast(Double::class.java, false)?.let { doubleId ->
                val answerId = doubleId.toInt()

                // Without answer text, the bar keeps no title and no percentage.
                item = ProgressBarTableItem(ItemKey.POLL_ANSWER, this).apply {
                    answer.valueAt("text").cast(String::class.java, false)?.let { text ->
                        title.set(text)

                        // The value for the answer is scaled by 100, so 0.25 becomes 25.
                        val percentage = poll.percentageForAnswerId(answerId).let {
                            it * 100
                        }

                        this.percentage assign percentage
                    }
                }
            }

            item
        }.orEmpty()

        // The vote-again button is added only while the user may still fill in the poll, and it
        // reloads the answer buttons.
        if (poll.userCanFillInForm) {
            return answerItems.toMutableList<TableItem>().apply {
                add(
                    ButtonTableItem(ItemKey.POLL_BUTTON, this@PollQuestionsTable) { _ ->
                        showAnswers()
                    }.apply {
                        title.set(this@PollQuestionsTable.context.localize.translate(TranslationKey.POLL_VOTE_AGAIN_BUTTON))
                    }
                )
            }.toList()
        }

        return answerItems.toList()
    }

    private fun handleTapForAnswerButton(view: View, answerId: Int) {
        // When the user may not vote, only an already-filled-in alert is shown and nothing is
        // submitted.
        if (poll.userCanFillInForm) {
            GlobalScope.launch {
                // The loading flag is cleared in finally, so it resets whether the submit succeeds
                // or throws.
                _isLoading assign true

                try {
                    poll.submit(answerId)

                    context.alerts.show(AlertParams.formThanks(localize))

                    context.appModel.refreshSchedule()

                    // Inside a cell, the table keeps its answer buttons here. When standalone, the
                    // scheduled insert is fetched again and used only if it is still a PollInsert,
                    // and then results are shown.
                    if (!tableIsWrappedInCell) {
                        context.schedule.refreshScheduledInsert(poll).let { insert ->
                            (insert as? PollInsert)?.let {
                                poll = it
                            }
                        }

                        loadTableItems(true)
                    }
                } catch (e: Throwable) {
                    Log.e("PollQuestionsTable", "Error submitting answer", e)
                    context.alerts.show(AlertParams.unknownError(localize))
                } finally {
                    _isLoading assign false
                }
            }
        }
        else {
            context.alerts.show(AlertParams.formAlreadyFilledIn(localize))
        }
    }
}
