/*
 * Builds a form table from a survey insert. Questions become SurveyQuestion objects, and their
 * sections are laid out in the order the survey's section data lists question IDs, with a submit
 * button section at the end. Selecting a check box toggles it, and radio-style options clear the
 * other options in their section. Submitting hides the keyboard and checks whether the form can
 * still be filled in. It then validates every question and reports the first error, or sends the
 * responses as an analytics form event off the main thread, refreshes the schedule, thanks the
 * user and pops the back stack.
 */
package com.renmetix.androidcore.content.forms.survey

import android.util.Log
import android.view.View
import com.renmetix.androidcore.android.KeyboardHelper
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.analytics.AnalyticsEvent
import com.renmetix.androidcore.engine.analytics.PageViewContentType
import com.renmetix.androidcore.engine.analytics.PageViewEvent
import com.renmetix.androidcore.engine.analytics.PageViewEventData
import com.renmetix.androidcore.engine.analytics.PageViewEventPageType
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.inserts.forms.SurveyInsert
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableItemError
import com.renmetix.androidcore.engine.table.TableItemKey
import com.renmetix.androidcore.engine.table.TableSection
import com.renmetix.androidcore.engine.table.row.ButtonTableItem
import com.renmetix.androidcore.engine.table.row.CheckBoxTableItem
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SurveyTable(private val survey: SurveyInsert, context: RootContext) : Table(survey.title, context) {

    /**
     * Keys only the submit button; fromCode returns null for any other code.
     */
    private enum class ItemKey(override val code: String) : TableItemKey {
        SUBMIT("submit");
        companion object {
            fun fromCode(code: String) = ItemKey.values().firstOrNull { it.code == code }
        }
    }

    private var questions: List<SurveyQuestion>
    init {
        // Questions for which SurveyQuestion.create returns null are dropped, and a null question
        // list gives no questions.
        questions = (survey.questions ?: listOf()).mapNotNull { SurveyQuestion.create(it, this) }
        val syncItems = mutableListOf<TableSection>()
        val sections = survey.sections
        if (sections != null) {
            for (section in sections) {
                // A header-only section is added when a title or intro exists, so it sits above
                // that section's questions.
                val title = valueAt(section, "title").cast<String>()
                val intro = valueAt(section, "intro").cast<String>()
                if (title != null || intro != null) {
                    syncItems += TableSection(listOf(), title, intro, null, this)
                }
                @Suppress("UNCHECKED_CAST")
                val questions = valueAt(section, "questions").cast(List::class.java, true) as List<Number>?
                if (questions != null) {
                    // IDs arrive as JSON numbers and are matched by toInt(). Unknown IDs and
                    // questions without a section are skipped. An ID listed twice adds its section
                    // twice.
                    for (questionID in questions) {
                        val question = this.questions.firstOrNull { it.id == questionID.toInt() }
                        val questionSection = question?.section
                        if (questionSection != null) {
                            syncItems += questionSection
                        }
                    }
                }
            }
        }
        // Sections are replaced, and the submit button added, only when at least one header or
        // question section was built. Questions never listed still take part in validation and
        // responses.
        if (syncItems.isNotEmpty()) {
            val buttonItem = ButtonTableItem(ItemKey.SUBMIT, this, ::handleTap)
            buttonItem.title.set(context.localize.translate(TranslationKey.SURVEY_SUBMIT_BUTTON))
            syncItems += TableSection(listOf(buttonItem), null, null, null, this)
            _sections.assign(syncItems.toList())
        }

        GlobalScope.launch(Dispatchers.IO) {
            val eventID = PageViewEventPageType.SURVEY
            // A survey without an id is reported with an empty content id.
            val eventData = PageViewEventData(PageViewContentType.FORM, survey.id?.toString() ?: "")
            val event = PageViewEvent(eventID, eventData)
            context.analytics.add(AnalyticsEvent.pageViewEvent(event))
        }
    }

    override fun handleSelect(item: TableItem, onView: View, initiateFullRefreshIfNeeded: Boolean) {
        when (item) {
            is CheckBoxTableItem -> {
                // This is a plain toggle, so tapping an already selected radio option deselects
                // it.
                item.isSelected.set(!item.isSelected.get())
                // Radio options: deselect every other option in the same section
                if (item.option.preferenceField == "radio") {
                    // Every item in the section whose option tag differs from the tapped one is
                    // cleared. Items sharing the tag, including the tapped item, keep their state.
                    sectionFor(item)?.let { section ->
                        val noLongerSelectedItems = section.items.filterNot { (it as? CheckBoxTableItem)?.option?.tag == item.option.tag }
                        for (noLongerSelectedItem in noLongerSelectedItems) {
                            noLongerSelectedItem.isSelected.set(false)
                        }
                    }
                }
            }
        }
    }

    private fun handleTap(v: View) {
        val keyboardHelper = KeyboardHelper(context.coreLiveData)
        keyboardHelper.hideSoftwareKeyboard()
        if (!this.survey.userCanFillInForm) {
            context.alerts.show(AlertParams.Factory.formAlreadyFilledIn(localize))
            return
        }
        // Old errors are cleared first, so only the newly reported error stays marked.
        items?.forEach {
            it.error.set(null)
        }
        val errorSections = this.errorSections
        if (errorSections.isNotEmpty()) {
            // Only the first failing question, in question order, is reported.
            val errorMessage = errorSections.firstOrNull()
            if (errorMessage != null) {
                val (currentErrorMessage, question) = errorMessage
                val alertText = question.text ?: context.localize.translate(TranslationKey.UNKNOWN_ERROR_TITLE)
                val alertParams = AlertParams(alertText, currentErrorMessage, context.localize.translate(TranslationKey.OK))
                context.alerts.show(alertParams) { _, _ ->
                    val errorSectionItem = question.section?.items?.firstOrNull()
                    errorSectionItem?.let { item ->
                        item.error.set(TableItemError(currentErrorMessage))
                        val itemIndex = items?.indexOf(item) ?: 0
                        val newIndex = (itemIndex - 1).coerceAtLeast(0)
                        _scrollToPositionEvent.value = newIndex
                    }
                }
            }
            return
        }
        val responses = this.responses
        // If no question has a response, nothing is sent and no alert is shown.
        if (responses.isNotEmpty()) {
            GlobalScope.launch {
                _isLoading.assign(true)
                withContext(Dispatchers.IO) {
                    // A failure in sending or refreshing is logged and not rethrown. The thanks
                    // alert and back navigation then run whether or not the submission worked.
                    try {
                        context.analytics.add(AnalyticsEvent.form(survey, responses), true)
                        context.appModel.refreshSchedule()
                        true
                    } catch (err: Throwable) {
                        Log.e("SurveyTable", "Error syncing events", err)
                        false
                    }
                }
                withContext(Dispatchers.Main) {
                    _isLoading.assign(false)
                    context.alerts.show(AlertParams.Factory.formThanks(context.localize)) { _, _ ->
                        v.findContentNavController().popBackStack()
                    }
                }
            }
        }
    }

    /**
     * Pairs each question's validation message with that question, keeping question order. An
     * empty list means the form is valid.
     */
    private val errorSections: List<Pair<String, SurveyQuestion>>
        get() {
            val errors = mutableListOf<Pair<String, SurveyQuestion>>()
            for (question in this.questions) {
                val error = question.validationErrorMessage()
                if (error != null) {
                    errors += error to question
                }
            }
            return errors
        }

    /**
     * Each answered question becomes a map of its id, type code and response. Questions whose
     * response is null are left out.
     */
    private val responses: List<Map<String, Any>>
        get () {
            val responses = mutableListOf<Map<String, Any>>()
            for (question in this.questions) {
                val response = question.response
                if (response != null) {
                    responses += mapOf(
                        "id" to question.id,
                        "type" to question.type.code,
                        "response" to response
                    )
                }
            }
            return responses
        }
}
