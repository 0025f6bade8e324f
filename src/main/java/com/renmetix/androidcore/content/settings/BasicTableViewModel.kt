/*
 * Builds one settings table, chosen by the parcelable's type, and exposes its loading state and
 * navigation bar setup to the screen. The table is created lazily from `context.root`, from the
 * parcelable's title and, for most types, from its JSON `data` decoded into a map. The `init`
 * block reads `table`, so the table is actually built during construction, and its `isLoading` is
 * then forwarded into this view model's own LiveData. `becameVisible` hides the tab bar and
 * publishes a nav bar config built from the table's localized title. `dismissed` runs the table's
 * `willDisappear` in a global coroutine.
 */
package com.renmetix.androidcore.content.settings

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope

import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.content.forms.polls.PollQuestionsTable
import com.renmetix.androidcore.content.forms.survey.SurveyTable
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.inserts.Insert
import com.renmetix.androidcore.engine.inserts.forms.PollInsert
import com.renmetix.androidcore.engine.inserts.forms.SurveyInsert
import com.renmetix.androidcore.engine.navbar.NavigationControlStyle
import com.renmetix.androidcore.engine.table.AppPreferencesTable
import com.renmetix.androidcore.engine.table.RestartWizardTable
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TextViewsTable
import com.renmetix.androidcore.engine.table.UserAccountTable
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BasicTableViewModel(private val context: Context, params: Map<String, Any>?, private val tableParcelable: BasicTableParcelable) : KtxViewModel() {

    companion object {
        const val basicTableParcelableKey = "BASIC_TABLE_PARCELABLE"
    }

    /**
     * Built from the context and the decoded params, and used only to produce the nav bar config
     * in `becameVisible`.
     */
    val style = NavigationControlStyle(context, params)

    /**
     * This yields null for an unrecognised type, for a failed cast, or when the WIZARD or
     * PREFERENCES branch throws. The `init` block touches this value, so evaluation happens during
     * construction rather than on first screen use.
     */
    val table: Table? by lazy {
        when (tableParcelable.type) {
            // Both safe casts must succeed: the parcelable must be a `SurveyTableParcelable` and
            // the created insert a `SurveyInsert`. Otherwise the result is null, with nothing
            // logged. POLL below follows the same pattern.
            SettingsModuleType.SURVEY -> ((tableParcelable as? SurveyTableParcelable)?.let { parcelable ->
                Insert.create(parcelable.parcelableInsert, context.root) as? SurveyInsert
            })?.let { insert ->
                SurveyTable(insert, context.root)
            }
            SettingsModuleType.POLL -> ((tableParcelable as? PollTableParcelable)?.let { parcelable ->
                Insert.create(parcelable.parcelableInsert, context.root) as? PollInsert
            })?.let { insert ->
                PollQuestionsTable(insert, context.root)
            }
            SettingsModuleType.WIZARD -> {
                // Any throwable from JSON decoding or table construction is caught here and
                // logged, and the table becomes null.
                try {
                    val data = tableParcelable.data?.let {
                        moshiSingleton.adapter<Map<String, Any>>(rawJsonType)
                            .fromJson(tableParcelable.data)
                    }
                    RestartWizardTable(data, tableParcelable.title, context.root)
                } catch (e: Throwable) {
                    Log.e("BasicTable", "Error creating basic table type ${tableParcelable.type}", e)
                    null
                }
            }
            SettingsModuleType.PREFERENCES -> {
                try {
                    val data = tableParcelable.data?.let {
                        moshiSingleton.adapter<Map<String, Any>>(rawJsonType)
                            .fromJson(it)
                    }
                    // Unlike most branches, this one passes the refresh flag from the parcelable
                    // on to the created table.
                    PreferenceOptionsTable.Factory.create(
                        data,
                        tableParcelable.title,
                        context.root,
                        tableParcelable.initiateFullRefreshIfNeeded)
                } catch (e: Throwable) {
                    Log.e("BasicTable", "Error creating basic table type ${tableParcelable.type}", e)
                    null
                }
            }
            SettingsModuleType.USER_ACCOUNT -> UserAccountTable(tableParcelable.title, context.root)
            // There is no try block in this branch or the ones after it. A JSON parse exception
            // therefore escapes the lazy initializer and, through `init`, the constructor itself.
            SettingsModuleType.LANGUAGE -> {
                val data = tableParcelable.data?.let {
                    moshiSingleton.adapter<Map<String, Any>>(rawJsonType)
                        .fromJson(tableParcelable.data)
                }
                LanguageSettingsTable(tableParcelable.title, context.root, data)
            }
            SettingsModuleType.NOTIFICATIONS -> {
                val data = tableParcelable.data?.let {
                    moshiSingleton.adapter<Map<String, Any>>(rawJsonType)
                        .fromJson(tableParcelable.data)
                }
                // Because it receives `viewModelScope`, any work this table launches in that scope
                // is cancelled when the view model is cleared.
                NotificationCenterSettingsTable(tableParcelable.title, context.root, data,
                    tableParcelable.initiateFullRefreshIfNeeded, viewModelScope)
            }
            SettingsModuleType.VIEW_RAW_TEXT -> {
                val data = tableParcelable.data?.let {
                    moshiSingleton.adapter<Map<String, Any>>(rawJsonType)
                        .fromJson(tableParcelable.data)
                }
                TextViewsTable(tableParcelable.title, context.root, data)
            }
            SettingsModuleType.APP_PREFERENCES -> {
                val data = tableParcelable.data?.let {
                    moshiSingleton.adapter<Map<String, Any>>(rawJsonType)
                        .fromJson(tableParcelable.data)
                }
                AppPreferencesTable(data, tableParcelable.title, context.root)
            }
            else -> {
                Log.e("BasicTable", "Unrecognised basic table type ${tableParcelable.type}")
                null
            }
        }
    }

    /**
     * Holds no value if there is no table, since no source is ever added.
     */
    private val _isLoading = MediatorLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    init {
        table?.run {
            // Inside `run`, a bare `isLoading` resolves to the table's LiveData. The
            // `this@BasicTableViewModel` qualifier is what targets this class's own mediator. Each
            // value the table emits is copied into the mediator.
            this@BasicTableViewModel._isLoading.addSource(isLoading) { this@BasicTableViewModel._isLoading.assign(it) }
        }
    }

    override fun becameVisible() {
        context.appModel.hideTabBar()
        // When the table is null, the config is built with a null title.
        _navBarConfigLiveData.assign(style.createNavBarConfig(table?.localizedTitle))
    }

    override fun dismissed() {
        table?.run {
            // `GlobalScope` is not tied to this view model, so `willDisappear` keeps running after
            // the view model is cleared.
            GlobalScope.launch {
                willDisappear()
            }
        }
    }
}
