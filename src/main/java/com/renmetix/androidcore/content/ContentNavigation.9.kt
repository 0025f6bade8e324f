package com.renmetix.androidcore.content

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.content.settings.PollTableParcelable
import com.renmetix.androidcore.content.settings.SurveyTableParcelable
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.BirthdaysProfilesCollectionContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ProfilesCollectionContext
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.inserts.forms.PollInsert
import com.renmetix.androidcore.engine.inserts.forms.QuizInsert
import com.renmetix.androidcore.engine.inserts.forms.SurveyInsert
import com.renmetix.androidcore.engine.plugin.BrowserType
import com.renmetix.androidcore.json.toJsonString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContentNavigation(
    private val rootContext: RootContext
) {

    companion object {

        /**
         * Destinations read the context from the "navDestinationVariables" key; params travel as a
         * JSON string, or null when none are given.
         */
        fun prepareDestinationVariablesBundle(
            context: Context,
            params: Map<String, Any>? = null
        ): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(
                "navDestinationVariables",
                NavDestinationVariables(
                    context.toParcelable(),
                    if (params != null) toJsonString(params) else null,
                )
            )
            return bundle
        }

    }

    fun openPeopleFinder(
        onView: View,
        context: Context,
        params: Map<String, Any>? = null
    ) {
        // The people finder is read off the main thread, and navigation switches back to Main
        // because views and the nav controller are only safe to touch there.
        GlobalScope.launch {
            val peopleFinder = remoteConfig.peopleFinder
            // The cast throws ClassCastException if the people finder returns any other kind of
            // context, and it does so inside the launched coroutine rather than to the caller.
            val profilesCollectionContext =
                peopleFinder.getProfilesCollectionContext(context) as ProfilesCollectionContext
            // Set before the bundle is built, so the flag is carried in the parcelable the
            // destination receives.
            profilesCollectionContext.rendererShouldHideTabBar = true
            val bundle = prepareDestinationVariablesBundle(profilesCollectionContext)
            withContext(Dispatchers.Main) {
                navigateToPeopleFinder(onView, bundle)
            }
        }
    }

    fun openBirthdays(
       onView: View,
       birthdaysCollectionContext: BirthdaysProfilesCollectionContext
    ) {
        val bundle = prepareDestinationVariablesBundle(birthdaysCollectionContext)
        onView.findContentNavController().navigateSafe(
            R.id.to_birthdaysFragment,
            bundle
        )
    }

    fun openNewConversationFragment(onView: View, context: Context) {
        GlobalScope.launch {
            val peopleFinder = remoteConfig.peopleFinder
            val profilesCollectionContext =
                peopleFinder.getProfilesCollectionContext(context) as ProfilesCollectionContext
            profilesCollectionContext.rendererShouldHideTabBar = true
            val bundle = prepareDestinationVariablesBundle(profilesCollectionContext)
            withContext(Dispatchers.Main) {
                showNewConversationFragment(onView, bundle)
            }
        }
    }

    fun openSearch(
        onView: View,
        context: Context,
        params: Map<String, Any>? = null
    ) {
        val bundle = prepareDestinationVariablesBundle(context, params)
        onView.findContentNavController().navigateSafe(
            R.id.to_searchFragment,
            bundle
        )
    }

    fun handleShare(
        context: ArticleContext,
        view: View
    ) {
        val intent = context.getShareArticleIntent()
        coreLiveData.submitActivityCommand(ShareArticleCommand(context, intent))
    }

    suspend fun openPreferredBrowser(
        url: Uri,
        preferredBrowserType: BrowserType? = null,
        view: View? = null,
        pluginEntryPointUrl: String? = null
    ) {
        // Opening a browser starts UI work, so it runs on the main thread whatever dispatcher the
        // caller is using.
        withContext(Dispatchers.Main) {
            openPreferredBrowserOnMain(
                preferredBrowserType = preferredBrowserType,
                contentNavigation = this@ContentNavigation,
                url = url,
                pluginEntryPointUrl = pluginEntryPointUrl,
                view = view
            )
        }
    }

    internal suspend fun handleSelectOnProfile(context: Context, view: View) {
        withContext(Dispatchers.Main) {
            selectOnProfile(context, view)
        }
    }

    suspend fun openFormWithId(formId: Int, view: View?) {
        // Look the form up in the schedule; if it isn't there, refresh the schedule and look again.
        var form = rootContext.schedule.findForm(formId, rootContext)
        // A missing form triggers exactly one schedule refresh and a second lookup; if it is still
        // absent, null is passed on to openFormOnMain.
        if (form == null) {
            rootContext.platform.appModel.refreshSchedule()
            form = rootContext.schedule.findForm(formId, rootContext)
        }
        // The lookup and refresh run on the caller's dispatcher; only the opening step is moved to
        // the main thread, where views and navigation must be touched.
        withContext(Dispatchers.Main) {
            openFormOnMain(form, this@ContentNavigation, view)
        }
    }

    fun openSurvey(
        survey: SurveyInsert,
        context: Context,
        onView: View,
    ) {
        // Users who already filled in the survey get an alert instead of the form.
        if (survey.userCanFillInForm) {
            val bundle = prepareDestinationVariablesBundle(
                context, null
            ).apply {
                // Survey and poll share this key and destination fragment; if toParcelable returns
                // null, a null value is stored under the key.
                putParcelable(
                    "BASIC_TABLE_PARCELABLE",
                    survey.toParcelable()?.let {
                        SurveyTableParcelable(insert = it)
                    },
                )
            }
            onView.findContentNavController().navigateSafe(
                resId = R.id.to_basicTableFragment,
                args = bundle
            )
        } else {
            alerts.show(
                AlertParams.formAlreadyFilledIn(localize)
            )
        }
    }

    fun openPoll(
        poll: PollInsert,
        context: Context,
        onView: View,
    ) {
        val bundle = prepareDestinationVariablesBundle(
            context, null
        ).apply {
            putParcelable(
                "BASIC_TABLE_PARCELABLE",
                poll.toParcelable()?.let {
                    PollTableParcelable(insert = it)
                },
            )
        }
        onView.findContentNavController().navigateSafe(
            resId = R.id.to_basicTableFragment,
            args = bundle
        )
    }

    fun openQuiz(
        quiz: QuizInsert,
        context: Context,
        onView: View
    ) {
        val bundle = prepareDestinationVariablesBundle(
            context, null
        ).apply {
            putParcelable(
                "QUIZ_PARCELABLE",
                quiz.toParcelable()
            )
        }
        onView.findContentNavController().navigateSafe(
            resId = R.id.to_quizFragment,
            args = bundle
        )
    }

    fun openMediaViewer(
        context: Context,
        params: Map<String, Any>?,
        onView: View
    ) {
        val bundle = prepareDestinationVariablesBundle(context, params)
        onView.findContentNavController().navigateSafe(
            R.id.to_mediaViewerFragment,
            bundle
        )
    }

}
