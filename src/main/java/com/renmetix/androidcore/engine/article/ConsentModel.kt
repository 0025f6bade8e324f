package com.renmetix.androidcore.engine.article

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.database.entity.Article
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Tracks one consent key, optionally tied to an article. isCompleted says whether the consent gate
 * is passed.
 */
abstract class ConsentModel(protected val context: Context, private val article: Article?) {

    abstract val consentKey: String

    abstract val consentLabelText: String?

    open val requiresConsent = false

    private val _isCompleted = MutableLiveData<Boolean>()
    val isCompleted: LiveData<Boolean> = _isCompleted

    private var requestedChecked: Boolean? = null

    /**
     * True, and remembered as the last request, when [checked] differs from the last requested
     * state, or from the stored one before any request.
     */
    protected fun isNewRequest(checked: Boolean): Boolean {
        if (checked == (requestedChecked ?: isChecked())) return false
        requestedChecked = checked
        return true
    }

    /**
     * Without a consent requirement the gate starts open. Otherwise it starts from the stored
     * answer, which is false when there is no profile.
     */
    init {
        if (requiresConsent) {
            _isCompleted assign (if (context.userProfile != null) context.userProfile!!.gaveConsent(consentKey, article) else false)
        }
        else {
            _isCompleted assign true
        }
    }

    open fun isChecked(): Boolean {
        return if (context.userProfile != null) context.userProfile!!.gaveConsent(consentKey, article) else false
    }

    val initState: Boolean
        get() {
            return isChecked()
        }

    val consentIsNull: Boolean
        get() {
            // With no profile this reports true, meaning no answer is recorded.
            return if (context.userProfile != null) context.userProfile!!.consentForKeyIsNull(consentKey, article) else true
        }

    /**
     * The write runs on IO and is not awaited, so isChecked() may still return the old value right
     * after this.
     */
    private fun giveConsent() {
       GlobalScope.launch(Dispatchers.IO) {
            if (context.userProfile != null) context.userProfile!!.giveConsent(context.analytics, consentKey, article)
        }
    }

    private fun revokeConsent() {
        GlobalScope.launch(Dispatchers.IO) {
            if (context.userProfile != null) context.userProfile!!.revokeConsent(context.analytics, consentKey)
        }
    }

    /**
     * Nothing happens when the new value equals the last requested one, or the stored one before
     * any request. Checking always completes the
     * gate. Unchecking reopens it only when consent is required.
     */
    open fun onCheckedChanged(checked: Boolean) {
        if (isNewRequest(checked)) {
            when (checked) {
                true -> {
                    giveConsent()
                    _isCompleted assign true
                }
                false -> {
                    revokeConsent()
                    if (requiresConsent) {
                        _isCompleted assign false
                    }
                }
            }
        }
    }
}
