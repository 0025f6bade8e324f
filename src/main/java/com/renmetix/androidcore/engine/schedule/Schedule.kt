package com.renmetix.androidcore.engine.schedule

import androidx.lifecycle.LiveData
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.inserts.Insert
import com.renmetix.androidcore.engine.inserts.ScheduleInsert
import com.renmetix.androidcore.engine.inserts.forms.FormSuiteInsert
import com.renmetix.androidcore.engine.inserts.forms.FormSuiteType
import com.renmetix.androidcore.json.valueAt

/**
 * Central access point for the schedule.
 *
 * [Schedule] provides the interface for retrieving and initializing Schedule [Insert]s, and for retrieving information
 * from the schedule like Forms.  Since the schedule isn't typed, as data is accessed, it is basically validated at that
 * point.
 */
class Schedule(private val repository: ScheduleRepository) {
    val scheduleLiveData = repository.liveDataJson

    /**
     * Re-read from the repository on every access, so each call sees the current schedule. A null
     * from the repository becomes an empty map, so inserts and ads simply come out empty.
     */
    private val schedule get() = repository.get().orEmpty()

    private val rawInserts: List<Map<String, Any>>?
        get() = schedule.valueAt("schedule.inserts").cast<List<Map<String, Any>>>(true)

    private val rawAds: List<Map<String, Any>>?
        get() = schedule.valueAt("schedule.ads").cast<List<Map<String, Any>>>(true)

    /** Generates all inserts for a given context.
     *
     * Inserts and ads from the schedule are created for the context; only those that are for the context are kept,
     * and forms the user has dismissed are dropped.
     *
     * @param context The context that we wish to receive the inserts for
     * @returns All the inserts for the schedule and context.
     */
    fun createInsertsForContext(context: Context): List<Insert> {
        val forms = context.userProfile?.dismissedForms.orEmpty()

        // Schedule inserts come before ads in the result. Entries that Insert.create cannot build
        // are dropped rather than failing the whole list.
        return (rawInserts.orEmpty() + rawAds.orEmpty())
            .mapNotNull { Insert.create(it, context) }
            .filter { insert ->
                insert.isForContext && (insert !is FormSuiteInsert || insert.id !in forms)
            }
    }

    /**
     * Returns a thumb insert, or nil if one doesn't exist.
     */
    fun findThumbInsertForContext(context: Context): Insert? {
        return rawInserts
            ?.mapNotNull { Insert.create(it, context) }
            ?.find {
                // Only schedule inserts are searched, not ads; the first matching thumb form wins.
                it.isForContext && (it is FormSuiteInsert && it.component == "thumb")
            }
    }

    /**
     * Get all forms in the environment context.
     *
     * @param context The context that we wish to receive the forms within.
     * @param includeDismissedForms whether forms the user has previously dismissed are included.
     */
    fun getAllForms(context: Context, includeDismissedForms: Boolean = true): List<FormSuiteInsert> {
        val dismissedForms = context.userProfile?.dismissedForms ?: emptyList()
        return rawInserts
            .orEmpty()
            .filter { (it.valueAt("type").cast(String::class.java, true)?.let { code -> FormSuiteType.fromCode(code) }) != null }
            .map { Insert.create(it, context) as FormSuiteInsert }
            .filter { includeDismissedForms || dismissedForms.isEmpty() || it.id !in dismissedForms }
    }

    /**
     * Finds a Form from the schedule, per its ID.
     *
     * @param formId The ID of the form whose `FormSuiteInsert` is to be fetched from the schedule.
     * @param context The context that we wish to receive the inserts for
     * @returns The form insert if it is found, or nil if the form is already gone.
     */
    fun findForm(formId: Int, context: Context): FormSuiteInsert? {
        // Uses the default includeDismissedForms = true, so a dismissed form is still found by ID.
        return getAllForms(context).find { it.id == formId }
    }

    /**
     * Refresh the scheduled insert with a latest copy of itself (or nil if it is no longer available).
     *
     * @param insert The scheduled insert to refresh.
     */
    fun refreshScheduledInsert(insert: ScheduleInsert): ScheduleInsert? {
        // Rebuilt with the original insert's context and matched on uniqueKey; ads are not
        // searched.
        return rawInserts
            .orEmpty()
            .mapNotNull { Insert.create(it, insert.context) as? ScheduleInsert }
            .find { it.uniqueKey == insert.uniqueKey }
    }

    /**
     * Trigger a schedule change, maintained in the instances of the repository LiveData.
     */
    fun triggerScheduleChanged() {
        repository.triggerScheduleChanged()
    }
}
