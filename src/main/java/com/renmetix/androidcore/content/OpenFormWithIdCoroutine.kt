/*
 * Routes a nullable form suite to the opener that matches its form type, passing the root context
 * and view; a null form shows a form-not-found alert instead.
 */
package com.renmetix.androidcore.content

import android.view.View
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.inserts.forms.FormSuiteInsert
import com.renmetix.androidcore.engine.inserts.forms.FormSuiteType
import com.renmetix.androidcore.engine.inserts.forms.PollInsert
import com.renmetix.androidcore.engine.inserts.forms.QuizInsert
import com.renmetix.androidcore.engine.inserts.forms.SurveyInsert

fun ContentNavigation.openFormWithIdCoroutine(form: FormSuiteInsert?, view: View) {
    when {
        form != null -> {
            // Each cast relies on formType agreeing with the runtime subclass, and any form type
            // outside these three does nothing.
            when (form.formType) {
                FormSuiteType.SURVEY -> openSurvey(form as SurveyInsert, rootContext, view)
                FormSuiteType.QUIZ -> openQuiz(form as QuizInsert, rootContext, view)
                FormSuiteType.POLL -> openPoll(form as PollInsert, rootContext, view)
                else -> Unit
            }
        }
        else -> alerts.show(AlertParams.Factory.formNotFound(localize))
    }
}
