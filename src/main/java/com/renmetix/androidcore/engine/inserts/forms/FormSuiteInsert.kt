package com.renmetix.androidcore.engine.inserts.forms

import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.inserts.ScheduleInsert
import com.renmetix.androidcore.json.valueAt

/**
 * Base class for interactive forms.
 */
abstract class FormSuiteInsert(field: String,
                               data: Map<String, Any?>,
                               context: Context)
    : ScheduleInsert(field, data, context) {

    /** Computed properties  */
    protected val config: Map<String, Any?>?
        get() =
            this.data.valueAt("config").cast<Map<String, Any?>>(false)

    /**
     * User has filled in this form before.
     */
    val userDidFillInForm: Boolean
        get() {
            // A missing flag counts as not yet completed.
            return this.data.valueAt("alreadyCompleted").cast<Boolean>(false) ?: false
        }

    /**
     * Whether the same user may submit the form more than once.
     */
    val allowMultipleSubmissions: Boolean
        get() {
            val config = this.config

            config?.let {
                // Only an explicit true enables this; a missing config or key means false.
                val value = it.valueAt("allowMultipleSubmissions").cast<Boolean>(false)
                return value == true
            }

            return false
        }

    /**
     * If already filled in, user is not allowed to fill in again.
     */
    val userCanFillInForm: Boolean
        get() = this.allowMultipleSubmissions || !this.userDidFillInForm

    /**
     * Should give user option to dismiss form.
     */
    val allowUserToDismissForm: Boolean
        get() {
            val config = this.config

            config?.let {
                // Only an explicit true enables this; a missing config or key means false.
                val value = it.valueAt("allowUserToDismissForm").cast<Boolean>(false)
                return value == true
            }

            return false
        }

    override val title: String?
        get() = this.data.valueAt("title").cast<String>(false)

    /**
     * Optional body text of the form.
     */
    open val body: String?
        get() = this.data.valueAt("body").cast<String>(false)

    /**
     * Form position relative to grid flow.
     */
    val position: Map<String, Any?>?
        get() {
            val context = (this.context as? ChannelContext)
            // Without a ChannelContext or channel this is the string "null", not a null value.
            val uid = context?.channel?.id.toString()
            // A "positions" list takes precedence over a single "position" map.
            val positions = this.config?.valueAt("positions")?.cast<List<Any?>>(true)

            if (positions == null)
                return this.config?.valueAt("position")?.cast<Map<String, Any?>>(false)

            // The first entry naming this channel or "*" wins, so list order matters. Every entry
            // must be a map, or the cast throws.
            for (entry in positions) {
                @Suppress("UNCHECKED_CAST")
                val entryMap = entry as Map<String, Any?>

                val channelUid = entryMap.valueAt("channel").cast<String>(false)
                if (channelUid != null && (uid == channelUid || channelUid == "*")) {
                    return entryMap
                }
            }

            // No matching entry means no position, so component and targetedIndex are null too.
            return null
        }

    val questions: List<Map<String, Any?>>?
        get() = this.data.valueAt("questions").cast<List<Map<String, Any?>>>(true)

    val component: String?
        get() = this.position?.valueAt("component")?.cast<String>(false)

    override val targetedIndex: Int?
        get() {
            // Example: index 3 becomes 2. An index of 0 or below is clamped to 0.
            return this.position?.valueAt("index")?.parseInt()?.let {
                // Position data uses 1-based index in the UI while the engine uses 0-based index.
                (it - 1).coerceAtLeast(0)
            }
        }

    override val isForContext: Boolean
        get() {
            val context = (this.context as? ChannelContext)
            val uid = context?.channel?.id.toString()
            val channel = this.position?.valueAt("channel")?.cast<String>(false)

            // Checks the resolved position. With a "positions" list this is true whenever some
            // entry matched this channel or "*".
            return channel != null && (uid == channel || channel == "*")
        }

    abstract val formType: FormSuiteType
}
