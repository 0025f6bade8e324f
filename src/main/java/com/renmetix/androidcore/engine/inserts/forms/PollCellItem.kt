/*
 * Wraps a poll insert as a grid cell whose collapsed or expanded state is loaded from the current
 * user's app preferences and written back on each toggle. The expanded LiveData drives the layout,
 * toggleExpanded flips it through expandedState, and the poll's questions table is only built when
 * first used.
 */
package com.renmetix.androidcore.engine.inserts.forms

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.content.forms.polls.PollQuestionsTable
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.user.User
import com.renmetix.androidcore.engine.user.UserAppPreferenceSectionKey
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A [FormCellItem] subclass for a [PollInsert].
 */
class PollCellItem(private val poll: PollInsert, context: Context) : FormCellItem(poll, context) {

    /**
     * Per-poll key in the INSERTS preference section, e.g. uniqueKey "abc" gives "abc.expanded";
     * it must be declared before expanded, whose initializer reads it.
     */
    private val expandedPreferenceKey: String = "${poll.uniqueKey}.expanded"

    val table: PollQuestionsTable by lazy { PollQuestionsTable(poll, context, true) }

    val expanded: MutableLiveData<Boolean> = MutableLiveData(getExpandedPreference())

    override val layoutResource: Int = R.layout.cell_poll_insert

    override val title: String?
        get() = poll.questionTitle

    override val body: String?
        get() = poll.questionText

    val expandedButtonText: String
        get() = context.localize.translate(TranslationKey.POLL_COLLAPSE_BUTTON)

    val minimizedButtonText: String
        get() = context.localize.translate(TranslationKey.POLL_EXPAND_BUTTON)

    /**
     * Reads as true while expanded holds null. Setting it saves the value for the current user in
     * a background coroutine and updates expanded at once, without waiting for the save.
     */
    private var expandedState: Boolean
        get() = expanded.value ?: true
        set(newPrefs) {
            GlobalScope.launch {
                val user = context.userProfileRepository.userLiveData.value as User?
                user?.setAppPreference(
                    context.analytics,
                    newPrefs,
                    expandedPreferenceKey,
                    UserAppPreferenceSectionKey.INSERTS
                )
            }
            expanded.assign(newPrefs)
        }

    /**
     * A stored Boolean is used as is, a String counts as true only when it equals "true", and no
     * user, no stored value or any other type means expanded.
     */
    private fun getExpandedPreference(): Boolean {
        val user = context.userProfileRepository.userLiveData.value as User?
        return when (val userPrefs = user?.getAppPreference(expandedPreferenceKey, UserAppPreferenceSectionKey.INSERTS)) {
            is Boolean -> userPrefs
            is String -> userPrefs == "true"
            else -> true
        }
    }

    /**
     * With no minimum width in the style the superclass decides; otherwise a column narrower than
     * the minimum, e.g. 250 against 300, makes the cell span two columns.
     */
    override fun preferredColumnSpanForColumnWidth(columnWidth: Float?): Int {
        val minimumWidth: Float = style.minimumWidth ?: return super.preferredColumnSpanForColumnWidth(columnWidth)
        return if (columnWidth != null && columnWidth < minimumWidth) 2 else super.preferredColumnSpanForColumnWidth(columnWidth)
    }

    fun toggleExpanded(view: View) {
        expandedState = !expandedState
    }

}
