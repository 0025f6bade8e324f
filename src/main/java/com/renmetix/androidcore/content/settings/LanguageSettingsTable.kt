/*
 * Lists the app languages as checkbox rows, with the current language preselected. Selecting
 * another language shows a switch-language alert. Work then happens inside the alert callback: it
 * moves the checkmark, raises _isLoading, stores the language preference on the IO dispatcher, and
 * attempts a full app refresh. _isLoading is cleared afterwards and also blocks further selections
 * while a switch runs.
 */
package com.renmetix.androidcore.content.settings

import android.view.View
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableSection
import com.renmetix.androidcore.engine.table.row.LanguageCheckboxTableItem
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LanguageSettingsTable(
    title: String?,
    context: RootContext,
    private val params: Map<String, Any>? = null
) : Table(title, context) {

    /**
     * Read once at construction and never updated, so later comparisons use the language that was
     * active when the table was built.
     */
    private val currentLanguage: String = context.remoteConfig.language

    init {
        // Only a null allowedLanguages falls back to supportedLanguages; an empty allowed list
        // gives an empty section.
        val tags = context.remoteConfig.general.allowedLanguages
            ?: context.remoteConfig.supportedLanguages

        _sections.assign(
            listOf(
                TableSection(
                    items = tags.map { tag ->
                        LanguageCheckboxTableItem(
                            option = PreferenceOption(
                                tag = tag,
                                label = Locale.forLanguageTag(tag).getDisplayLanguage(
                                    Locale.forLanguageTag(tag)
                                ).replaceFirstChar {
                                    // The label is the language's name in that language, with its
                                    // first letter titlecased. For example, "fr" gives "français",
                                    // which becomes "Français".
                                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                                },
                                preferenceField = "language"
                            ),
                            selected = (tag == currentLanguage),
                            table = this
                        )
                    },
                    intro = context.localize.translate(TranslationKey.APP_LANGUAGE_INTRO),
                    table = this
                )
            )
        )
    }

    override fun handleSelect(item: TableItem, onView: View, initiateFullRefreshIfNeeded: Boolean) {
        val languageCheckboxTableItem = item as LanguageCheckboxTableItem
        val languagePreferenceTag = languageCheckboxTableItem.option.tag

        // Tapping the already active language, or any row while a switch is in progress, does
        // nothing.
        if (languagePreferenceTag == currentLanguage || _isLoading.value == true) {
            return
        }

        val languageName = languageCheckboxTableItem.option.label
        val alertParams = AlertParams.Factory.switchAppLanguage(context.localize, languageName)

        context.alerts.show(alertParams) { _, _ ->
            if (context.userProfile == null) return@show

            // If no section contains the item, the checkmarks are left unchanged.
            val section = sectionFor(item)

            section?.items?.forEach { sectionItem ->
                sectionItem.isSelected.set(sectionItem == item)
            }

            _isLoading.assign(true)

            context.userProfile?.also {
                // The preference write and the refresh run off the main thread in GlobalScope, so
                // they are not tied to this table's or any view's lifetime.
                GlobalScope.launch(Dispatchers.IO) {
                    it.setPreferenceAndPrepareSync(
                        analytics = context.analytics,
                        key = (item as LanguageCheckboxTableItem).option.preferenceField,
                        value = languagePreferenceTag
                    )

                    // A failed refresh is swallowed, so loading is still cleared below.
                    runCatching {
                        context.appModel.initiateFullRefresh()
                    }

                    _isLoading.assign(false)
                }
            }
        }
    }

}
