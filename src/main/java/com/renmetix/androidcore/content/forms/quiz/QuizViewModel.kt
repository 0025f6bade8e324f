/*
 * Drives a quiz screen: it holds the current page list and index as LiveData, records each
 * question page's chosen answer as the user moves forward, and derives the progress title and
 * percentage from the index. goToNext is the advance path for every button; running past the last
 * question page submits the answers as an analytics event, and on success swaps the page list for
 * the result pages the insert picks from those answers. Past the last result page the quiz either
 * restarts with cleared answers or leaves the screen. The opt-in choice is stored only to be sent
 * with that submission.
 */
package com.renmetix.androidcore.content.forms.quiz

import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.content.forms.quiz.pages.QuizPage
import com.renmetix.androidcore.content.forms.quiz.pages.QuizPageType
import com.renmetix.androidcore.content.forms.quiz.pages.QuizQuestionPage
import com.renmetix.androidcore.content.forms.quiz.pages.QuizResultsPage
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.analytics.AnalyticsEvent
import com.renmetix.androidcore.engine.analytics.PageViewContentType
import com.renmetix.androidcore.engine.analytics.PageViewEventData
import com.renmetix.androidcore.engine.analytics.PageViewEventPageType
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.inserts.forms.QuizInsert
import com.renmetix.androidcore.engine.inserts.forms.QuizNavigationBarStyle
import com.renmetix.androidcore.engine.inserts.forms.QuizStyle
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuizViewModel(
    private val context: Context,
    params: Map<String, Any?>?,
    private val quizInsert: QuizInsert
) : KtxViewModel() {

    companion object {
        const val quizParcelableKey = "QUIZ_PARCELABLE"
    }

    val navBarStyle: QuizNavigationBarStyle = QuizNavigationBarStyle(context)

    val style: QuizStyle = QuizStyle(context.root, params?.valueAt("style")?.cast<Map<String, Any?>?>())

    // Whether the user accepted the opt-in
    private var optIn: Boolean = false

    // Tracks whether the user is on the results page
    private var showingResults = false

    private val _pages: MutableLiveData<List<QuizPage>> = MutableLiveData(quizInsert.questionPages)
    val pages: LiveData<List<QuizPage>> = _pages

    private val _isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    fun isLoading(): LiveData<Boolean> = _isLoading

    // Index of the page currently shown from [pages]
    private var _currentIndex = MutableLiveData(0)
    val currentIndex = _currentIndex as LiveData<Int>

    private val answers = mutableMapOf<Int, Int>()

    /**
     * Counts only pages typed QUESTION, once, from the insert's question pages; it is the
     * denominator for both the title and the percentage.
     */
    private val questionPageCount: Int by lazy {
        quizInsert.questionPages.filter { it.type == QuizPageType.QUESTION }.size
    }

    // Show a localized progress bar title on each question page, and
    // on the results page.
    val progressBarTitle = map(_currentIndex) {
        // Looks up the page at the new index in whichever list is installed, questions or results;
        // the count shown is answers.size rather than the index, so a page left unanswered does
        // not raise it.
        _pages.value?.get(it)?.let { page ->
            when(page) {
                is QuizQuestionPage -> {
                    val localizedQuestion = context.localize.translate(TranslationKey.QUIZ_QUESTION_HEADER_TITLE)
                    "$localizedQuestion ${answers.size}/$questionPageCount"
                }

                is QuizResultsPage -> {
                    context.localize.translate(TranslationKey.QUIZ_RESULT_HEADER_TITLE)
                }

                else -> null
            }
        }
    }

    // As we answer questions in the quiz, update the progress bar by calculating
    // the percentage of the quiz.
    val progress = map(_currentIndex) {
        ((answers.size.toFloat() / questionPageCount) * 100).toInt()
    }

    /**
     * Reached from goToNext after the last result page; clearing showingResults makes the next run
     * past the end submit again.
     */
    private fun showQuestions() {
        // Answers are cleared and the pages replaced before the index is reset, so the restarted
        // progress reads 0 and the title is mapped from the first question page.
        answers.clear()
        assign(_pages, quizInsert.questionPages)
        assign(_currentIndex, 0)
        showingResults = false
    }

    /**
     * Setting showingResults makes the next run past the last page restart or leave instead of
     * submitting a second time.
     */
    private fun showResults() {
        // The pages are replaced first, so the title is mapped from the first results page.
        assign(_pages, quizInsert.getResultPagesForAnswers(answers))
        assign(_currentIndex, 0)
        showingResults = true
    }

    fun goToNext(view: View) {

        // Does nothing while the page list is null.
        _pages.value?.let {

            var i = _currentIndex.value ?: 0
            // The answer is stored before the index changes, because title and progress are
            // recomputed only when _currentIndex is assigned; a revisited page's id overwrites its
            // earlier answer rather than adding another.
            when (val page = _pages.value?.get(i)) {
                is QuizQuestionPage -> {

                    if (page.answerId != null) {
                        answers[page.id] = page.answerId!!
                    }
                }
            }

            i += 1
            // Example: with 5 pages at index 4, i becomes 5, fails the bound and falls through to
            // submit, restart or leave.
            if (i < it.size) {
                assign(_currentIndex, i)
            } else if (!showingResults) {
                submitQuizAndShowResults()
            }
             // The insert predates this submission: only a quiz that allows more restarts (as its
             // results button says).
             else if (quizInsert.allowMultipleSubmissions) {
                showQuestions()
            } else { // come back to the insert
                view.findContentNavController().popBackStack()
            }
        }
    }

    /**
     * Both opt-in handlers only set the flag that submitQuizAndShowResults sends with the event,
     * then advance like a normal next.
     */
    fun onRejectOptIn(view: View) {
        optIn = false
        goToNext(view)
    }

    fun onAcceptOptIn(view: View) {
        optIn = true
        goToNext(view)
    }

    private fun submitQuizAndShowResults() {
        if (_pages.value == null) return

        // Each recorded answer becomes one entry with page id, answer id and a fixed type of 3;
        // e.g. answers {7=2} yields [{id=7, response=2, type=3}].
        val body: List<Map<String, Any>> = answers.map {
            mapOf<String, Any>(
                "id" to it.key,
                "response" to it.value,
                "type" to 3
            )
        }

        // With no recorded answers nothing is sent and the index stays on the last page.
        if (body.isNotEmpty()) {

            GlobalScope.launch {

                assign(_isLoading, true)

                // success is true only when the analytics add and the schedule refresh both return
                // without throwing; any throwable is logged and yields false.
                val success = withContext(Dispatchers.IO) {

                    try {
                        context.analytics.add(
                            AnalyticsEvent.quiz(quizInsert, body, optIn),
                            true
                        )
                        context.appModel.refreshSchedule()
                        true
                    } catch (throwable: Throwable) {
                        Log.e("QuizViewModel", "Error syncing events", throwable)
                        false
                    } finally {
                        // Runs on both paths, so the loading flag clears before results or the
                        // alert appear.
                        assign(_isLoading, false)
                    }
                }

                // Results or the unknown-error alert are produced on the main dispatcher after the
                // IO block ends; on failure the pages and index stay unchanged.
                withContext(Dispatchers.Main) {

                    if (success) {
                        showResults()
                    } else {
                        context.alerts.show(AlertParams.unknownError(context.localize))
                    }
                }
            }
        }
    }

    override val pageViewEventPageType: PageViewEventPageType = PageViewEventPageType.QUIZ

    /**
     * An insert with no id reports an empty string as its content id.
     */
    override val pageViewEventData: PageViewEventData =
        PageViewEventData(PageViewContentType.FORM, quizInsert.id?.toString() ?: "")

    /**
     * Hides the tab bar, installs a nav bar config titled with the localized quiz title (null when
     * the insert has none) and records the page view on the IO dispatcher.
     */
    override fun becameVisible() {

        // hide the tab bar
        context.appModel.hideTabBar()
        assign(_navBarConfigLiveData, style.createNavBarConfig(title = quizInsert.title?.let { context.localize.translateKey(it) }, style = navBarStyle))

        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            addPageViewEvent(context.analytics)
        }
    }
}
