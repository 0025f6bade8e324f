/*
 * Builds a QuizViewModel for the quiz screen from navigation arguments. It restores the page
 * Context against the root context and decodes the optional JSON params string into a map before
 * passing both, with the quiz insert, to the view model.
 */
package com.renmetix.androidcore.content.forms.quiz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.inserts.forms.QuizInsert
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType

class QuizViewModelFactory(
    private val navDestinationVariables: NavDestinationVariables,
    private val rootContext: RootContext,
    private val quizInsert: QuizInsert,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted, so this always returns a QuizViewModel cast unchecked to T.
        // checkNotNull throws IllegalStateException if the context cannot be restored, and null
        // params give the view model null params.
        return QuizViewModel(
            context = checkNotNull(
                Context.fromParcelable(navDestinationVariables.context, rootContext)
            ),
            params = navDestinationVariables.params?.let {
                moshiSingleton.adapter<Map<String, Any?>>(rawJsonType)
                    .fromJson(it)
            },
            quizInsert = quizInsert
        ) as T
    }
}
