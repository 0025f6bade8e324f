/*
 * Wraps a quiz form's raw data map and turns its question and result entries into QuizPage
 * objects, filtering each entry by its numeric type code. The page lists are rebuilt on every
 * read, while isValid compares them once against the raw lists and caches the answer.
 * createCellItem depends on isValid, so a quiz where any entry fails to become a page yields no
 * grid cell. getResultPagesForAnswers builds the same result pages but hands this quiz and a given
 * answer map to each one.
 */
package com.renmetix.androidcore.engine.inserts.forms

import com.renmetix.androidcore.content.forms.quiz.pages.QuizPage
import com.renmetix.androidcore.content.forms.quiz.pages.QuizPageType
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.json.valueAt

class QuizInsert(data: Map<String, Any?>, context: Context) : FormSuiteInsert("inserts", data, context) {
    override val formType = FormSuiteType.QUIZ

    /**
     * Lazy, so it is computed on first read and then cached. It is true only when questions and
     * results are both present and every entry in each became a page. For example, 4 questions
     * where one has a RESULTS type give 3 question pages, and 3 ≠ 4, so the result is false.
     */
    val isValid: Boolean by lazy {
        val questions = questions
        if (questions != null && questionPages.size == questions.size) {
            val results = results
            results != null && resultPages.size == results.size
        } else {
            false
        }
    }

    val results: List<Map<String, Any?>>?
        get() {
            return data.valueAt("results").cast<List<Map<String, Any?>>>(true)
        }

    /**
     * Null when config is null; otherwise it is whatever parseInt yields for the configured value.
     */
    val requiredCorrectAnswers: Int?
        get() {
            return config?.valueAt("requiredCorrectAnswers")?.parseInt()
        }

    val questionPages: List<QuizPage>
        get() {
            val inserts = questions ?: return emptyList()
            val result = mutableListOf<QuizPage>()
            for (item in inserts) {
                var page: QuizPage? = null
                // The type code is read as a double and truncated by toInt, so 2.0 and 2.9 both
                // give code 2. An entry whose type can't be read or mapped leaves value null and
                // is skipped.
                val value = item.valueAt("type").parseDouble()?.toInt()?.let { QuizPageType.fromCode(it) }
                if (value != null) {
                    // Only TEXT, QUESTION and OPTIN entries become question pages. Any other type
                    // is dropped, which also makes isValid false.
                    when(value) {
                        QuizPageType.TEXT,
                        QuizPageType.QUESTION,
                        QuizPageType.OPTIN -> page = QuizPage.create(item, value, context)
                        else -> {}
                    }
                }
                if (page != null) {
                    result.add(page)
                }
            }
            return result
        }

    val resultPages: List<QuizPage>
        get() {
            val inserts = results ?: return emptyList()
            val result = mutableListOf<QuizPage>()
            for (item in inserts) {
                var page: QuizPage? = null
                val value = item.valueAt("type").parseDouble()?.toInt()?.let { QuizPageType.fromCode(it) }
                if (value != null) {
                    // Result entries accept only TEXT and RESULTS, so a QUESTION-type entry here
                    // is dropped.
                    when(value) {
                        QuizPageType.TEXT,
                        QuizPageType.RESULTS ->
                            page = QuizPage.create(item, value, context)
                        else -> {}
                    }
                }
                if (page != null) {
                    result.add(page)
                }
            }
            return result
        }

    /**
     * Same filtering as resultPages, but this quiz and the supplied answers are passed on to
     * QuizPage.create for each page.
     */
    fun getResultPagesForAnswers(answers: Map<Int, Int>): List<QuizPage> {
        val inserts = results ?: return emptyList()
        val result = mutableListOf<QuizPage>()
        for (item in inserts) {
            var page: QuizPage? = null
            val value = item.valueAt("type").parseDouble()?.toInt()?.let { QuizPageType.fromCode(it) }
            if (value != null) {
                when(value) {
                    QuizPageType.TEXT,
                    QuizPageType.RESULTS ->
                        page = QuizPage.create(item, value, context, this, answers)
                    else -> {}
                }
            }
            if (page != null) {
                result.add(page)
            }
        }
        return result
    }

    override fun createCellItem(): CellItem? {
        // An invalid quiz produces no cell rather than one with pages missing.
        return if (isValid) QuizCellItem(this, context) else null
    }
}
